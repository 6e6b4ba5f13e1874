package app.core4

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.ui.platform.LocalDensity
import app.config.ThemeColors
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.testTag
import app.theme.defaultChipColors
import app.topbar.TopBarTitleContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.player2.MiniPlayerHeight
import app.player2.PlayerScreen
import app.player2.progress
import app.ui.rememberBottomSheetState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.focus.FocusRequester
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.launch
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.artist.rememberPreference
import app.settings.ArtistDetailsAction
import app.settings.PreferenceKeys
import app.ui2.HomeTab
import app.ui2.TabItem
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.prefs.HomeViewModel2
import app.settings.StartScreen
import ui.NoticeHost
import ui.OverlayHost

/**
 * MainActivity's content as far as the main-screen tree builds: a Material theme (light or dark with the system),
 * the top bar (TopBar: the code's title, colours and navigation icon click), the code's NavHost box TabRowContent (graph ArtistDetailsAction kind 16, start route
 * "home", the tabs' slide transitions WhitelistActions kinds 5-8), and
 * the bottom bar with the tabs of the stored bottom-navigation list (PreferenceKeys.bottomNavItemsKey, default
 * "home,search,library") whose routes the graph holds; the tab of the current route is selected, a click navigates
 * to its route the way a bottom bar does (single top, back to the start destination, state saved). New intents go
 * to MainActivity.handleIntent through IntentHandler, the intent that started the window to routeDeepLinkIntent
 * (MainActivityTask kind 0).
 * SecureFlagCoroutine sets FLAG_SECURE from the "disable screenshot" setting and the bars' icons from dark mode.
 * Over the NavHost, MainScreenContent's own hosts (ui.OverlayHost, ui.NoticeHost) show the menu sheet and the dialogs
 * the screens open through LocalMenuState / LocalDialogState.
 *
 * The code's own tree (ComposeBlock kind 16 → MainContentLambda → MainScreenContent, MainScaffold, ScreenContent,
 * with TabRowContent inside) takes this place once it compiles: MainContentLambda is missing from the code, the others wait in
 * src/pending.
 */
class MainWindow(private val activity: MainActivity) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(activity) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
private fun Content(activity: MainActivity) {
    val colors = if (isSystemInDarkTheme()) darkColorScheme() else lightColorScheme()
    // MainContentLambda's locals that the menus and dialogs read: the database, the download controller, the player.
    val injected: Array<androidx.compose.runtime.ProvidedValue<*>> = if (!activity.injected) emptyArray() else
        arrayOf(LocalDatabase provides activity.database, LocalDownloadUtil provides activity.stateHolder)
    CompositionLocalProvider(LocalPlayerConnection provides activity.playerConnection.value, *injected) {
    MaterialTheme(colorScheme = colors) {
        val navController = rememberNavController()
        val topLevelScroll = TopAppBarDefaults.enterAlwaysScrollBehavior()
        val nestedScroll = TopAppBarDefaults.pinnedScrollBehavior()
        DisposableEffect(navController) {
            val handler = IntentHandler(activity, navController)
            activity.addOnNewIntentListener(handler)
            onDispose { activity.removeOnNewIntentListener(handler) }
        }
        // SecureFlagCoroutine: FLAG_SECURE follows the "disable screenshot" setting (mode 0), the system bars'
        // icons follow dark mode (mode 1).
        val disableScreenshot = rememberPreference(PreferenceKeys.miscToggleKey, false).value
        LaunchedEffect(disableScreenshot) {
            (SecureFlagCoroutine(activity, null) as suspend (Boolean) -> Unit).invoke(disableScreenshot)
        }
        val dark = isSystemInDarkTheme()
        LaunchedEffect(dark) {
            (SecureFlagCoroutine(activity, dark, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        val storedTabs = rememberPreference(PreferenceKeys.bottomNavItemsKey, TabItem.DEFAULT_ITEMS).value
        // TabRowContent's inputs: the tabs (its transitions slide by their order), the focus requesters of the NavHost
        // box and of the top bar above it, the current back-stack entry, the activity's HomeViewModel2.
        val tabs = remember(storedTabs) { TabItem.fromPreference(storedTabs) }
        val boxFocus = remember { FocusRequester() }
        val topBarFocus = remember { FocusRequester() }
        val currentEntry = remember { mutableStateOf<NavBackStackEntry?>(null) }
        LaunchedEffect(navController) { navController.currentBackStackEntryFlow.collect { currentEntry.value = it } }
        val appContext = LocalContext.current.applicationContext
        val homeModel: HomeViewModel2 = viewModel(factory = viewModelFactory { initializer { homeViewModel(appContext) } })
        // MainScreenContent's modal drawer (gestures off): DrawerContent = TopBarContent, the sheet around
        // AccountDrawerContent (app name and version, the account entry, one entry per tab, history, settings).
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val searchActive = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val accountSheet = remember { mutableStateOf(false) }
        val avatar = remember { mutableStateOf<String?>(null) }
        val drawerFocus = remember { FocusRequester() }
        val drawerScroll = rememberScrollState()
        val drawer = DrawerContent(
            { _: Any? -> }, accountSheet, currentEntry, avatar, topLevelScroll, tabs, navController,
            scope, drawerFocus, drawerScroll, drawerState, auth.isLoggedIn(), false,
        ) as (Composer, Int) -> Unit
        ModalNavigationDrawer(
            drawerContent = {
                // The closed sheet stays composed off-screen; its texts leave the semantics tree until it opens.
                Box(if (drawerState.isClosed) Modifier.clearAndSetSemantics {} else Modifier) { drawer(currentComposer, 0) }
            },
            drawerState = drawerState,
            gesturesEnabled = false,
        ) {
        Scaffold(
            modifier = Modifier.nestedScroll(topLevelScroll.nestedScrollConnection),
            topBar = {
                // The search bar (MainSearchBar, AnimatedVisibilityContent2's) takes the top bar's place while the search
                // is open, on the search tab and on its results.
                Box {
                    if (!searchBarShown(navController, searchActive)) TopBar(activity, navController, tabs, topLevelScroll, Modifier.focusRequester(topBarFocus), drawerState, searchActive)
                    MainSearchBar(activity, navController, tabs, searchActive, drawerState)
                }
            },
            bottomBar = { PlayerBox(navController, tabs) },
        ) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // The screens pad their lists by LocalPlayerAwareWindowInsets; here the scaffold has already
                // padded the NavHost by the bars, so the screens get no further insets.
                CompositionLocalProvider(LocalPlayerAwareWindowInsets provides WindowInsets(0, 0, 0, 0)) {
                    // The code's NavHost box (graph ArtistDetailsAction kind 16, start route from the start screen: home).
                    TabRowContent(boxFocus, topBarFocus, null, StartScreen.HOME, tabs, false, topLevelScroll, nestedScroll,
                        navController, activity, homeModel, currentEntry).invoke(padding, currentComposer, 0)
                }
                // MainActivityTask kind 0, once the NavHost has set its graph: the intent kept while the tree was not
                // up (else the activity's own) is routed.
                LaunchedEffect(navController) { MainActivityTask(0, activity, navController).run() }
                // MainScreenContent's hosts: the menu sheet (LocalMenuState) and the dialogs (LocalDialogState)
                // the screens open.
                OverlayHost.show(Modifier, OverlayHost.local.current, 0L, currentComposer, 0)
                NoticeHost.show(Modifier, NoticeHost.local.current, 0L, currentComposer, 0)
            }
        }
        }
    }
    }
}

/**
 * SelectionContent's player box (the scaffold's bottom bar in the code's tree): once a song is loaded, the player
 * sheet (`app.player2.PlayerComponents.PlayerScreen`, its state a FastScrollState from `rememberBottomSheetState`;
 * collapsed it is the mini player above the tabs, expanded the whole window), the tabs sliding down as it expands
 * (OffsetModifierLambda). SelectionContent itself waits on ComposeContentLambda (its kind 13 draws the tabs).
 */
@Composable
private fun PlayerBox(navController: NavHostController, tabs: List<TabItem>) {
    val loaded = LocalPlayerConnection.current?.mediaMetadata?.collectAsState()?.value != null
    BoxWithConstraints(contentAlignment = Alignment.BottomCenter) {
        val tabsHeight = ThemeColors.TOP_INSET.dp
        val sheet = rememberBottomSheetState(dismissedBound = 0.dp, expandedBound = maxHeight, collapsedBound = MiniPlayerHeight + tabsHeight)
        if (loaded) PlayerScreen(sheet, navController, isFullScreen = false, showSpeedOverride = null)
        // SelectionContent's offset of the tabs (OffsetModifierLambda): down by the sheet's progress, all the way once
        // it is expanded; the tabs are always shown here (their height state stays ThemeColors.TOP_INSET, no extra).
        val density = LocalDensity.current
        val barHeight = remember { mutableStateOf<Any?>(tabsHeight) }
        val offset = remember(sheet, density) { OffsetModifierLambda(true, sheet, density, 0f, barHeight) }
        Box(Modifier.offset(offset)) { BottomBar(navController, tabs) }
    }
}

/**
 * The top bar as far as the code's own (AnimatedVisibilityContent) builds: its title (TopBarTitleContent kind 21; the
 * title id of the code's caller, MainContentLambda, is missing: null, the app's name), its colours (defaultChipColors)
 * and its navigation icon's click (DismissLambda kind 0: with the search open it closes the search, on a tab it opens
 * the drawer, over the tabs it pops the back stack). The icon drawn here stands for SortMenuLambda kind 6 (the menu
 * on a tab, else the back arrow), which waits in src/pending with AlbumScreenContent; the actions (TopAppBarActions)
 * wait too.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBar(activity: MainActivity, navController: NavHostController, tabs: List<TabItem>, scroll: TopAppBarScrollBehavior, modifier: Modifier, drawerState: DrawerState, searchActive: androidx.compose.runtime.MutableState<Boolean>) {
    val scope = rememberCoroutineScope()
    val entry by navController.currentBackStackEntryAsState()
    val onTab = tabs.any { it.route == entry?.destination?.route }
    val title = remember(activity, scope) { TopBarTitleContent(21, null, activity, scope) }
    TopAppBar(
        title = { title(currentComposer, 0) },
        modifier = modifier,
        navigationIcon = {
            val onSearchActive: (Any?) -> Unit = { searchActive.value = it as Boolean }
            IconButton(
                onClick = { DismissLambda(onSearchActive, onTab, navController, scope, searchActive, drawerState, 0).invoke() },
                modifier = Modifier.testTag("topBarNavigation"),
            ) {
                val menu = onTab && !searchActive.value
                Icon(painterResource(if (menu) R.drawable.menu else R.drawable.arrow_back), contentDescription = if (menu) stringResource(R.string.open_drawer) else null)
            }
        },
        colors = defaultChipColors(currentComposer),
        scrollBehavior = scroll,
    )
}

/** The bottom tabs: those of [tabs] whose route the graph holds, the current route's tab selected. */
@Composable
private fun BottomBar(navController: NavHostController, tabs: List<TabItem>) {
    val entry by navController.currentBackStackEntryAsState()
    // The graph is set once the NavHost has composed; its start entry is then on the back stack.
    val current = entry ?: return
    val shown = tabs.filter { navController.graph.findNode(it.route) != null }
    NavigationBar {
        for (tab in shown) {
            val selected = current.destination.route == tab.route
            NavigationBarItem(
                selected = selected,
                onClick = { if (!selected) navigateToTab(navController, tab.route) },
                icon = { Icon(painterResource(if (selected) tab.selectedIconRes else tab.iconRes), contentDescription = null) },
                label = { Text(stringResource(tab.titleRes)) },
            )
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
