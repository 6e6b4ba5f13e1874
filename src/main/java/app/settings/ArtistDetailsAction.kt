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

/**
 * The NavHost's graph (TabRowContent builds it as kind 16): one destination per route the code navigates to, with
 * the argument types and the per-destination transitions of NavRouteConfig, each bound to its screen. The tabs
 * (home, search, library, podcasts, artists, kid_zone) take the NavHost's own tab transitions (WhitelistActions
 * 5..8) and the top-level scroll behaviour; the other screens the nested one. A destination whose screen is
 * missing from the code is registered (so that navigating to it works) and shows nothing. The routes whose screens
 * do not compile yet, and those that take NavRouteConfig's transitions and argument types, are in
 * src/pending/java/app/settings/PendingRoutes.kt ([pendingRoutes]) until those files compile.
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
        tab("home") { /* HomeScreen: missing from the code (SectionContent calls HomeSectionsKt.HomeScreen) */ }
        tab("search") { /* SearchScreen: missing from the code (SearchScreenKt) */ }
        tab("artists") { /* the artists list screen is missing from the code (ArtistsViewModel too) */ }
        tab("kid_zone") { /* the kid zone screen is missing from the code (KidZoneViewModel too) */ }
        // The library and podcasts tabs and every route over the tabs: src/pending (PendingRoutes.kt).
        // pendingRoutes(navController, nestedScrollState, topLevelScrollState)
    }

    /** A tab: its transitions are the NavHost's (tab order), its scroll behaviour the top-level one. */
    private fun NavGraphBuilder.tab(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) {
        composable(route, content = content)
    }
}
