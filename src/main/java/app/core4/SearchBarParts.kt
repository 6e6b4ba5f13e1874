@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.core4

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Icon
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.artist.dataStore
import app.artist.get
import app.library.SongListContent2
import app.search.extractQuery
import app.settings.PreferenceKeys
import app.ui.DetailComponents
import app.ui.SearchBar
import app.ui2.TabItem
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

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

/**
 * The search bar in the interim ScreenContent2's top bar, as AnimatedVisibilityContent2 draws it (the code's SearchBar with
 * SearchLeadingIcon, SearchBarSlots.placeholder and SongListContent2 as its list), shown while the search is active
 * or on the search tab and its results (ScreenContent2 shows it on `searchActive || showSearchBar`).
 * AnimatedVisibilityContent2 itself waits in src/pending on app.actions.ComposeSwitchLambda (its kind 22 is the
 * clear button of the trailing slot), which compiles only whole.
 * Submitting (onSearch, the code's caller MainContentLambda is missing): a blank query is refused
 * (SearchScreenKt.extractQuery); else the search closes, the query is stored in the search history unless the
 * history is paused (MainActivityTask kind 1) and `search/{query}` opens.
 */
@Composable
internal fun MainSearchBar(
    activity: MainActivity,
    navController: NavHostController,
    tabs: List<TabItem>,
    searchActive: MutableState<Boolean>,
    drawerState: DrawerState,
) {
    val scope = rememberCoroutineScope()
    val entry by navController.currentBackStackEntryAsState()
    val route = entry?.destination?.route
    val query = remember { mutableStateOf(TextFieldValue()) }
    val currentEntry = remember { mutableStateOf<NavBackStackEntry?>(null) }
    currentEntry.value = entry
    // The results route shows its query in the field.
    LaunchedEffect(entry) {
        val shown = entry?.takeIf { route == "search/{query}" }?.arguments?.getString("query") ?: return@LaunchedEffect
        if (query.value.text != shown) query.value = TextFieldValue(shown, TextRange(shown.length))
    }
    val inputFocus = remember { FocusRequester() }
    val actionFocus = remember { FocusRequester() }
    val onQueryChange: (Any?) -> Unit = { query.value = it as TextFieldValue }
    val onActiveChange: (Any?) -> Unit = { searchActive.value = it as Boolean }
    val onSearch: (Any?) -> Unit = onSearch@{ text ->
        val submitted = extractQuery(mutableStateOf(text as String)) ?: return@onSearch
        searchActive.value = false
        query.value = TextFieldValue(submitted, TextRange(submitted.length))
        scope.launch(Dispatchers.IO) {
            if (!activity.dataStore.get(PreferenceKeys.searchHistoryToggleKey, false)) MainActivityTask(1, activity, submitted).run()
        }
        navController.navigate("search/${Uri.encode(submitted)}")
    }
    AnimatedVisibility(searchBarShown(navController, searchActive)) {
        Box(Modifier.fillMaxWidth().testTag("mainSearchBar")) {
            val leading = SearchLeadingIcon(tabs, searchActive, onActiveChange, navController, scope, drawerState, currentEntry)
            val results = SongListContent2(query.value, onQueryChange, navController, onSearch, onActiveChange, false, actionFocus, inputFocus)
            SearchBar(
                query = query.value,
                onQueryChange = onQueryChange,
                onSearch = onSearch,
                active = searchActive.value,
                onActiveChange = onActiveChange,
                modifier = Modifier.fillMaxWidth().padding(horizontal = if (searchActive.value) 0.dp else 16.dp),
                placeholder = SearchBarSlots.placeholder,
                leadingIcon = { leading(currentComposer, 0) },
                trailingIcon = null,
                colors = SearchBarDefaults.colors(),
                focusRequester = inputFocus,
                focusRequesterSecondary = actionFocus,
                content = { results(this, currentComposer, 0) },
            )
            // The field frees or moves focus to actionFocus (SearchBarSuggestions) whenever its own focus changes: it
            // is attached here too, after the bar, so that it is set up while the bar's list is not shown and stays
            // set up until the field has left the tree.
            Spacer(Modifier.focusRequester(actionFocus))
        }
    }
}

/** Whether the top bar gives way to the search bar: the search is open, or the search tab or its results are. */
@Composable
internal fun searchBarShown(navController: NavHostController, searchActive: MutableState<Boolean>): Boolean {
    val route = navController.currentBackStackEntryAsState().value?.destination?.route
    return searchActive.value || route == "search" || route?.startsWith("search/") == true
}
