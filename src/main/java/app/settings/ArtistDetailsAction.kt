package app.settings

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.lifecycle.ViewModel
import app.ui2.routeArgument
import app.ui2.routeScreen
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The NavHost's graph (TabRowContent builds it as kind 16): one destination per route the code navigates to, with
 * the argument types and the per-destination transitions of NavRouteConfig, each bound to its screen. The tabs
 * (home, search, library, podcasts, artists, kid_zone) take the NavHost's own tab transitions (WhitelistActions
 * 5..8) and the top-level scroll behaviour; the screens over the tabs NavRouteConfig's transitions and argument
 * types (app.ui2.routeScreen / routeArgument) and the nested one. The home tab shows HomeViewModel2's sections (app.core4.HomeTabScreen)
 * while the code's home screen is missing; the three other tabs whose screens are missing from the code (search,
 * artists, kid_zone) are registered without content: the bottom bar and the start route name them. A route whose screen is still pending has no destination here (navigating to it is refused, see
 * MainActivity.routeDeepLinkIntent): src/pending/java/app/settings/PendingRoutes.kt lists each with its screen, to
 * move here as that screen's files come into the build.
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
        tab("home") { app.core4.HomeTabScreen() }
        // The podcasts tab: HomeSectionsKt's screen (its restart lambda, SectionContent, calls it HomeScreen).
        tab("podcasts") { app.ui2.PodcastsTab(navController, topLevelScrollState) }
        tab("library") { app.library2.LibraryScreen(navController, topLevelScrollState) }
        tab("search") { /* SearchScreen: missing from the code (SearchScreenKt) */ }
        tab("artists") { /* the artists list screen is missing from the code (ArtistsViewModel too) */ }
        tab("kid_zone") { /* the kid zone screen is missing from the code (KidZoneViewModel too) */ }
        // The other routes over the tabs wait for their screens: src/pending
        // (PendingRoutes.kt), each bound with routeScreen(route, routeArgument(name, kind)...) { Screen(...) }.

        // ---- albums, artists, playlists
        routeScreen(
            "artist/{artistId}?isPodcastChannel={isPodcastChannel}",
            routeArgument("artistId", 7), routeArgument("isPodcastChannel", 4),
        ) { app.ui.media.ArtistScreen(navController, nestedScrollState, hiltViewModel(), currentComposer, 0) }

        // ---- downloads
        routeScreen("downloaded_content") { app.library2.DownloadsScreen(navController, nestedScrollState) }

        // ---- statuses
        routeScreen("story/{creatorId}", app.ui2.routeArgument("creatorId", 22)) { entry ->
            app.player.StoriesScreen(navController, entry.arguments?.getString("creatorId").orEmpty())
        }

        // ---- account and settings
        routeScreen("settings/appearance/theme") { ThemeSettingsScreen(navController, nestedScrollState) }
        routeScreen("settings/offline_search") { OfflineSearchScreen(navController, nestedScrollState) }
        routeScreen("login") { app.ui2.WebViewScreen(navController) }

        // ---- automatic playlists (liked, downloaded, downloaded episodes) and the "my top" list
        routeScreen("auto_playlist/{playlist}", app.ui2.routeArgument("playlist", 12)) { app.library2.PlaylistScreen(navController, nestedScrollState) }
        routeScreen("top_playlist/{top}", app.ui2.routeArgument("top", 16)) { app.library2.TopPlaylistScreen(navController, nestedScrollState) }

        // ---- listen history
        routeScreen("history") { app.ui2.HistoryScreen(navController, nestedScrollState) }
    }

    /** A tab: its transitions are the NavHost's (tab order), its scroll behaviour the top-level one. */
    private fun NavGraphBuilder.tab(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) {
        composable(route, content = content)
    }
}
