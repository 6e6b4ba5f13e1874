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
        with(db.dataSource) {
            insertStream(
                FormatEntity(
                    mediaId = mediaId,
                    itag = format.a,
                    mimeType = format.c.split(";")[0],
                    codecs = format.c.split("codecs=")[1].removeSurrounding("\""),
                    bitrate = format.d,
                    sampleRate = format.n,
                    contentLength = contentLength,
                    loudnessDb = playerResponse.audioConfig?.a,
                    playbackUrl = playerResponse.playbackTracking?.a?.a
                )
            )
            // The song update runs after the format row is inserted, inside the same dataSource.
            update(updateAction)
        }
    }
}
