// xc.b2_2: a drawer destination entry's click (closes the drawer; opens the tab's route as the bottom bar does, or hands a re-selected tab to onSelect).
package xc

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.navigation.NavHostController
import app.core4.navigateToTab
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
