/*
 * Adapts a database flow into a collector. Each call picks the DAO query by mode for the
 * metadata's id and forwards every value that query emits.
 */
package app.cast

import app.paging.MediaMetadata
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Mode 0 follows observeTrack, every other mode follows observeTrackDetails.
internal class CastLookupCoroutine(
    private val mode: Int,
    private val service: MusicService
) : suspend (FlowCollector<Any?>, MediaMetadata?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, metadata: MediaMetadata?) {
        val db = service.database
        // A null metadata passes a null id to the query.
        val mediaId = metadata?.id
        val dao = db.dao
        val flow: Flow<Any?> = when (mode) {
            0 -> dao.observeTrack(mediaId)

            else -> dao.observeTrackDetails(mediaId)
        }
        // Suspends until the flow completes, so the call lasts as long as the observed query.
        collector.emitAll(flow)
    }

}
