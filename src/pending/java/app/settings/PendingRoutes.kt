package app.settings

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.ui2.routeArgument
import app.ui2.routeScreen

/**
 * The part of ArtistDetailsAction's graph (kind 16) that waits for its screens: the routes over the tabs (NavRouteConfig's transitions and argument types, through routeScreen/routeArgument). Each
 * destination moves into ArtistDetailsAction.mainGraph as its screen's files come into the build; the empty ones
 * name routes whose screen is missing from the code (see ArtistDetailsAction).
 */
@OptIn(ExperimentalMaterial3Api::class)
fun NavGraphBuilder.pendingRoutes(
    navController: NavHostController,
    nestedScrollState: TopAppBarScrollBehavior,
    topLevelScrollState: TopAppBarScrollBehavior,
) {
    // ---- albums, artists, playlists

}


/** A tab: its transitions are the NavHost's (tab order), its scroll behaviour the top-level one. */
private fun NavGraphBuilder.tab(route: String, content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) {
    composable(route, content = content)
}

private fun NavGraphBuilder.screen(
    route: String,
    vararg arguments: NamedNavArgument,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) = routeScreen(route, *arguments, content = content)

private fun arg(name: String, kind: Int): NamedNavArgument = routeArgument(name, kind)
