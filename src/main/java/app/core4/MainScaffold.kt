/*
 * Holds every value the main screen's scaffold needs and, when the composer calls it, hands them
 * all to ScreenContent and runs the lambda ScreenContent returns with the same composer and
 * changed bits. The values are fixed when the object is built, so a changed input reaches the
 * scaffold only through a new MainScaffold or through the states it holds (the MutableStates,
 * State, DrawerState and scroll behaviours), which ScreenContent reads as it composes.
 * Wildcard-typed states and functions are stored as given and narrowed only at the call.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.core4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DrawerState
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.prefs.HomeViewModel2
import app.settings.StartScreen
import app.ui.FastScrollState
import com.talvito.ellavan.MainActivity
import kotlinx.coroutines.CoroutineScope

/**
 * The drawer's content slot of MainScreenContent: the scaffold (ScreenContent: top bar, NavHost, player and
 * bottom bar), built from MainScreenContent's values in ScreenContent's order.
 */
class MainScaffold(
    private val focusRequester: FocusRequester,
    private val drawerState: DrawerState,
    private val topLevelScrollBehavior: TopAppBarScrollBehavior,
    private val showSearchBar: Boolean,
    private val searchActiveState: MutableState<*>,
    private val topBarInsets: WindowInsets,
    private val titleId: Int?,
    private val activity: MainActivity,
    private val scope: CoroutineScope,
    private val tabs: List<*>,
    private val searchExpandedState: MutableState<*>,
    private val onSearch: Function1<*, *>,
    private val navController: NavHostController,
    private val backStackEntryState: MutableState<*>,
    private val focus1: FocusRequester,
    private val focus2: FocusRequester,
    private val focus3: FocusRequester,
    private val focus4: FocusRequester,
    private val isLandscape: Boolean,
    private val playerSheetState: FastScrollState,
    private val focus5: FocusRequester,
    private val boxScope: BoxScope,
    private val searchEnabled: Boolean,
    private val query: TextFieldValue,
    private val onQueryChange: Function1<*, *>,
    private val onSearchSubmit: Function1<*, *>,
    private val focus6: FocusRequester,
    private val focus7: FocusRequester,
    private val playerFlag: Boolean,
    private val barColor: Long,
    private val barHeight: Float,
    private val extraHeight: Float,
    private val offsetEnabled: Boolean,
    private val offsetState: State<*>,
    private val bottomItems: List<*>,
    private val savedStartScreen: StartScreen?,
    private val defaultStartScreen: StartScreen,
    private val nestedScrollBehavior: TopAppBarScrollBehavior,
    private val homeViewModel: HomeViewModel2,
) : (Composer, Int) -> Unit {
    // A fresh ScreenContent is built on every call and nothing is remembered here, so anything
    // that must survive recomposition has to live in the states passed in.
    override fun invoke(composer: Composer, changed: Int) {
        // Arguments are positional, so their order must match ScreenContent's parameter list
        // exactly: the eight FocusRequesters share one type, as do the two
        // TopAppBarScrollBehaviors, and swapping two of them still compiles. The casts to Any?
        // type arguments are unchecked and cannot fail here under erasure; a state or function of
        // the wrong type fails only where its value is used.
        ScreenContent(
            focusRequester, drawerState, topLevelScrollBehavior, showSearchBar, searchActiveState as MutableState<Any?>,
            topBarInsets, titleId, activity, scope, tabs, searchExpandedState as MutableState<Any?>,
            onSearch as Function1<Any?, Any?>, navController, backStackEntryState as MutableState<Any?>,
            focus1, focus2, focus3, focus4, isLandscape, playerSheetState, focus5, boxScope, searchEnabled, query,
            onQueryChange as Function1<Any?, Any?>, onSearchSubmit as Function1<Any?, Any?>, focus6, focus7, playerFlag,
            barColor, barHeight, extraHeight, offsetEnabled, offsetState, bottomItems, savedStartScreen, defaultStartScreen,
            nestedScrollBehavior, homeViewModel,
        ).invoke(composer, changed)
    }
}
