/*
 * Handles a click on a DownloadItem by branching on its runtime type. Songs start playback as a
 * radio queue, and albums, artists and playlists navigate through navController. PodcastInfo and
 * AlbumItem3 do nothing. The two Boolean flags choose between a share link and an in-app route.
 */
package app.ui2

import app.cast.PlayerViewModel
import app.playback.ui.MediaUtils
import app.prefs.ShareLinks
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import mappers.SongMapper
import models.AlbumItem
import models.AlbumItem2
import models.AlbumItem3
import models.DownloadItem
import models.DownloadManager
import models.PodcastInfo
import models.SongItem

public class ItemClickHandler(
    @JvmField public val item: DownloadItem,
    @JvmField public val playerViewModel: PlayerViewModel,
    @JvmField public val openAlbumLink: Boolean,
    @JvmField public val navController: k8.y_2,
    @JvmField public val openPlaylistLink: Boolean
) : () -> Unit {
    public override fun invoke() {
        val item = this.item
        if (item !is PodcastInfo && item !is AlbumItem3) {
            if (item is SongItem) {
                val meta = SongMapper.toMetadata(item)
                // The radio queue is seeded from this one song's metadata together with the view
                // model's radioContext.
                val queue = EllavanRadioQueue.song(meta, playerViewModel.radioContext)
                playerViewModel.playSingle(queue)
            } else if (item is AlbumItem) {
                if (openAlbumLink) {
                    k8.y_2_static.c(navController, ShareLinks.albumLink(item))
                } else {
                    MediaUtils.pushAlbumRoute(navController, item.browseId)
                }
            } else if (item is AlbumItem2) {
                MediaUtils.pushArtistRoute(navController, item.id, false)
            } else if (item is DownloadManager) {
                if (openPlaylistLink) {
                    k8.y_2_static.c(navController, ShareLinks.playlistLink(item.id, true))
                } else {
                    // Without the link flag, the route is the text online_playlist/ followed by
                    // the id, so id PL1 gives online_playlist/PL1.
                    k8.y_2_static.c(navController, "online_playlist/" + item.id)
                }
            } else {
                // Any other DownloadItem subtype throws here instead of being ignored.
                throw androidx.fragment.app.y_2(0)
            }
        }
    }
}
