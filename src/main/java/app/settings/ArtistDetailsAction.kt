package app.settings

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.lifecycle.ViewModel
import app.ui2.routeArgument
import app.ui2.routeScreen
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * The NavHost's graph (TabRowContent builds it as kind 16): one destination per route the code navigates to, with
 * the argument types and the per-destination transitions of NavRouteConfig, each bound to its screen. The tabs
 * (home, search, library, podcasts, artists, kid_zone) take the NavHost's own tab transitions (WhitelistActions
 * 5..8) and the top-level scroll behaviour; the screens over the tabs NavRouteConfig's transitions and argument
 * types (app.ui2.routeScreen / routeArgument) and the nested one. The home tab shows HomeViewModel2's sections (app.core4.HomeTabScreen)
 * while the code's home screen is missing; the search tab shows the search bar over it (AnimatedVisibilityContent2, in ScreenContent2);
 * the artists tab shows the code's artist library (ComposeSwitchLambda kind 15); the kid zone tab the whitelist's kid-zone artists (app.ui2.KidZoneScreen, written: its screen is missing from the code). A route with no destination here is refused (see MainActivity.routeDeepLinkIntent).
 * Where the code holds a destination's content as a route kind of app.actions.ComposeSwitchLambda (navController,
 * scroll behaviour, view model), the destination runs that kind ([screen]): 6 a genre's section, 7 the curated
 * playlists, 12 a podcast genre, 13 the featured playlists whole (the catalog's community playlists), 15 the artists tab.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ArtistDetailsAction(
    private val navController: NavHostController,
    private val nestedScrollState: TopAppBarScrollBehavior,
    private val topLevelScrollState: TopAppBarScrollBehavior,
    private val activity: ComponentActivity,
    private val homeViewModel: ViewModel?,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {

    override fun invoke(graph: NavGraphBuilder) {
        when (kind) {
            16 -> graph.mainGraph()
            else -> error("ArtistDetailsAction: no graph kind $kind")
        }
    }

    private fun NavGraphBuilder.mainGraph() {
        // ---- tabs (TabItem routes)
        // The home screen composable is missing from the code (app.ui2.HomeContent is its list content; the
        // HomeSectionsKt.HomeScreen that SectionContent calls is the podcasts screen): HomeTabScreen shows
        // HomeViewModel2's sections meanwhile.
        tab("home") { app.core4.HomeTabScreen(navController) }
        // The podcasts tab: HomeSectionsKt's screen (its restart lambda, SectionContent, calls it HomeScreen).
        tab("podcasts") { app.ui2.PodcastsTab(navController, topLevelScrollState) }
        tab("library") { app.library.LibraryTabScreen(navController, topLevelScrollState) }
        // The search tab: the top bar gives way to the search bar (AnimatedVisibilityContent2) over it; its list is the search's.
        tab("search") { }
        // The artists tab (TabClickAction's "artists"; TopAppBarActions scopes its LibraryViewModel3 to the tab's entry):
        // the code's artist library, kind 15; the artist a tap asks for (ArtistOpenAction) opens its page.
        tab("artists") {
            val viewModel: app.prefs.LibraryViewModel3 = hiltViewModel()
            LaunchedEffect(viewModel) { viewModel.artistNavigation.requests.collect { app.playback.ui.MediaUtils.openArtist(navController, it, false) } }
            screen(15, viewModel, topLevelScrollState)
        }
        // The kid zone tab: its view model the one TopAppBarActions scopes to the tab for its refresh.
        tab("kid_zone") { entry -> app.ui2.KidZoneScreen(navController, viewModel(app.prefs.KidZoneViewModel::class.java, entry)) }

        // ---- albums, artists, playlists
        routeScreen(
            "artist/{artistId}?isPodcastChannel={isPodcastChannel}",
            routeArgument("artistId", 7), routeArgument("isPodcastChannel", 4),
        ) { app.ui.media.ArtistScreen(navController, nestedScrollState, hiltViewModel(), currentComposer, 0) }
        routeScreen("online_playlist/{playlistId}", routeArgument("playlistId", 9)) {
            app.library2.PlaylistScreen(navController, nestedScrollState, app.library2.pagingState())
        }
        routeScreen("local_playlist/{playlistId}", routeArgument("playlistId", 10)) {
            app.library2.LocalPlaylistScreen(navController, nestedScrollState, hiltViewModel())
        }
        routeScreen("album/{albumId}", routeArgument("albumId", 5)) {
            app.album.AlbumScreen(navController, nestedScrollState, app.album.albumViewModel())
        }
        // A home section whole (app.search.NavigationAction: quick-picks, keep-listening, featured-albums...): the
        // code's see-all screen, app.ui2.TabContent; a route no section answers shows the screen's empty text.
        // The featured playlists whole: the catalog's community playlists (the home's playlists are HomeRows.community),
        // kind 13 over SettingsViewModel.
        routeScreen("home_see_all/{section}", routeArgument("section", 17)) { entry ->
            val section = app.prefs.SeeAllSection.of(entry.arguments?.getString("section"))
            if (section == app.prefs.SeeAllSection.Playlists) screen(13, hiltViewModel<app.prefs.SettingsViewModel>())
            else if (section != null) app.ui2.TabContent(navController, nestedScrollState, section)
            else app.ui.EmptyPlaceholder(com.talvito.ellavan.R.drawable.queue_music, app.prefs.resourceString(com.talvito.ellavan.R.string.home_see_all_empty))
        }
        // The catalog's curated playlists (a home section's title, NavigationAction 16): kind 7 over ThemeViewModel.
        routeScreen("ellavan_playlists") { screen(7, hiltViewModel<app.prefs.ThemeViewModel>()) }

        // ---- search results (SearchScreenKt.SearchScreen, view model app.prefs.LibraryScope)
        routeScreen("search/{query}", routeArgument("query", 3)) { app.search.SearchScreen(navController, hiltViewModel()) }

        // ---- downloads
        routeScreen("downloaded_content") { app.library2.DownloadsScreen(navController, nestedScrollState) }
        // The library's videos card: DownloadsScreen is the screen titled "downloaded videos".
        routeScreen("downloaded_videos") { app.library2.DownloadsScreen(navController, nestedScrollState) }
        // The library's status card: the saved statuses (StatusSaver's store), filtered, sorted, deleted.
        routeScreen("status_downloads") { app.player.DownloadsContent(navController, nestedScrollState) }

        // ---- statuses
        routeScreen("story/{creatorId}", app.ui2.routeArgument("creatorId", 22)) { entry ->
            app.player.StoriesScreen(navController, entry.arguments?.getString("creatorId").orEmpty())
        }
        // The creators of the status feed by source (PlayerScreensKt.creatorListScreen, view model ui.FeedViewModel).
        routeScreen("statuses") { app.player.creatorListScreen(navController, nestedScrollState, null, currentComposer, 0) }
        // The saved-status player (PlayerScreensKt.statusPlayerScreen, view model app.prefs.ManagerStateViewModel).
        routeScreen("saved_status/{creatorId}?start={start}", routeArgument("creatorId", 3), routeArgument("start", 6)) { entry ->
            app.player.statusPlayerScreen(
                navController, entry.arguments?.getString("creatorId"), entry.arguments?.getString("start"), null, currentComposer, 0,
            )
        }

        // ---- account and settings
        routeScreen("settings/appearance/theme") { ThemeSettingsScreen(navController, nestedScrollState) }
        routeScreen("settings/offline_search", content = settingsKind(5))
        routeScreen("login") { app.ui2.WebViewScreen(navController) }
        routeScreen(SettingsRoutes.LIST, content = settingsKind(4))
        routeScreen("settings/appearance?scrollTo={scrollTo}", routeArgument("scrollTo", 20)) { entry ->
            AppearanceSettingsScreen(navController, nestedScrollState, entry.arguments?.getString("scrollTo"))
        }
        routeScreen(SettingsRoutes.PLAYER) { PlayerAudioSettingsScreen(navController, nestedScrollState) }
        routeScreen(SettingsRoutes.CONTENT) { ContentSettingsScreen(navController, nestedScrollState) }
        routeScreen(SettingsRoutes.STORAGE) { StorageSettingsScreen(navController, nestedScrollState) }
        routeScreen(SettingsRoutes.BACKUP) { app.ui.content.backup(navController, nestedScrollState) }
        routeScreen(SettingsRoutes.STREAM_SOURCE, content = settingsKind(0))
        routeScreen(SettingsRoutes.INTEGRATIONS, content = settingsKind(1))
        routeScreen(SettingsRoutes.ACCESSIBILITY, content = settingsKind(3))
        routeScreen(SettingsRoutes.BUTTON_MAPPER, content = settingsKind(7))
        routeScreen(SettingsRoutes.ABOUT, content = settingsKind(10))
        routeScreen(SettingsRoutes.UPDATER, content = settingsKind(9))
        routeScreen(SettingsRoutes.PRIVACY, content = settingsKind(6))
        // The general, lyrics, content-filter and account-sync groups (SettingsScreenKt2).
        routeScreen(SettingsRoutes.GENERAL) { SettingsScreen(navController, nestedScrollState) }

        // ---- automatic playlists (liked, downloaded, downloaded episodes) and the "my top" list
        routeScreen("auto_playlist/{playlist}", app.ui2.routeArgument("playlist", 12)) { app.library2.PlaylistScreen(navController, nestedScrollState) }
        routeScreen("top_playlist/{top}", app.ui2.routeArgument("top", 16)) { app.library2.TopPlaylistScreen(navController, nestedScrollState) }
        // ---- the songs the player cache holds in full (the library's "cached" list)
        routeScreen("cache_playlist/{playlist}", routeArgument("playlist", 15)) { app.library2.QueueCacheScreen(navController, nestedScrollState, hiltViewModel()) }

        // ---- explore: latest releases, a chart (the catalog's curated playlist: ComposeActionFilter hands ChartScreen
        // the RetryAction of playlistId), genres and a genre's page, podcast genres, podcasts and channels. The genre
        // pages' route strings are missing from the code (their view models read genreId): written as genre/,
        // genre/{genreId}/{section} (AlbumMapper.sectionRoute) and podcast_genre/, with plain string arguments.
        routeScreen("latest_releases") { app.ui2.HomeComposables.showEvveVel(navController, nestedScrollState) }
        routeScreen("ellavan_playlist/{playlistId}", routeArgument("playlistId", 11)) { app.library2.ChartScreen(navController, nestedScrollState) }
        routeScreen("genres") { app.ui2.GenresScreen(navController, nestedScrollState) }
        routeScreen("genre/{genreId}", routeArgument("genreId", 7)) { app.ui2.GenreScreen(navController, nestedScrollState) }
        routeScreen("podcast_genres") { app.ui2.PodcastGenresScreen(navController, nestedScrollState) }
        routeScreen("genre/{genreId}/{section}", routeArgument("genreId", 7), routeArgument("section", 17)) {
            screen(6, hiltViewModel<app.prefs.GenreViewModel>())
        }
        routeScreen("podcast_genre/{genreId}", routeArgument("genreId", 7)) { screen(12, hiltViewModel<app.prefs.GenreDetailViewModel>()) }
        routeScreen("podcast/{podcastId}", routeArgument("podcastId", 18)) { app.ui.podcast.PodcastScreen(navController, nestedScrollState) }
        routeScreen("online_podcast/{podcastId}", routeArgument("podcastId", 19)) { app.ui.podcast.PodcastScreen(navController, nestedScrollState) }
        routeScreen("channel/{channelId}", routeArgument("channelId", 21)) { entry ->
            app.ui.podcast.ChannelScreen(navController, nestedScrollState, entry.arguments?.getString("channelId").orEmpty())
        }
        // ---- listen history
        routeScreen("history") { app.ui2.HistoryScreen(navController, nestedScrollState) }
    }

    /**
     * A settings destination as the code binds it: the code's destination body app.ui2.NavGraphContent, whose kind
     * picks the screen (0 stream source, 1 links, 3 accessibility, 4 the settings list, 5 offline search, 6 privacy,
     * 7 button mapper, 9 updater, 10 about).
     */
    private fun settingsKind(kind: Int): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
        app.ui2.NavGraphContent(navController, nestedScrollState, kind).invoke(this, entry, currentComposer, 0)
    }

    /** A destination's content as the code holds it: ComposeSwitchLambda's route kind [kind] over [viewModel]. */
    @Composable
    private fun screen(kind: Int, viewModel: ViewModel, scrollBehavior: TopAppBarScrollBehavior = nestedScrollState) {
        app.actions.ComposeSwitchLambda(navController, scrollBehavior, viewModel, 0, kind).invoke(currentComposer, 0)
    }

    /** A tab: its transitions are the NavHost's (tab order), its scroll behaviour the top-level one. */
    private fun NavGraphBuilder.tab(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) {
        composable(route, content = content)
    }
}
