/*
 * Handles a tap on one media item by branching on its runtime type. AlbumItem and SongItem start
 * playback, while PodcastInfo, AlbumItem2, AlbumItem3 and DownloadManager navigate. The three
 * boolean flags only steer which route is taken, and an action of none of these types does
 * nothing.
 */
package app.ui2

import androidx.navigation.NavController
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import app.playback.ui.MediaUtils
import app.cast.PlayerViewModel
import app.common.CollectionUtils
import app.common.ShareLinks
import app.items.AlbumItem
import app.items.AlbumItem2
import app.items.AlbumItem3
import app.items.DownloadItem
import app.items.DownloadManager
import app.items.PodcastInfo
import app.items.SongItem
import app.queue.QueueItemMapper
import app.songs.SongMapper

class MediaActionHandler(
    private val action: DownloadItem,
    private val isLocal: Boolean,
    private val navController: NavController,
    private val playerViewModel: PlayerViewModel,
    private val useSongLink: Boolean,
    private val forceLink: Boolean,
    private val playlistRouteOption: Boolean,
) : Function0<Unit> {
    override fun invoke() {
        when (action) {
            is PodcastInfo -> {
                if (isLocal) {
                    // A local podcast routes through artistOrFallbackPath, and when that yields
                    // null the tap is ignored rather than navigating.
                    val route = MediaUtils.artistOrFallbackPath(action.id, action.fallbackId)
                    if (route != null) {
                        navController.navigate(route)
                    }
                } else {
                    MediaUtils.pushOnlinePodcastRoute(navController, action.id)
                }
            }
            is AlbumItem -> {
                // Plays the single item as a one-entry list queue titled after it.
                playerViewModel.playQueue(
                    ListQueue(
                        action.title,
                        CollectionUtils.singletonList(QueueItemMapper.toQueueItem(action)),
                    )
                )
            }
            is SongItem -> {
                // Seeds a radio queue from the song, tagged with the player's current queue
                // source.
                playerViewModel.playQueue(EllavanRadioQueue.song(SongMapper.toSong(action), playerViewModel.queueSource))
            }
            is AlbumItem2 -> {
                // useSongLink picks the share-link route over the browse-id album route.
                if (useSongLink) {
                    navController.navigate(ShareLinks.albumRoute(action))
                } else {
                    MediaUtils.pushAlbumRoute(navController, action.browseId)
                }
            }
            is AlbumItem3 -> {
                MediaUtils.pushArtistRoute(navController, action.id, false)
            }
            is DownloadManager -> {
                // forceLink uses the share-link playlist route with playlistRouteOption; otherwise
                // the plain online_playlist path is built from the id.
                if (forceLink) {
                    navController.navigate(ShareLinks.playlistRoute(action.id, playlistRouteOption))
                } else {
                    navController.navigate("online_playlist/${action.id}")
                }
            }
        }
    }
}
