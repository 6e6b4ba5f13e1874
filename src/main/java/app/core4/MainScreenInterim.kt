// Interim: the top bar's navigation icon, with the code's constructor: the code's AlbumScreenContent (NavigationIconContent
// under the name AnimatedVisibilityContent calls it by) waits on its icon SortMenuLambda (its other kinds need
// app.player2.StateSetterAction, app.settings.LibraryControls and more). It goes when that file compiles (then
// src/pending/java/app/core4/AlbumScreenContent.java moves in as NavigationIconContent).
@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.core4

import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.ui2.TabItem
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope

/**
 * Interim NavigationIconContent, the top bar's navigation icon as AnimatedVisibilityContent builds it (the code's
 * AlbumScreenContent, with this constructor, waits in src/pending on its icon app.ui.SortMenuLambda kind 6, a merged
 * class that compiles only whole). Its click is the code's DismissLambda kind 0, as AlbumScreenContent builds it (closes
 * the search, opens the drawer on a tab, pops the back stack over the tabs); the icon drawn stands for SortMenuLambda
 * kind 6 (menu on a tab while the search is closed, else the back arrow), [iconFocus] on it.
 */
class NavigationIconContent(
    private val items: List<*>,
    private val searchState: MutableState<*>,
    private val onSearch: (Any?) -> Unit,
    private val navController: NavHostController,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val currentEntry: MutableState<*>,
    private val focus1: FocusRequester,
    private val focus2: FocusRequester,
    private val focus3: FocusRequester,
    private val iconFocus: FocusRequester,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Button() }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    @Composable
    private fun Button() {
        val entry = (currentEntry as MutableState<androidx.navigation.NavBackStackEntry?>).value
        val onTab = (items as List<TabItem>).any { it.route == entry?.destination?.route }
        IconButton(
            onClick = { DismissLambda(onSearch, onTab, navController, scope, searchState, drawerState, 0).invoke() },
            modifier = Modifier.testTag("topBarNavigation").focusRequester(iconFocus),
        ) {
            val menu = onTab && !(searchState.value as Boolean)
            Icon(painterResource(if (menu) R.drawable.menu else R.drawable.arrow_back), contentDescription = if (menu) stringResource(R.string.open_drawer) else null)
        }
    }
}

/** Opens a tab's [route] the way the bottom bar does: single top, back to the start destination, state saved. */
fun navigateToTab(navController: NavHostController, route: String) {
    navController.navigate(route) {
        popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
