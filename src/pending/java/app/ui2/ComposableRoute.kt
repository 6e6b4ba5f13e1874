/*
 * Maps an integer destination to the screen composable shown for a navigation entry. An instance
 * is itself a composable function of the animation scope and back stack entry, matching the shape
 * of a Compose Navigation destination's content. Only cases 2 and 4 read arguments from the back
 * stack entry.
 */
package app.ui2

import app.ui.content.backup
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.search.AutoSyncSettingsScreen
import app.player.NewReleaseScreen
import app.player.RecapScreen
import app.library.OnlineSearchScreen

class ComposableRoute(
    private val navController: k8.y_2,
    private val destination: Int
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Any value without its own branch, including negative numbers, falls through to
        // ContentScreen.
        when (destination) {
            0 -> {
                SettingsScreen(navController, null)
            }

            1 -> {
                AutoSyncSettingsScreen(navController, null)
            }

            2 -> {
                // Without a creatorId argument, the function returns before composing anything,
                // which leaves the destination blank.
                val creatorId = backStackEntry.arguments?.getString("creatorId") ?: return
                RecapScreen(navController, creatorId)
            }

            3 -> {
                InternalPlayerSettings(navController, null)
            }

            4 -> {
                // Unlike case 2, a missing creatorId becomes an empty string here, and a start
                // argument that is missing or blank, such as " ", becomes null.
                NewReleaseScreen(
                    navController,
                    backStackEntry.arguments?.getString("creatorId") ?: "",
                    backStackEntry.arguments?.getString("start")?.takeIf { it.isNotBlank() },
                    null
                )
            }

            5 -> {
                OnlineSearchScreen(navController)
            }

            6 -> {
                OnboardingScreen(navController, null)
            }

            7 -> {
                ProvideBackupFileOpener(navController)
            }

            8 -> {
                DetailScreen(navController)
            }

            9 -> {
                backup(navController, null)
            }

            else -> {
                ContentScreen(navController, null)
            }
        }
    }
}
