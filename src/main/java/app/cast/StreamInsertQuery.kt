/*
 * Writes one media id's stream format details and then applies a prepared song update, packaged as
 * a function that takes the database.
 */
package app.cast

import com.obdenix.innertube.models.response.PlayerResponse
import app.db.entities.FormatEntity
import app.db.entities.SongEntity
import app.artist.ResolvedStream
import app.database.migration.AppDatabase

internal class StreamInsertQuery(
    private val mediaId: String,
    private val format: PlayerResponse.StreamingData.Format,
    private val contentLength: Long,
    private val playerResponse: ResolvedStream,
    private val updateAction: SongEntity
) : (AppDatabase) -> Unit {
    override fun invoke(db: AppDatabase) {
        with(db) {
            // Loudness and the playback tracking URL stay null when the resolved stream lacks
            // them.
            upsert(
                FormatEntity(
                    id = mediaId,
                    itag = format.itag,
                    mimeType = format.mimeType.split(";")[0],
                    codecs = format.mimeType.split("codecs=")[1].removeSurrounding("\""),
                    bitrate = format.bitrate,
                    sampleRate = format.audioSampleRate,
                    contentLength = contentLength,
                    loudnessDb = playerResponse.audioConfig?.loudnessDb,
                    playbackUrl = playerResponse.playbackTracking?.videostatsPlaybackUrl?.baseUrl
                )
            )
            update(updateAction)
        }
    }
}
