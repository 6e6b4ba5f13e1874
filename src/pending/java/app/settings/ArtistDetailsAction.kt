package app.settings

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.prefs.HomeViewModel2
import app.ui2.NavRouteConfig

/**
 * The NavHost's graph (TabRowContent builds it as kind 16): one destination per route the code navigates to, with
 * the argument types and the per-destination transitions of NavRouteConfig, each bound to its screen. The tabs
 * (home, search, library, podcasts, artists, kid_zone) take the NavHost's own tab transitions (WhitelistActions
 * 5..8) and the top-level scroll behaviour; the other screens the nested one. A destination whose screen is
 * missing from the code or does not compile yet is registered (so that navigating to it works) and shows nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ArtistDetailsAction(
    private val navController: NavHostController,
    private val nestedScrollState: TopAppBarScrollBehavior,
    private val topLevelScrollState: TopAppBarScrollBehavior,
    private val activity: ComponentActivity,
    private val homeViewModel: HomeViewModel2,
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
        tab("home") { /* HomeScreen: missing from the code (SectionContent calls HomeSectionsKt.HomeScreen) */ }
        tab("search") { /* SearchScreen: missing from the code (SearchScreenKt) */ }
        tab("library") { app.library2.LibraryScreen(navController, topLevelScrollState) }
        tab("podcasts") { app.ui2.PodcastsScreen(navController, topLevelScrollState) }
        tab("artists") { /* the artists list screen is missing from the code (ArtistsViewModel too) */ }
        tab("kid_zone") { /* the kid zone screen is missing from the code (KidZoneViewModel too) */ }

        // ---- search results
        screen("search/{query}", arg("query", 3)) { }

        // ---- albums, artists, playlists
        screen("album/{albumId}", arg("albumId", 5)) { }
        screen("artist/{artistId}?isPodcastChannel={isPodcastChannel}", arg("artistId", 7), arg("isPodcastChannel", 4)) {
            app.ui.media.ArtistScreen(navController, nestedScrollState, hiltViewModel(), currentComposer, 0)
        }
        screen("online_playlist/{playlistId}", arg("playlistId", 9)) {
            app.library2.PlaylistScreen(navController, nestedScrollState)
        }
        screen("local_playlist/{playlistId}", arg("playlistId", 10)) { }
        screen("ellavan_playlist/{playlistId}", arg("playlistId", 11)) { }
        screen("ellavan_playlists") { }
        screen("auto_playlist/{playlist}", arg("playlist", 12)) { }
        screen("cache_playlist/{playlist}", arg("playlist", 15)) { }
        screen("top_playlist/{top}", arg("top", 16)) { app.library2.TopPlaylistScreen(navController, nestedScrollState) }
        screen("history") { }
        screen("latest_releases") { }
        screen("home_see_all/{section}", arg("section", 17)) { }
        screen("genres") { }
        screen("podcast_genres") { }
        screen("podcast/{podcastId}", arg("podcastId", 18)) { }
        screen("online_podcast/{podcastId}", arg("podcastId", 19)) { }
        screen("channel/{channelId}", arg("channelId", 21)) { }

        // ---- downloads and statuses
        screen("downloaded_content") { app.library2.DownloadsScreen(navController, nestedScrollState) }
        screen("downloaded_videos") { }
        screen("status_downloads") { }
        screen("statuses") { }
        screen("story/{creatorId}", arg("creatorId", 22)) { entry ->
            app.player.StoriesScreen(navController, entry.arguments?.getString("creatorId").orEmpty())
        }
        screen("saved_status/{creatorId}?start={start}", arg("creatorId", 3), arg("start", 6)) { }

        // ---- account and settings
        screen("login") { app.ui2.WebViewScreen(navController) }
        screen("settings") { /* the settings list (SettingsSectionScreenKt) is missing from the code */ }
        screen("settings/appearance?scrollTo={scrollTo}", arg("scrollTo", 20)) { }
        screen("settings/appearance/theme") { ThemeSettingsScreen(navController, nestedScrollState) }
        screen("settings/offline_search") { OfflineSearchScreen(navController, nestedScrollState) }
    }

    /** A tab: its transitions are the NavHost's (tab order), its scroll behaviour the top-level one. */
    private fun NavGraphBuilder.tab(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) {
        composable(route, content = content)
    }

    /** A screen over the tabs: NavRouteConfig's transitions (kind 1 in, 0 out, 2 on pop). */
    @Suppress("UNCHECKED_CAST")
    private fun NavGraphBuilder.screen(
        route: String,
        vararg arguments: NamedNavArgument,
        content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
    ) {
        composable(
            route,
            arguments = arguments.toList(),
            enterTransition = NavRouteConfig(1) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            exitTransition = NavRouteConfig(0) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            popEnterTransition = NavRouteConfig(1) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?,
            popExitTransition = NavRouteConfig(2) as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?,
            content = content,
        )
    }

    /** An argument typed by NavRouteConfig's kind (3..22: string, boolean with default false, nullable string...). */
    @Suppress("UNCHECKED_CAST")
    private fun arg(name: String, kind: Int): NamedNavArgument =
        navArgument(name, NavRouteConfig(kind) as NavArgumentBuilder.() -> Unit)
}
