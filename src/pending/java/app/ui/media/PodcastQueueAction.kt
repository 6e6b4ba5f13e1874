/*
 * Handles a podcast play-button press by asking MediaUtils.isFirstOnly about this podcast matching
 * the current item and the playing state, then either starting a new episode queue or toggling
 * playback.
 */
package app.ui.media

import androidx.compose.runtime.State as j3

import api.AlbumItem3

import com.talvito.ellavan.playback.queues.ListQueue

import app.cast.PlayerViewModel

import app.paging.MediaMetadata

import app.playback.ui.MediaUtils

/**
 * Click action for the podcast play button: toggles playback or starts an episode queue.
 */
class PodcastQueueAction(
    val podcastQuery: AlbumItem3,
    val podcastHost: PlayerViewModel,
    val currentQueue: j3<MediaMetadata?>
) : () -> Unit {
    override fun invoke() {
        if (!MediaUtils.isFirstOnly(
                podcastQuery.id == currentQueue.value?.id,
                podcastHost.isPlaying.value
            )
        ) {
            // The queue source is "podcast:" plus the podcast id, so "p7" gives "podcast:p7"; a
            // null or blank id gives just "podcast".
            podcastHost.playQueue(
                ListQueue.episode(
                    podcastQuery,
                    "podcast${podcastQuery.podcast?.id?.takeIf(String::isNotBlank)?.let { ":$it" } ?: ""}"
                )
            )
        } else {
            podcastHost.togglePlayback()
        }
    }
}
