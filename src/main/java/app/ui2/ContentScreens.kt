/*
 * Builds explore screens whose content depends on loading state. Each screen collects a state flow
 * from its Hilt view model and hands ExploreList a list body. That body shows loaded rows, an
 * error item whose retry reloads, or a loading item. Each five-argument overload, which takes a
 * composer and changed bits, passes its caller's composer to Fm.run and calls the composable
 * overload of the same name inside it. The changed bits go unused.
 */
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.db.entities.SongItem
import app.prefs.PodcastViewModel
import app.prefs.ThemeState
import app.prefs.ThemeViewModel
import app.ui.podcast.PodcastScreen
import lowered.Fm
import com.talvito.ellavan.search.EllavanCuratedPlaylist

/**
 * The content screens the code calls as ContentScreens (its restart lambdas: ComposeSwitchLambda kinds 4, 6-9 and 12), those
 * of the explore area: a podcast genre's shows and a genre's albums or singles section; the local playlists, a list of
 * entries and a song's row.
 */
object ContentScreens {
    /** A genre's section (route `genre/{genreId}/{section}`, [GenreViewModel]): its albums (a tap opens one) and its tracks (a tap plays one). */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showHomeContent(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: GenreViewModel = hiltViewModel()) {
        // With no player connection in the composition, the whole screen, title included, draws
        // nothing; the player is needed below so a track tap can play.
        val player = LocalPlayerConnection.current ?: return
        val menuState = LocalMenuState.current
        // Both flows are collected separately, so the albums and tracks parts of the same list
        // recompose on their own emissions.
        val albums by viewModel.albumState.collectAsState()
        val tracks by viewModel.tracksFlow.collectAsState()
        // isSingles only changes the title; which list the view model loads is up to the view
        // model.
        ExploreList(stringResource(if (viewModel.isSingles) R.string.singles else R.string.albums), navController, scrollBehavior) {
            // Only a loaded album state lists rows; any state other than the three named ones (for
            // example still loading) falls to the loading item.
            when (val current = albums) {
                is LoadedAlbums -> items(current.albums, key = { "album" + it.id }) { album ->
                    val info = MediaInfo.of(album)!!
                    // A tap navigates to the album's route, so the album's MediaInfo must carry a
                    // route here.
                    MediaListItem(info, onClick = { navController.navigate(info.route!!) }, onMenu = { openItemMenu(menuState, navController, album) })
                }
                // An empty result and a failure both show the same error item, and its retry calls
                // reload.
                NoAlbums, FailedAlbums -> errorItem { viewModel.reload() }
                else -> loadingItem()
            }
            // Tracks appear only once their state is a success; before that, or on failure, the
            // list simply ends after the albums part, with no loading or error item of its own.
            val loaded = tracks as? TracksState.Success
            if (loaded != null) {
                // The "album" and "track" key prefixes keep keys unique when an album and a track
                // share an id, which the lazy list requires.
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
        // The title is taken from the same state, so it stays empty until the genre has loaded.
        val state by viewModel.uiState.collectAsState()
        ExploreList((state as? GenreLoadedState)?.title.orEmpty(), navController, scrollBehavior) {
            when (val current = state) {
                is GenreLoadedState -> items(current.shows, key = { it.id }) { show ->
                    MediaListItem(podcastInfo(show), onClick = { navController.navigate("online_podcast/${show.id}") })
                }
                // An error and a missing genre both show the error item, and its retry calls
                // loadGenre.
                GenreErrorState, GenreNotFoundState -> errorItem { viewModel.loadGenre() }
                else -> loadingItem()
            }
        }
    }

    /**
     * The curated playlists (route `ellavan_playlists`, [ThemeViewModel]: the catalog's); a row opens the playlist's
     * page (the code's CuratedPlaylistNavigation: `ellavan_playlist/{playlistId}`).
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showRefreshableContent(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ThemeViewModel = hiltViewModel()) {
        // The list's title is a fixed string, unlike the two genre screens, so it shows before the
        // playlists load.
        val state by viewModel.uiState.collectAsState()
        ExploreList(stringResource(R.string.ellavan_playlists), navController, scrollBehavior) {
            // The error branch shows the state's message as plain text with no retry.
            when (val current = state) {
                is ThemeState.Success -> items(current.items, key = { it.id }) { row ->
                    val info = MediaInfo(MediaInfo.Kind.PLAYLIST, row.id, row.name, null, row.imageUrl, null, emptyList(), null)
                    // CuratedPlaylistNavigation is cast to a no-argument function to serve as the
                    // row's click handler; the suppression covers that unchecked cast.
                    @Suppress("UNCHECKED_CAST")
                    MediaListItem(info, onClick = CuratedPlaylistNavigation(navController, EllavanCuratedPlaylist(row.id, row.name, row.imageUrl), 0) as () -> Unit)
                }
                is ThemeState.Error -> item(key = "error") { Text(current.message, Modifier.padding(16.dp)) }
                // The empty state shows the loading item, not an empty list.
                ThemeState.Empty -> loadingItem()
            }
        }
    }

    /** A list of library or online entries; a tap on one hands it to [onClick]. */
    @JvmStatic
    @Composable
    fun showPlayableList(entries: List<*>, onClick: (Any?) -> Unit, modifier: Modifier = Modifier) {
        LazyColumn(modifier) {
            // Entries that MediaInfo.of cannot describe are skipped, so the column can hold fewer
            // rows than entries.
            items(entries) { entry -> MediaInfo.of(entry)?.let { MediaListItem(it, onClick = { onClick(entry) }) } }
        }
    }

    // The lowered forms (the caller's composer and changed bits last) as ComposeSwitchLambda's kinds call them.
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun showPodcastScreen(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: PodcastViewModel, composer: Composer, changed: Int) =
        Fm.run(composer) { PodcastScreen(navController, scrollBehavior, viewModel) }

    /**
     * The call inside resolves to the three-argument composable because this overload needs five
     * arguments, so it does not call itself.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun showHomeContent(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: GenreViewModel, composer: Composer, changed: Int) =
        Fm.run(composer) { showHomeContent(navController, scrollBehavior, viewModel) }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun showRefreshableContent(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ThemeViewModel, composer: Composer, changed: Int) =
        Fm.run(composer) { showRefreshableContent(navController, scrollBehavior, viewModel) }

    /**
     * A null modifier falls back to the empty Modifier, and onClick is cast so each entry is
     * passed through unchanged.
     */
    @JvmStatic
    fun showPlayableList(entries: List<*>, onClick: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) =
        Fm.run(composer) { showPlayableList(entries, { (onClick as (Any?) -> Any?)(it) }, modifier ?: Modifier) }

    /** One song's row; a tap runs [onClick]. */
    @JvmStatic
    fun showEpisodeItem(song: SongItem, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) =
        Fm.run(composer) { MediaListItem(MediaInfo.of(song)!!, modifier ?: Modifier, onClick = { onClick() }) }

    /**
     * As with the other overloads, the inner call goes to the composable form, and the view model
     * is always the one passed in, not one from Hilt.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun showPodcastSection(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: GenreDetailViewModel, composer: Composer, changed: Int) =
        Fm.run(composer) { showPodcastSection(navController, scrollBehavior, viewModel) }
}
