/*
 * Builds the settings screen as one scrolling column of titled row groups, most rows bound to a
 * stored preference, plus a sync status card, an optional sync dialog and a top bar with a back
 * button. Sign-in and sync values come from three AccountSyncViewModel flows and three local
 * states that restoreSyncInfo receives when the screen first composes. The flag showSyncDialog
 * ties these parts together: the activity-result handler and the card's onSignIn set it true,
 * onDismiss sets it false, a keyed effect reruns CountdownCoroutine on each change, and the dialog
 * exists only while it is true. SyncStatusBar passes its inputs on to SettingsContent inside a
 * card.
 */
@file:JvmName("SettingsScreenKt2")

package app.settings

import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material3.TopAppBarScrollBehavior
import com.talvito.ellavan.R
import com.talvito.ellavan.auth.AuthState
import com.talvito.ellavan.sync.SyncState
import com.talvito.ellavan.sync.SyncStatus
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import androidx.navigation.NavHostController
import mi.launch
import app.ui.showDialog
import app.ui.showHeader
import app.ui.showRows
import app.ui.topBarColors
import app.core4.LocalWindowInsets
import app.settings.AlbumsTabKey
import app.settings.BrowseListKey
import app.settings.HomeScreenKey
import app.settings.ListingMode
import app.settings.PlayerConstantsKey
import app.settings.PlaylistSortKey
import app.settings.PlaylistSortOrderKey
import app.settings.SelectedFilterKey
import app.settings.ShowLyricsKey
import app.settings.SystemLanguageKey
import app.settings.ThemeKey
import app.settings.TopBarStateKey

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsScreen(
    navController: NavHostController,
    sliderState: TopAppBarScrollBehavior,
    viewModel: AccountSyncViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val coroutine = rememberCoroutineScope()

    // Until each flow emits, the screen renders with these initial values: Loading, IDLE and
    // NEVER_SYNCED.
    val authState by viewModel.authState.collectAsState(initial = AuthState.Loading)
    val syncStatus by viewModel.syncState.collectAsState(initial = SyncState.IDLE)
    val syncStatus2 by viewModel.syncStatus.collectAsState(initial = SyncStatus.NEVER_SYNCED)
    // These three states are handed to restoreSyncInfo and reach the card as isRestoring,
    // restoredDeviceId and hasPendingOperations; showImportConfirm also feeds isSignedOut and
    // SyncDialogButtons.
    val syncing = remember { mutableStateOf(false) }
    val retrieveSyncing = remember { mutableStateOf<String?>(null) }
    val showImportConfirm = remember { mutableStateOf(false) }

    // Keyed on Unit, this runs once when the screen enters composition, is not repeated on
    // recomposition, and is cancelled when the screen leaves.
    LaunchedEffect(Unit) {
        viewModel.restoreSyncInfo(syncing, retrieveSyncing, showImportConfirm)
    }

    val showSyncDialog = remember { mutableStateOf(false) }
    // Starts at 0 and is shared by CountdownCoroutine, SyncDialogButtons and SyncDialogContent.
    val selectedDeviceId = remember { mutableStateOf(0) }
    // Recomputed on each recomposition: true only when showImportConfirm is false and the user is
    // not signed in, so a signed-out user with showImportConfirm true gives false.
    val isSignedOut = !showImportConfirm.value && !authState.isSignedIn

    // When the launched activity returns, handleSignInResult is called first and only then is the
    // dialog flag set, both inside the block passed to launch on the screen's scope.
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        coroutine.launch {
            viewModel.handleSignInResult(result)
            showSyncDialog.value = true
        }
    }

    // Each pair gives a current value and the setter that the rows below receive together; local
    // names do not always match their keys, e.g. showCovers reads PlaylistSortOrderKey with the
    // default "50".
    val (showPicker, onShowPickerChange) = rememberPreference(SystemLanguageKey, defaultValue = "SYSTEM_DEFAULT")
    val (theme, onThemeChange) = rememberPreference(ThemeKey, defaultValue = "system")
    val (selectedTheme, onSelectedThemeChange) = rememberPreference(SelectedFilterKey, defaultValue = "system")
    val (showAlbumsTab, onShowAlbumsTabChange) = rememberPreference(AlbumsTabKey, defaultValue = true)
    val (showCovers, onShowCoversChange) = rememberPreference(PlaylistSortOrderKey, defaultValue = "50")
    val (showLyrics, onShowLyricsChange) = rememberEnumPreference(
        PlaylistSortKey,
        defaultValue = ListingMode.QUICK_PICKS
    )

    // Only the value is taken, so the screen reads BrowseListKey but keeps no setter for it; the
    // filter rows get it as a plain argument.
    val showQueue = rememberPreference(BrowseListKey, defaultValue = true).value
    val (allowExplicit, onAllowExplicitChange) = rememberPreference(ShowLyricsKey, defaultValue = false)
    val (allowKids, onAllowKidsChange) = rememberPreference(PlayerConstantsKey, defaultValue = false)
    val (allowAds, onAllowAdsChange) = rememberPreference(HomeScreenKey, defaultValue = false)
    val (allowMature, onAllowMatureChange) = rememberPreference(TopBarStateKey, defaultValue = false)

    // Restarts, cancelling any running pass, whenever one of these four values changes; allowKids
    // is not a key, so toggling it does not rerun the job.
    LaunchedEffect(showQueue, allowExplicit, allowAds, allowMature) {
        ContentFilterUpdateJob(showQueue, allowExplicit, allowAds, allowMature).updateContentFilterState()
    }

    // Runs again on every change of the dialog flag, both on opening and on closing, cancelling
    // the previous run.
    LaunchedEffect(showSyncDialog.value) {
        CountdownCoroutine(showSyncDialog, selectedDeviceId)
    }

    // Insets come from LocalWindowInsets, and the whole column scrolls as one unit.
    Column(
        modifier = Modifier
            .windowInsetsPadding(LocalWindowInsets.current)
            .verticalScroll(rememberScrollState()),
    ) {
        showRows(
            stringResource(R.string.general),
            null,
            0f,
            null,
            listOf<@Composable (() -> Unit)?>(
                { SettingsPickerContent(theme, onThemeChange, 0) },
                { SettingsPickerContent(selectedTheme, onSelectedThemeChange, 1) },
            )
        )
        val sheetHeader = stringResource(R.string.app_language)
        // Exactly one row is added below depending on the API level, so the list is built step by
        // step rather than written as a literal.
        val headerList = mutableListOf<@Composable (() -> Unit)?>()

        // API 33 and above get ShareButtonContent in this section; older versions get
        // LanguagePickerContent with the SystemLanguageKey value and its setter.
        if (Build.VERSION.SDK_INT >= 33) {

            headerList.add {
                ShareButtonContent(0, context)

            }
        } else {
            headerList.add {
                LanguagePickerContent(showPicker, onShowPickerChange, context)


            }
        }
        showRows(sheetHeader, null, 0f, null, headerList)

        showRows(
            stringResource(R.string.lyrics),
            null, 0f, null,
            listOf<@Composable (() -> Unit)?>({ SettingsToggleLambda(showAlbumsTab, onShowAlbumsTabChange, 2) })
        )

        // The content-filter header is drawn directly, followed by the sync card and then an
        // untitled row group holding the filter rows.
        showHeader(stringResource(R.string.content_filters), null, null)
        // The card's onSignIn opens the sync dialog directly; its restore fields come from the two
        // states handed to restoreSyncInfo.
        SyncStatusBar(
            authState = authState,
            syncState = syncStatus,
            syncStatus = syncStatus2,
            isRestoring = syncing.value,
            restoredDeviceId = retrieveSyncing.value,
            onSignIn = {
                showSyncDialog.value = true
            },
            onSyncNow = {},
            onResetAccount = {},
            hasPendingOperations = showImportConfirm.value
        )

        // Each filter row gets showQueue and isSignedOut along with its own value and setter, so
        // all three change together when either shared value changes.
        showRows(
            null, null, 0f, null,
            rows = listOf<@Composable() (() -> Unit)?>(
                { ContentFiltersDescription() },
                { SettingsContent(allowExplicit, onAllowExplicitChange, showQueue, isSignedOut, 0) },
                { SettingsContent(allowAds, onAllowAdsChange, showQueue, isSignedOut, 1) },
                { SettingsContent(allowMature, onAllowMatureChange, showQueue, isSignedOut, 2) },
            ),
        )

        showRows(
            stringResource(R.string.recommendations),
            null, 0f, null,
            listOf<@Composable (() -> Unit)?>({ SettingsToggleLambda(allowKids, onAllowKidsChange, 3) })
        )

        // PlaylistSortOrderKey is edited through SettingsPickerContent with index 2, and
        // PlaylistSortKey through ListingModePickerContent with its ListingMode value.
        showRows(
            stringResource(R.string.misc),
            null, 0f, null,
            listOf<@Composable (() -> Unit)?>(
                { SettingsPickerContent(showCovers, onShowCoversChange, 2) },
                { ListingModePickerContent(showLyrics, onShowLyricsChange) },
            ),
        )
    }

    // The error state is remembered inside this branch, so it is dropped when the dialog closes
    // and starts false on each reopening; onDismiss also clears it before closing.
    if (showSyncDialog.value) {
        val error = remember { mutableStateOf(false) }
        // SyncDialogButtons gets the scope, the view model and the same mutable states the screen
        // reads, including showImportConfirm.
        showDialog(
            onDismiss = {
                error.value = false
                showSyncDialog.value = false
            },
            title = { SyncDialogTitle() },
            buttons = {
                SyncDialogButtons(
                    coroutine,
                    viewModel,
                    error,
                    showSyncDialog,
                    selectedDeviceId,
                    showImportConfirm
                )
            },
            horizontalAlignment = Alignment.Start,
            content = {
                SyncDialogContent(
                    error = error,
                    selectedDeviceId = selectedDeviceId
                )
            }
        )
    }

    // Emitted last and outside the scrolling column, so the bar does not scroll with the rows; its
    // back button receives navController.
    TopAppBar(
        title = { Text(stringResource(R.string.settings)) },
        navigationIcon = { NavigateBackButton(navController) },
        colors = topBarColors(),
    )
}

/**
 * Places the sync part of SettingsContent in a full-width card with 16 dp side padding and 8 dp
 * vertical padding.
 */
@Composable
fun SyncStatusBar(
    authState: AuthState,
    syncState: SyncState,
    syncStatus: SyncStatus,
    isRestoring: Boolean,
    restoredDeviceId: String?,
    onSignIn: () -> Unit,
    onSyncNow: () -> Unit,
    onResetAccount: () -> Unit,
    hasPendingOperations: Boolean,
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // Parameters are renamed on the way: isRestoring becomes effectiveRestored,
        // restoredDeviceId effectiveRestoredFrom, hasPendingOperations showSignInLayer, and
        // onSyncNow is wired to onRestoreClick.
        SettingsContent(
            effectiveRestored = isRestoring,
            effectiveRestoredFrom = restoredDeviceId,
            showSignInLayer = hasPendingOperations,
            onRestoreClick = onSyncNow,
            authState = authState,
            syncStatus = syncStatus,
            onSignInClick = onSignIn,
            syncState = syncState,
        )
    }
}

/** The setter of one of the screen's delegated boolean states (`app.ui.content.StateAction` kind 20 calls it). */
fun updateBoolean(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) { state.value = value }
