/*
 * Loads a queue's contents off the main thread and applies them to the service's player, either
 * around a preloaded item that is already playing or as a new item list. StateUpdateCoroutine
 * builds the Queue.Status on the IO dispatcher. If that fails, the error is reported, and a queue
 * that is still current may hand over to the fallback queue. On success, the uploader's queue
 * state is updated while the queue is current, and then the title and items are applied.
 */
package app.cast

import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.queues.Queue
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.errors.ErrorReporter
import app.tracking.EventUploader

class QueueLoadCoroutine(
    private val service: MusicService,
    private val queue: Queue,
    private val fallbackQueue: Queue,
    private val restorePosition: Boolean,
) {
    suspend fun load() {
        val status: Queue.Status =
            try {
                withContext(Dispatchers.IO) { StateUpdateCoroutine(queue, service).run() }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops rather than being handled as a
                // failed load.
                throw e
            } catch (e: Exception) {
                ErrorReporter.report(null, e)
                // Only a queue that is still current may change playback; for a replaced queue,
                // the error is reported and nothing else happens.
                if (service.currentQueue == queue) {
                    val preloadItem = queue.preloadItem
                    // Without a preloaded item nothing is playing yet, so the fallback queue takes
                    // over.
                    if (preloadItem == null) {
                        service.playQueue(fallbackQueue)
                    }
                    service.updateQueueState()
                }
                return
            }

        if (service.currentQueue == queue) {
            val items = status.items
            val mediaIds = items.map { it.mediaId }
            if (queue.initialItemsAreContext) {
                EventUploader.queueState.setContext(queue.playSource, mediaIds)
            } else {
                EventUploader.queueState.setItems(mediaIds)
            }
        }

        val preloadItem = queue.preloadItem
        // A playbackState of 1 is Player.STATE_IDLE; with a preloaded item and an idle player, no
        // items are added.
        if (preloadItem != null && service.player.playbackState == 1) {
            return
        }

        if (status.title != null) {
            service.queueTitle = status.title
        }

        if (status.items.isEmpty()) {
            return
        }

        // A preloaded item is already playing: add the items before and after it around it.
        if (queue.preloadItem != null) {
            val player2 = service.player
            val list = status.items
            // Example: for items A, B, C, D with mediaItemIndex 2, A and B go in at index 0 and D
            // goes at the end, so C stays between them.
            player2.addMediaItems(0, list.subList(0, status.mediaItemIndex))
            service.player.addMediaItems(status.items.subList(status.mediaItemIndex + 1, status.items.size))
            return
        }

        val player3 = service.player
        val items3 = status.items
        val mediaItemIndex = status.mediaItemIndex
        // A negative index such as -1 is clamped to 0.
        val mediaItemIndex2 = if (mediaItemIndex > 0) mediaItemIndex else 0

        player3.setMediaItems(items3, mediaItemIndex2, status.position)
        service.player.prepare()
        val player4 = service.player
        var position: Boolean = restorePosition

        // Start local playback only when requested and the cast manager is not playing.
        if (!service.castManager.isPlaying && position) {
            position = true
        } else {
            position = false
        }
        // playWhenReady is true only when restorePosition is set and the cast manager is not
        // playing.
        player4.playWhenReady = position
    }

}
