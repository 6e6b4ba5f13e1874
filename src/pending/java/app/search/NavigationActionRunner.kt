/*
 * Click handler for a search result that branches on the item's runtime type to navigate to a
 * page, start a queue, or toggle play and pause. Every branch except the play/pause toggle ends by
 * calling onDone. An item of none of the listed types does nothing and skips onDone.
 */
package app.search

import androidx.compose.runtime.State
import app.common.ShareLinks
import app.items.AlbumItem
import app.items.BrowsableItem
import app.items.EpisodeItem
import app.items.PlaylistItem
import app.items.PodcastInfo
import app.items.SearchResultItem
import app.items.SongItem
import app.mapping.SongMapper
import app.paging.MediaMetadata
import androidx.navigation.NavHostController
import app.playback.ui.MediaUtils
import app.player.PlayerController
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.queues.EllavanRadioQueue

class NavigationActionRunner(
    val action: SearchResultItem,
    val onDone: () -> Unit,
    val playerViewModel: PlayerController,
    val sessionController: NavHostController,
    val currentSongState: State<MediaMetadata?>,
) : () -> Unit {
    override fun invoke() {
        // Type checks run in order, so an item matching several of these types takes the first
        // branch.
        when (val local = action) {
            is PodcastInfo -> {
                val route = MediaUtils.routeFor(local.videoId, local.setVideoId)
                // With no route, navigation is skipped but onDone still runs.
                if (route != null) {
                    NavHostController.navigate(sessionController, route)
                }
                onDone()
            }

            is EpisodeItem -> {
                playerViewModel.playQueue(ListQueue.Companion.episode(local, "search"))
                onDone()
            }

            is SongItem -> {
                // isActive gets whether the tapped song is the current one and the player's
                // playing flag, which may be null; when it returns true the song is toggled
                // instead of restarted, and onDone is not called.
                if (
                    MediaUtils.isActive(
                        local.id == currentSongState.value?.id,
                        playerViewModel.isPlaying.value as Boolean?,
                    )
                ) {
                    playerViewModel.togglePlayPause()
                } else {
                    playerViewModel.playQueue(
                        EllavanRadioQueue.song(SongMapper.map(local), playerViewModel.queueContext),
                    )
                    onDone()
                }
            }

            is AlbumItem -> {
                NavHostController.navigate(sessionController, ShareLinks.albumRoute(local))
                onDone()
            }

            is BrowsableItem -> {
                MediaUtils.openBrowse(sessionController, local.browseId, false)
                onDone()
            }

            is PlaylistItem -> {
                NavHostController.navigate(
                    sessionController,
                    ShareLinks.playlistRoute(local.id, false),
                )
                onDone()
            }
        }
    }
}
