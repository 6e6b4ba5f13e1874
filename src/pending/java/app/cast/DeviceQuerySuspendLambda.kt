/*
 * A suspending function object takes the media id of the incoming item and forwards everything the
 * selected DAO query emits to the collector.
 */
package app.cast

import app.database.migration.AppDatabase
import app.paging.MediaMetadata
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Re-emits the DAO flow selected by [caseId] for the media id of each incoming item.
 */
class DeviceQuerySuspendLambda(
    val repository: DeviceRepositoryImpl,
    val caseId: Int
) : suspend (FlowCollector<List<DeviceQueryResult?>>, MediaMetadata?) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<List<DeviceQueryResult?>>, mediaMetadata: MediaMetadata?) {
        val database: AppDatabase = repository.database
        val mediaId = mediaMetadata?.mediaId
        // caseId 0 observes by tag, 1 by album and any other value by artist; a null item passes a
        // null id to the query.
        val flow = when (caseId) {
            0 -> database.dao.observeByTag(mediaId)
            1 -> database.dao.observeByAlbum(mediaId)
            else -> database.dao.observeByArtist(mediaId)
        }
        flowCollector.emitAll(flow)
    }
}
