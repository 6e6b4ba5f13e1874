// xc.b2_2: a drawer destination entry's click (closes the drawer; opens the tab's route as the bottom bar does, or hands a re-selected tab to onSelect).
package xc

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.navigation.NavHostController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.ui2.TabItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class b2_2(
    private val scope: CoroutineScope,
    private val item: Any?,
    private val onSelect: Function1<*, *>,
    private val selected: Boolean,
    private val navController: NavHostController,
    private val drawerState: DrawerState,
    private val scrollBehavior: TopAppBarScrollBehavior,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch { drawerState.close() }
        // The top bar comes back into view either way.
        scrollBehavior.state.heightOffset = 0f
        if (selected) {
            (onSelect as (Any?) -> Any?).invoke(item)
        } else {
            navigateToTab(navController, (item as TabItem).route)
        }
    }
}

/** Opens a tab's [route] the way the bottom bar does: single top, back to the start destination, state saved. */
private fun navigateToTab(navController: NavHostController, route: String) {
    navController.navigate(route) {
        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
