// Missing from the code (its caller, ComposeBlock kind 16, is the app theme): written from MainScreenContent's
// forty-six arguments and what the tree under it reads (MainScaffold, ScreenContent, TabRowContent, DrawerContent).
@file:OptIn(ExperimentalMaterial3Api::class)
@file:Suppress("UNCHECKED_CAST")

package main

import app.artist.CacheTrimLambda
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Spacer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.luminance
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.rememberNavController
import app.artist.rememberPreference
import app.config.ThemeColors
import app.core4.appComponent
import app.core4.homeViewModel
import app.core4.IntentHandler
import app.core4.LocalDatabase
import app.core4.LocalDownloadUtil
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalPlayerConnection
import app.core4.MainActivityTask
import app.core4.MainScreenContent
import app.core4.searchBarShown
import app.core4.OnboardingCheckEffect
import app.core4.UpdateNotifier
import app.ui.UiComponentsKt
import com.talvito.ellavan.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.artist.PlayerState
import app.artist.dataStore
import app.artist.get
import app.search.extractQuery
import app.onboarding.OnboardingFiltersScreen
import app.prefs.SetBooleanPrefAction
import viewmodels.OnboardingViewModel
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.launch
import com.talvito.ellavan.auth.UserAuthManager
import com.talvito.ellavan.auth.WebViewGoogleAuthManager
import com.talvito.ellavan.sync.UserPreferencesRepository
import app.core4.SecureFlagCoroutine
import app.player2.MiniPlayerHeight
import app.prefs.HomeViewModel2
import app.settings.PreferenceKeys
import app.settings.StartScreen
import app.ui.rememberBottomSheetState
import app.ui2.TabItem
import com.talvito.ellavan.MainActivity
import constants.AppBarHeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import updates.ReleaseNotes

/**
 * The content of the app theme that ComposeBlock kind 16 sets up: MainContentLambda(activity, pureBlack,
 * playerBackground, 0). It makes the main screen's state (the NavHost's controller, the drawer, the top bar's scroll
 * behaviours, the player sheet, the stored tabs and start screen, the search's states, the snackbar host, the focus
 * requesters, the home view model), provides the locals the screens read (database, download controller, sync utils, player
 * connection, the player-aware insets) and shows MainScreenContent. Beside it run the window's effects: new intents
 * to MainActivity.handleIntent (IntentHandler), the start intent's route (MainActivityTask kind 0), FLAG_SECURE and
 * the bars' icons (SecureFlagCoroutine).
 */
class MainContentLambda(
    private val activity: MainActivity,
    private val pureBlack: Boolean,
    private val playerBackground: Boolean,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { Content(activity) }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}

@Composable
private fun Content(activity: MainActivity) {
    val injected: Array<androidx.compose.runtime.ProvidedValue<*>> = if (!activity.injected) emptyArray() else
        arrayOf(LocalDatabase provides activity.database, LocalDownloadUtil provides activity.stateHolder, app.core4.LocalSyncUtils provides activity.syncUtils)
    val connection = activity.playerConnection.value
    val loaded = connection?.mediaMetadata?.collectAsState()?.value != null
    // The screens pad their lists by the top bar above and, below, the tabs and the mini player while a song is loaded.
    val bottomInset = ThemeColors.TOP_INSET.dp + if (loaded) MiniPlayerHeight else 0.dp
    val insets = WindowInsets(top = AppBarHeight.dp, bottom = bottomInset)
    CompositionLocalProvider(LocalPlayerConnection provides connection, LocalPlayerAwareWindowInsets provides insets, *injected) {
        val navController = rememberNavController()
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
        val dark = MaterialTheme.colorScheme.background.luminance() < 0.5f
        LaunchedEffect(dark) {
            (SecureFlagCoroutine(activity, dark, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        // MainActivityTask kind 0: the intent kept while the tree was not up (else the activity's own) is routed
        // once the NavHost (composed inside the scaffold, after this effect starts) has its graph.
        LaunchedEffect(navController) {
            navController.currentBackStackEntryFlow.first()
            MainActivityTask(0, activity, navController).run()
        }

        val storedTabs = rememberPreference(PreferenceKeys.bottomNavItemsKey, TabItem.DEFAULT_ITEMS).value
        val tabs = remember(storedTabs) { TabItem.fromPreference(storedTabs) }
        val blockPodcasts = rememberPreference(PreferenceKeys.PODCASTS_DISABLED, false).value
        val currentEntry = remember { mutableStateOf<NavBackStackEntry?>(null) }
        LaunchedEffect(navController) { navController.currentBackStackEntryFlow.collect { currentEntry.value = it } }
        val onTab = tabs.any { it.route == currentEntry.value?.destination?.route }

        val appContext = LocalContext.current.applicationContext
        val homeModel: HomeViewModel2 = viewModel(factory = viewModelFactory { initializer { homeViewModel(appContext) } })
        val drawerState = rememberDrawerState(DrawerValue.Closed)
        val scope = rememberCoroutineScope()
        // OnboardingCheckEffect: on a first start (setup not complete, no song playing) the onboarding filters screen
        // shows over the main screen and MainStartupJob kinds 6 and 7 run; its Continue stores setup as complete.
        val onboarding = remember { mutableStateOf(false) }
        val playerReady = remember { mutableStateOf(PlayerState(false)) }
        playerReady.value = PlayerState(loaded)
        val onboardingChecking = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            val setupComplete = activity.dataStore.data.first()[PreferenceKeys.setupComplete] ?: false
            (OnboardingCheckEffect(setupComplete, { show: Any? -> onboarding.value = show as Boolean }, scope, false, false,
                { _: Any? -> }, playerReady, onboardingChecking, activity, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
        val topLevelScroll = TopAppBarDefaults.enterAlwaysScrollBehavior()
        val nestedScroll = TopAppBarDefaults.pinnedScrollBehavior()
        val snackbarHost = remember { SnackbarHostState() }
        // The update notice: the update check at start (App.checkForUpdate) leaves a newer release in App.updateState,
        // which UpdateNotifier takes (a release opens the update dialog, a nightly shows its snackbar once).
        val updateTitle = remember { mutableStateOf("") }
        val updateMessage = remember { mutableStateOf("") }
        val updateMandatory = remember { mutableStateOf(false) }
        val updateVisible = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            withContext(Dispatchers.IO) { App.checkForUpdate(activity) }
            App.updateState.get()?.let { UpdateNotifier(activity, snackbarHost, updateTitle, updateMessage, updateMandatory, updateVisible).emit(it) }
        }
        // The content whitelist's sync as the window starts (nothing of the code starts it): CacheTrimLambda unforced,
        // its own version check decides whether the list is downloaded again.
        LaunchedEffect(Unit) { withContext(Dispatchers.IO) { CacheTrimLambda(activity.syncUtils, false)(this) } }
        val accountSheet = remember { mutableStateOf(false) }
        val avatar = remember { mutableStateOf<String?>(null) }
        val topBarVisible = remember { mutableStateOf(true) }
        val searchOpen = remember { mutableStateOf(false) }
        val query = remember { mutableStateOf(TextFieldValue()) }
        // The results route shows its query in the search field.
        LaunchedEffect(currentEntry.value) {
            val entry = currentEntry.value?.takeIf { it.destination.route == "search/{query}" } ?: return@LaunchedEffect
            val shown = entry.arguments?.getString("query") ?: return@LaunchedEffect
            if (query.value.text != shown) query.value = TextFieldValue(shown, TextRange(shown.length))
        }
        // The search field's callbacks (AnimatedVisibilityContent2's): a typed value; the clear button (CallbackLambda
        // kind 8) passes false, which empties the field. Submitting: a blank query is refused (extractQuery); else the
        // search closes, the query is kept in the search history unless the history is paused (MainActivityTask kind 1)
        // and `search/{query}` opens.
        val onQueryChange = { value: Any? -> query.value = value as? TextFieldValue ?: TextFieldValue() }
        val onQuerySubmit = onQuerySubmit@{ text: Any? ->
            val submitted = extractQuery(mutableStateOf(text as String)) ?: return@onQuerySubmit
            searchOpen.value = false
            query.value = TextFieldValue(submitted, TextRange(submitted.length))
            scope.launch(Dispatchers.IO) {
                if (!activity.dataStore.get(PreferenceKeys.searchHistoryToggleKey, false)) MainActivityTask(1, activity, submitted).run()
            }
            navController.navigate("search/${Uri.encode(submitted)}")
        }
        val releaseNotes = remember { mutableStateOf<ReleaseNotes?>(null) }
        val barHeight = remember { mutableStateOf(ThemeColors.TOP_INSET.dp) }
        val focus = remember { List(10) { FocusRequester() } }
        val drawerScroll = rememberScrollState()
        val landscape = LocalConfiguration.current.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE
        // The strip under the tabs: the bar's colour, as high as the system's navigation bar.
        val barColor = MaterialTheme.colorScheme.surfaceContainer.value.toLong()
        val density = LocalDensity.current
        val navigationBarHeight = with(density) { WindowInsets.navigationBars.getBottom(density).toDp().value }
        // The search callback (MainScaffold's onSearch, the drawer's too): opens or closes the search.
        val onSearch = { open: Any? -> searchOpen.value = open as Boolean }
        // The code's ScreenContent2 shows the top bar while topBarVisible and the search bar while the search is open or
        // its override is set: the search bar shows while the search is open, on the search tab and on its results, and
        // the top bar meanwhile hides. A page that draws a top bar of its own shows it: the main bar hides there too.
        val searchShown = searchBarShown(navController, searchOpen)
        val mainBarPage = keepsMainTopBar(currentEntry.value?.destination?.route)
        LaunchedEffect(searchShown, mainBarPage) { topBarVisible.value = !searchShown && mainBarPage }
        BoxWithConstraints {
            // The player sheet stays dismissed (drawn nowhere) until a song is loaded, then rests collapsed over the tabs.
            val sheet = rememberBottomSheetState(dismissedBound = 0.dp, expandedBound = maxHeight, collapsedBound = if (loaded) MiniPlayerHeight + ThemeColors.TOP_INSET.dp else 0.dp)
            MainScreenContent(
                drawerState, scope, blockPodcasts, onTab, sheet, LocalContext.current, this,
                WindowInsets(bottom = bottomInset), snackbarHost, navController, homeModel, activity, drawerScroll,
                auth.isLoggedIn(), false, tabs, accountSheet, avatar, focus[0], onSearch, topLevelScroll,
                currentEntry, searchShown, topBarVisible, TopAppBarDefaults.windowInsets, null, searchOpen,
                focus[1], focus[2], focus[3], focus[4], true, focus[5], landscape, query.value,
                onQueryChange, onQuerySubmit,
                focus[6], focus[7], false, barColor, navigationBarHeight, 0f, true, barHeight, tabs,
                StartScreen.HOME, StartScreen.HOME, nestedScroll, releaseNotes,
            ).invoke(currentComposer, 0)
            // The search field frees focus7 (its list's) whenever its own focus changes, and the list is composed only
            // while the bar is expanded: focus7 is attached here too, so that it is set up while the list is not shown.
            Spacer(Modifier.focusRequester(focus[7]))
            if (onboarding.value) Onboarding(activity, onboarding)
            if (updateVisible.value) UiComponentsKt.ShowUpdateDialog(navController, { updateVisible.value = false }, updateTitle.value, currentComposer, 0)
        }
    }
}

/**
 * The routes (up to their first '/' or '?') of the pages over the tabs that draw no top bar of their own: an album, the
 * search results, the history and the statuses' players. Over them and the tabs the main top bar shows (with the back
 * arrow off the tabs); every other page (an artist, a podcast, a channel, the playlists, the settings, downloads,
 * explore, sign-in...) draws its own bar, which the main bar would cover.
 */
private val mainTopBarPages = setOf("album", "search", "history", "story", "saved_status")

internal fun keepsMainTopBar(route: String?) =
    route == null || TabItem.forRoute(route) != null || route.substringBefore('/').substringBefore('?') in mainTopBarPages

/** The onboarding filters screen: Continue stores setup as complete (SetBooleanPrefAction) and closes it, Back closes it. */
@Composable
private fun Onboarding(activity: MainActivity, shown: MutableState<Boolean>) {
    val appContext = LocalContext.current.applicationContext
    val model: OnboardingViewModel = viewModel(factory = viewModelFactory { initializer { onboardingViewModel(appContext) } })
    val scope = rememberCoroutineScope()
    OnboardingFiltersScreen({ shown.value = false }, {
        scope.launch {
            activity.dataStore.edit(SetBooleanPrefAction(2, null) as suspend (MutablePreferences) -> Unit)
            shown.value = false
        }
    }, model, true)
}

fun onboardingViewModel(context: Context): OnboardingViewModel {
    val component = appComponent(context)
    return OnboardingViewModel(
        component.authManagerProvider.get() as UserAuthManager,
        component.webViewGoogleAuthProvider.get() as WebViewGoogleAuthManager,
        component.userPreferencesRepositoryProvider.get() as UserPreferencesRepository,
    )
}
