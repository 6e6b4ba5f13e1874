/*
 * Replaces the player's queue with radio recommendations seeded by one song. It fetches the first
 * batch of a radio queue, removes the seed from the results, keeps only the item now playing, and
 * appends the rest. A failed fetch is reported and, like an empty result, ends in
 * onRadioUnavailable.
 */
package app.cast

import app.paging.MediaMetadata
import app.reporting.reportException
import app.tracking.EventUploader
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import io.ktor.network.sockets.p_2

class RadioQueueLoader(
    private val seed: MediaMetadata,
    private val service: MusicService,
) {
    suspend fun load() {
        val mediaId = seed.id
        val queue = EllavanRadioQueue("song", seed.id, service)

        val status = try {
            queue.getInitialStatus()
        } catch (e: Exception) {
            reportException(null, e)
            service.onRadioUnavailable()
            return
        }

        // The seed is dropped because the queue is changed only while the seed is the current
        // item, so keeping it would play it twice.
        val toAdd = status.items.filterNot { it.mediaId == mediaId }
        if (toAdd.isEmpty()) {
            service.onRadioUnavailable()
            return
        }

        val currentMediaId = p_2.C(service.player)?.id
        if (currentMediaId != mediaId) return

        // Removing the head first moves the current item to index 0, so the tail removal reads the
        // updated index. For example, 5 items at index 2 become 3 items at index 0, then 1.
        if (service.player.currentMediaItemIndex > 0) service.player.removeMediaItems(0, service.player.currentMediaItemIndex)
        if (service.player.currentMediaItemIndex < service.player.mediaItemCount - 1) {
            service.player.removeMediaItems(service.player.currentMediaItemIndex + 1, service.player.mediaItemCount)
        }
        status.title?.let { service.queueTitle = it }
        service.player.addMediaItems(toAdd)
        EventUploader.queuedMediaIds.publish(toAdd.map { it.mediaId })
        service.updateQueue(queue)
    }
}
