/*
 * Turns a click on a media list entry into either a navigation call or a playback start, chosen by
 * the entry's concrete type. Four entry types pass player to route helpers, while AlbumItem3 and
 * SongItem entries build a queue and hand it to viewModel.play.
 */
package app.ui.media

import app.cast.PlayerViewModel
import app.mapping.QueueItemMapper
import app.mapping.SongMapper
import app.models.AlbumItem
import app.models.AlbumItem2
import app.models.AlbumItem3
import app.models.DownloadItem
import app.models.DownloadManager
import app.models.PodcastInfo
import app.models.SongItem
import app.playback.ui.MediaUtils
import app.prefs.ArtistRef
import app.prefs.QueueItems
import app.prefs.Routes
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.queues.EllavanRadioQueue

/**
 * Implements () -> Unit so an instance can be passed directly as a click callback; the constructor
 * values are only read when invoke runs.
 */
class PlayItemAction(
    val item: DownloadItem,
    val player: k8.y_2,
    val viewModel: PlayerViewModel,
    val artistId: ArtistRef
) : () -> Unit {
    /**
     * A SongItem starts a radio queue seeded from that song and tagged with a string built from
     * artistId's id, so id 42 gives "artist:42"; an AlbumItem3 instead plays a one-entry ListQueue
     * named by its title.
     */
    override fun invoke() {
        // The when has no else branch, so any DownloadItem subtype not listed here does nothing on
        // click.
        when (item) {
            is AlbumItem -> k8.y_2_static.c(player, Routes.albumRoute(item))
            is DownloadManager -> k8.y_2_static.c(player, Routes.itemRoute(item.id, false))
            is AlbumItem2 -> MediaUtils.pushArtistRoute(
                player,
                item.id,
                false
            )
            is AlbumItem3 -> viewModel.play(
                ListQueue(item.title, QueueItems.of(QueueItemMapper.toQueueItem(item)))
            )
            is PodcastInfo -> MediaUtils.pushOnlinePodcastRoute(
                player,
                item.id
            )
            is SongItem -> viewModel.play(
                EllavanRadioQueue.song(
                    SongMapper.toMediaMetadata(item),
                    viewModel.service,
                    "artist:${artistId.id}"
                )
            )
        }
    }
}
