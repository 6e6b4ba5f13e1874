package app.cast

import app.artist.StreamResolver
import app.innertube.ContentFilterRepository
import app.tracking.EventUploader

/**
 * Suspend work for a single song, chosen by [kind]:
 * 0 resolves the song through [StreamResolver] and returns its result,
 * 1 adds the song to the pending batch of [EventUploader] and schedules a flush,
 * any other kind passes the song to [ContentFilterRepository].
 */
class BackgroundTaskCoroutine(
    private val kind: Int,
    private val songId: String,
) {
    suspend operator fun invoke(): Any {
        when (kind) {
            0 -> return StreamResolver.resolve(songId)
            1 -> {
                // Waits until the uploader is ready so the batch is read after initialisation.
                EventUploader.readyJob.join()
                val batch = EventUploader.pendingBatch
                if (batch != null) {
                    batch.c(songId)
                    // Flush at once when the batch holds 20 entries, otherwise after a minute.
                    EventUploader.scheduleFlush(if (batch.f() >= 20) 0L else 60000L)
                }
                return Unit
            }
            else -> {
                // The repository takes a list, so the single id is wrapped.
                val list = listOf(songId)
                ContentFilterRepository.load(list)
                return Unit
            }
        }
    }

}
