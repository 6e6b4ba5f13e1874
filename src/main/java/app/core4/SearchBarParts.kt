@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.core4

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.ui.DetailComponents
import app.ui2.TabItem
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope

/**
 * The search bar's leading icon (AnimatedVisibilityContent2's leading slot; the code's SongListContent kind 0 is the
 * same body, pending with that class): on a tab with the search closed the menu icon, a tap opens the drawer;
 * otherwise the back arrow, a tap closes the search or pops the back stack (DismissLambda kind 1); a long press goes
 * back to the start (ConditionalActionLambda kind 1).
 */
class SearchLeadingIcon(
    private val tabs: List<*>,
    private val active: MutableState<*>,
    private val onActiveChange: Function1<*, *>,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val currentEntry: MutableState<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val route = (currentEntry.value as NavBackStackEntry?)?.destination?.route
        val onTab = tabs.any { (it as TabItem).route == route }
        val state = active as MutableState<Any?>
        val onClick = DismissLambda(onActiveChange as Function1<Any?, Any?>, onTab, navController, scope, state, drawerState, 1)
        val onLongClick = ConditionalActionLambda(onTab, navController, state, 1)
        val menu = onTab && !(state.value as Boolean)
        val icon: @Composable () -> Unit = {
            Icon(
                painterResource(if (menu) R.drawable.menu else R.drawable.arrow_back),
                contentDescription = if (menu) stringResource(R.string.open_drawer) else null,
                modifier = Modifier.padding(12.dp).testTag("searchBarLeadingIcon"),
            )
        }
        DetailComponents.combinedClickableItem(onClick, onLongClick, null, false, null, null, icon, composer, 1572864, 60)
    }
}

/** The search bar's fixed slots. */
object SearchBarSlots {
    /** The empty field's placeholder: "Search". */
    @JvmField
    val placeholder: @Composable () -> Unit = { Text(stringResource(R.string.search)) }
}

/** Whether the top bar gives way to the search bar: the search is open, or the search tab or its results are. */
@Composable
internal fun searchBarShown(navController: NavHostController, searchActive: MutableState<Boolean>): Boolean {
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    return searchActive.value || route == "search" || route?.startsWith("search/") == true
}
