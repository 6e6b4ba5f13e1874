package app.ui2

import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.core4.LocalMenuState
import app.core4.LocalPlayerConnection
import app.prefs.FailedAlbums
import app.prefs.GenreDetailViewModel
import app.prefs.GenreErrorState
import app.prefs.GenreLoadedState
import app.prefs.GenreNotFoundState
import app.prefs.GenreViewModel
import app.prefs.LoadedAlbums
import app.prefs.NoAlbums
import app.prefs.TracksState
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.media.playOnline
import app.ui.openItemMenu
import com.talvito.ellavan.R

/**
 * The content screens the code calls as ContentScreens (its restart lambdas: ComposeSwitchLambda kinds 6 and 12), those
 * of the explore area: a podcast genre's shows and a genre's albums or singles section.
 */
object ContentScreens {
    /** A genre's section (route `genre/{genreId}/{section}`, [GenreViewModel]): its albums (a tap opens one) and its tracks (a tap plays one). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showHomeContent(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: GenreViewModel = hiltViewModel()) {
        val player = LocalPlayerConnection.current ?: return
        val menuState = LocalMenuState.current
        val albums by viewModel.albumState.collectAsState()
        val tracks by viewModel.tracksFlow.collectAsState()
        ExploreList(stringResource(if (viewModel.isSingles) R.string.singles else R.string.albums), navController, scrollBehavior) {
            when (val current = albums) {
                is LoadedAlbums -> items(current.albums, key = { "album" + it.id }) { album ->
                    val info = MediaInfo.of(album)!!
                    MediaListItem(info, onClick = { navController.navigate(info.route!!) }, onMenu = { openItemMenu(menuState, navController, album) })
                }
                NoAlbums, FailedAlbums -> errorItem { viewModel.reload() }
                else -> loadingItem()
            }
            val loaded = tracks as? TracksState.Success
            if (loaded != null) {
                items(loaded.paging, key = { "track" + it.id }) { song ->
                    MediaListItem(MediaInfo.of(song)!!, onClick = { playOnline(player, song) }, onMenu = { openItemMenu(menuState, navController, song) })
                }
            }
        }
    }

    /** A podcast genre's page (route `podcast_genre/{genreId}`, [GenreDetailViewModel]): its title and shows; a show opens its page. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showPodcastSection(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: GenreDetailViewModel = hiltViewModel()) {
        val state by viewModel.uiState.collectAsState()
        ExploreList((state as? GenreLoadedState)?.title.orEmpty(), navController, scrollBehavior) {
            when (val current = state) {
                is GenreLoadedState -> items(current.shows, key = { it.id }) { show ->
                    MediaListItem(podcastInfo(show), onClick = { navController.navigate("online_podcast/${show.id}") })
                }
                GenreErrorState, GenreNotFoundState -> errorItem { viewModel.loadGenre() }
                else -> loadingItem()
            }
        }
    }
}
