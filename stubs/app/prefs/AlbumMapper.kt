// androidx.navigation.compose.NavHostKt (navHost = NavHost(navController, startDestination, modifier, ..., builder)), R8-merged under app.prefs.AlbumMapper, with the app's route builders merged beside it (sectionRoute).
package app.prefs

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

object AlbumMapper {
    /**
     * navHost(navController, startDestination, modifier, route, enter, exit, popEnter, popExit, builder, composer,
     * changed): TabRowContent's NavHost, the transitions and the graph builder being its function objects.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun navHost(
        navController: NavHostController, startDestination: String, modifier: Modifier, route: String?,
        enterTransition: Function1<*, *>, exitTransition: Function1<*, *>,
        popEnterTransition: Function1<*, *>, popExitTransition: Function1<*, *>,
        builder: Function1<*, *>, composer: Composer, changed: Int,
    ) = lowered.Fm.run(composer) {
        NavHost(
            navController = navController,
            startDestination = startDestination,
            modifier = modifier,
            route = route,
            enterTransition = enterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            exitTransition = exitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            popEnterTransition = popEnterTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
            popExitTransition = popExitTransition as AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
            builder = builder as NavGraphBuilder.() -> Unit,
        )
    }

    // The merged class's app members (the search result click's routes):

    /** An album result's page: `album/<browse id>`. */
    @JvmStatic
    fun albumRoute(album: com.obdenix.innertube.models.AlbumItem): String = "album/${album.browseId}"

    /** A playlist result's page (community or catalog playlist alike): `online_playlist/<id>`. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun playlistRoute(id: String, isCommunity: Boolean): String = "online_playlist/$id"

    /** The route of a genre's albums or singles section (AlbumSinglesAction): `genre/{genreId}/{section}`, the id encoded. */
    @JvmStatic
    fun sectionRoute(genreId: String, section: String): String = "genre/" + android.net.Uri.encode(genreId) + "/" + section
}
