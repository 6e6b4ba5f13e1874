/*
 * Handles a tap on one search result. It names the result's type, logs a click event with the
 * query, id and position, then opens or plays the result. Episodes and songs go to the player
 * controller, while podcasts, albums, artists and playlists go to the navigator. Any other
 * DownloadItem type throws before anything is logged.
 */
package app.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.tracking.ClickEvent
import app.tracking.EventUploader
import app.mapping.SongMapper
import androidx.navigation.NavHostController
import app.paging.MediaMetadata
import app.playback.PlayerController
import app.prefs.AlbumMapper
import app.screens.SearchViewModel
import app.ui.AlbumItem
import app.ui.ArtistItem
import app.ui.DownloadItem
import app.ui.DownloadManagerItem
import app.ui.EpisodeItem
import app.ui.PodcastInfo
import app.ui.SongItem
import app.playback.ui.MediaUtils
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.queues.EllavanRadioQueue

class SearchResultClick(
    val viewModel: SearchViewModel,
    val item: DownloadItem,
    val position: Int,
    val navigator: NavHostController,
    val playerController: PlayerController,
    val searchQueryState: MutableState<String?>,
    val playingState: State<MediaMetadata?>,
) : Function0<Unit> {
    override fun invoke() {
        val query = viewModel.query
        val result = item
        val id = result.id
        val filterState = searchQueryState
        val selectedFilter = SearchFilters.selectedFilter(filterState)
        // This label is what the event logs. For a DownloadManagerItem it depends on the current
        // search filter, so the same item logs differently under different filters.
        val kind = when (result) {
            is SongItem -> if ((result as SongItem).isVideo) "video" else "song"
            is AlbumItem -> "album"
            is ArtistItem -> "artist"
            is PodcastInfo -> "podcast"
            is EpisodeItem -> "episode"
            is DownloadManagerItem -> {
                // A null filter and this exact filter value both count as community. The playlist
                // branch below repeats the same test to choose its route, so the two tests must
                // change together.
                if (selectedFilter == "EgeKAQQoAEABagoQAxAEEAoQCRAF") {
                    "community"
                } else if (selectedFilter == null) {
                    "community"
                } else {
                    "playlist"
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Logging happens before the action, so a click is recorded even if navigation or playback
        // then fails.
        EventUploader.enqueue(ClickEvent(query, id, position, kind))
        when (result) {
            is PodcastInfo -> {
                // When podcastRoute returns null, no navigation happens.
                MediaUtils.podcastRoute(
                    (result as PodcastInfo).id,
                    (result as PodcastInfo).params
                )?.let { navigator.navigate(it) }
            }
            is EpisodeItem -> {
                val episode = result as EpisodeItem
                val queue = ListQueue.Companion.episode(episode, "search")
                playerController.playQueue(queue)
            }
            is SongItem -> {
                val song = result as SongItem
                val currentlyPlaying = song.id
                val playing = playingState.value
                // The first argument is true only when the tapped song's id equals the id of the
                // current media, and it is false when there is no current media.
                if (MediaUtils.shouldTogglePlayback(currentlyPlaying == playing?.id, playerController.isPlaying.value as Boolean)
                ) {
                    playerController.togglePlayback()
                } else {
                    // Otherwise a radio queue seeded from the song's metadata starts, tied to the
                    // controller's scope and tagged as coming from search.
                    val queue = EllavanRadioQueue.Companion.song(
                        SongMapper.toMetadata(song),
                        playerController.scope,
                        "search"
                    )
                    playerController.playQueue(queue)
                }
            }
            is AlbumItem -> {
                navigator.navigate(AlbumMapper.albumRoute(result as AlbumItem))
            }
            is ArtistItem -> {
                MediaUtils.openArtist(navigator, (result as ArtistItem).id, false)
            }
            is DownloadManagerItem -> {
                val playlist = (result as DownloadManagerItem).id
                val filterValue = SearchFilters.selectedFilter(filterState)
                val isCommunity = filterValue == "EgeKAQQoAEABagoQAxAEEAoQCRAF" || filterValue == null
                val route = AlbumMapper.playlistRoute(playlist, isCommunity)
                navigator.navigate(route)
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
