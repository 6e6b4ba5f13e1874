// Interim: the slot of ScreenContent's scaffold whose code waits in src/pending, with the code's constructors.
// ScreenContent2 (top bar + search bar) waits on AnimatedVisibilityContent2 (the search bar, issue 19: it waits on
// app.actions.ComposeSwitchLambda); its top bar AnimatedVisibilityContent runs here, with an interim NavigationIconContent
// for the code's AlbumScreenContent, whose icon SortMenuLambda waits (its other kinds need app.player2.StateSetterAction,
// app.settings.LibraryControls and more). Each class here goes when its code's file compiles (then
// src/pending/java/app/core4/ScreenContent2.java moves in).
@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")

package app.core4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavHostController
import androidx.navigation.NavGraph.Companion.findStartDestination
import app.theme.defaultChipColors
import app.topbar.TopBarTitleContent
import app.ui.FastScrollState
import app.ui2.TabItem
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope

/**
 * Interim ScreenContent2 (the code's constructor): the top bar, shown while [visibleState] is set, is the code's own
 * (AnimatedVisibilityContent: its title TopBarTitleContent kind 21, the interim NavigationIconContent below, the
 * actions TopAppBarActions through TopBarActionsContent). The search bar is the code's own (AnimatedVisibilityContent2).
 */
class ScreenContent2(
    private val showOverride: Boolean,
    private val visibleState: MutableState<*>,
    private val insets: WindowInsets,
    private val scrollBehavior: TopAppBarScrollBehavior,
    private val titleRes: Int?,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val items: List<*>,
    private val searchState: MutableState<*>,
    private val onSearch: Function1<*, *>,
    private val navController: NavHostController,
    private val drawerState: DrawerState,
    private val currentEntry: MutableState<*>,
    private val focus1: FocusRequester,
    private val focus2: FocusRequester,
    private val focus3: FocusRequester,
    private val navigationFocus: FocusRequester,
    private val showHistory: Boolean,
    private val playerState: FastScrollState,
    private val actionsFocus: FocusRequester,
    private val boxScope: BoxScope,
    private val searchEnabled: Boolean,
    private val query: TextFieldValue,
    private val onQueryChange: Function1<*, *>,
    private val onQuerySubmit: Function1<*, *>,
    private val focus6: FocusRequester,
    private val focus7: FocusRequester,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            // The search bar (AnimatedVisibilityContent2) takes the top bar's place while the search is open, on the
            // search tab and on its results.
            val searchActive = searchState as MutableState<Boolean>
            Box {
                AnimatedVisibility(visibleState.value as Boolean && !searchBarShown(navController, searchActive)) { TopBar(this) }
                AnimatedVisibility(searchBarShown(navController, searchActive)) { SearchBar(this) }
            }
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** The code's top bar, AnimatedVisibilityContent, with the arguments the code's ScreenContent2 gives it. */
    @Composable
    private fun TopBar(visibility: AnimatedVisibilityScope) {
        AnimatedVisibilityContent(insets, scrollBehavior, titleRes, activity, scope, items, searchState, onSearch as (Any?) -> Unit,
            navController, drawerState, currentEntry, focus1, focus2, focus3, navigationFocus, showHistory, playerState, actionsFocus)
            .invoke(visibility, currentComposer, 0)
    }

    /** The code's search bar, AnimatedVisibilityContent2, with the arguments the code's ScreenContent2 gives it. */
    @Composable
    private fun SearchBar(visibility: AnimatedVisibilityScope) {
        AnimatedVisibilityContent2(boxScope, searchEnabled, query, onQueryChange as (Any?) -> Any?, onQuerySubmit as (Any?) -> Any?,
            onSearch as (Any?) -> Any?, focus6, focus7, searchState as MutableState<Any?>, items as List<Any?>, navController, scope,
            drawerState, currentEntry as MutableState<Any?>).invoke(visibility, currentComposer, 0)
        // The field frees or moves focus to focus7 whenever its own focus changes: it is attached here too, so that it is
        // set up while the bar's list is not shown.
        Spacer(Modifier.focusRequester(focus7))
    }
}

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
