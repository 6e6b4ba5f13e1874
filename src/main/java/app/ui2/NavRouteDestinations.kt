package app.ui2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument

/**
 * A destination over the tabs, as the main graph (ArtistDetailsAction kind 16) registers it: NavRouteConfig's
 * transitions (kind 1 in, 0 out; 1 and 2 on pop) and the arguments [arguments] (typed by [routeArgument]).
 */
@Suppress("UNCHECKED_CAST")
fun NavGraphBuilder.routeScreen(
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

/**
 * A route argument typed by NavRouteConfig's [kind] (3..22): a string (most kinds), a boolean defaulting to false
 * (4, 8, 13, 14), a nullable string (6) or a string defaulting to "" (20, 22).
 */
@Suppress("UNCHECKED_CAST")
fun routeArgument(name: String, kind: Int): NamedNavArgument =
    navArgument(name, NavRouteConfig(kind) as NavArgumentBuilder.() -> Unit)
