package app.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * The screen of NavGraphContent's default kind (missing from the code, written from that call so that the graph's
 * destination body compiles). No route the code names opens that kind and nothing tells what it shows: it draws
 * nothing.
 */
object PlaylistResources {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun PlaylistResourcesScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: Any?) {
    }
}
