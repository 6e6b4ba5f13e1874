/*
 * Zero-argument actions that either drive the player or start a podcast queue, picked by the kind
 * value given at construction. Kinds 0 to 3 pass [podcastState] only to isDisabled and do nothing
 * when it reports true; otherwise they use the boolean in [itemsState] to choose or build the
 * player call. Kind 4 and above instead treat [podcastState] as the podcast and [itemsState] as
 * its episode list, build a ListQueue and hand it to the controller.
 */
package app.player2

import androidx.compose.runtime.State
import androidx.media3.exoplayer.ExoPlayer
import com.talvito.ellavan.playback.queues.ListQueue
import app.cast.PlayerViewModel as PlayerConnection
import x8.toQueueItem
import app.innertube.serializers.Podcast
import app.innertube.serializers.PodcastEpisode

// Player and podcast-queue actions; [kind] selects which one runs.
class PlaybackActionLambda(
    val controller: PlayerConnection,
    val podcastState: State<*>,
    val itemsState: State<*>,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // When the boolean is true the controller replays; when it is false the other
                // player call runs instead.
                if (!isDisabled(podcastState)) {
                    val is_playing = itemsState.value as Boolean
                    if (is_playing) {
                        controller.replay()
                    } else {
                        (controller.player as androidx.compose.foundation.lazy.layout.u0_2).R()
                    }
                }
            }
            1 -> {
                if (!isDisabled(podcastState)) {
                    // Passes the negation of the current boolean, so a stored true sends false and
                    // a stored false sends true.
                    val player: ExoPlayer = controller.player
                    (player as j6.y_2).r(!(itemsState.value as Boolean))
                }
            }
            // Kind 2 repeats kind 0's steps, and kind 3 below repeats kind 1's.
            2 -> {
                if (!isDisabled(podcastState)) {
                    val is_playing = itemsState.value as Boolean
                    if (is_playing) {
                        controller.replay()
                    } else {
                        (controller.player as androidx.compose.foundation.lazy.layout.u0_2).R()
                    }
                }
            }
            3 -> {
                if (!isDisabled(podcastState)) {
                    val player: ExoPlayer = controller.player
                    (player as j6.y_2).r(!(itemsState.value as Boolean))
                }
            }
            4 -> {
                // The podcast is read with !!, so a null value throws NullPointerException before
                // any queue is built; each episode becomes a queue item in list order.
                val podcast = (podcastState.value as Podcast?)!!
                val title = podcast.title
                @Suppress("UNCHECKED_CAST")
                val list = (itemsState.value as List<PodcastEpisode>).map { toQueueItem(it) }
                val podcast2 = (podcastState.value as Podcast?)!!
                val podcastId = podcast2.id
                // The queue id is "podcast:" plus the podcast id, or plain "podcast" when the id
                // is null or blank: id abc gives podcast:abc, an id of only spaces gives podcast.
                val s = if (podcastId != null && !podcastId.isBlank()) "podcast:".plus(podcastId) else "podcast"
                val queue = ListQueue(title, list, 0, 0L, s)
                controller.playQueue(queue)
            }
            else -> {
                val podcast = (podcastState.value as Podcast?)!!
                val title = podcast.title
                @Suppress("UNCHECKED_CAST")
                val list = (itemsState.value as List<PodcastEpisode>).map { toQueueItem(it) }
                // Unlike kind 4, the mapped list passes through one more call before the queue is
                // built; the other steps match kind 4.
                val list1 = je.q8_2.X(list)
                val podcast2 = (podcastState.value as Podcast?)!!
                val podcastId = podcast2.id
                val s = if (podcastId != null && !podcastId.isBlank()) "podcast:".plus(podcastId) else "podcast"
                val queue = ListQueue(title, list1, 0, 0L, s)
                controller.playQueue(queue)
            }
        }
        return Unit
    }
}
