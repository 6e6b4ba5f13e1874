/*
 * Draws the settings screen: a scrolling column of preference rows, an update-check flow with
 * result and download dialogs, a confirmation dialog for enabling auto-hide, and a top app bar.
 * All screen state lives in remembered Compose state, and preferences are read and written through
 * rememberPreference value and setter pairs. A check raises a busy flag, stores its
 * UpdateCheckResult and then sets showUpdateResult, which picks the dialog by result type.
 * Download progress flows into downloadState, and each change of it is passed to the downloader
 * together with the current file path.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.channel.UpdateChannel
import app.artist.DownloadState
import app.data.UpdateCheckResult
import app.artist.rememberPreference
import androidx.compose.material3.TopAppBarScrollBehavior
import app.prefs.PreferenceKeys
import app.theme.LocalContentPadding
import app.ui.AppDialog
import app.ui.FocusOnLaunch
import app.ui.SettingsGroup
import app.ui.SettingsTopPadding
import app.ui.UpdateAvailableDialog
import app.ui.topBarColors
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsNavHost(navController: k8.y_2, transport: TopAppBarScrollBehavior) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val (textSearchEnabled, setTextSearchEnabled) = rememberPreference(PreferenceKeys.TEXT_SEARCH_ENABLED, false)
    val (autoHideOnScroll, setAutoHideOnScroll) = rememberPreference(PreferenceKeys.AUTO_HIDE_ON_SCROLL, false)
    var showAutoHideDialog by remember { mutableStateOf(false) }
    // The channel is stored as an index, default 0, and mapped to an UpdateChannel on every
    // composition.
    val (updateChannelIndex, setUpdateChannelIndex) = rememberPreference(PreferenceKeys.UPDATE_CHANNEL, 0)
    val updateChannel = UpdateChannel.fromIndex(updateChannelIndex)
    var isCheckingForUpdates by remember { mutableStateOf(false) }
    var isCheckingPreRelease by remember { mutableStateOf(false) }
    var showUpdateResult by remember { mutableStateOf(false) }
    var updateCheckResult by remember { mutableStateOf<UpdateCheckResult?>(null) }
    var downloadState by remember { mutableStateOf<DownloadState>(DownloadState.Idle) }
    var downloadedFilePath by remember { mutableStateOf<String?>(null) }
    var statusMessage by remember { mutableStateOf<String?>(null) }
    // The callback is remembered so one lambda instance survives recompositions; it mirrors each
    // reported DownloadState and clears the saved file path whenever the state returns to Idle.
    val downloader = android.support.v4.media.session.c_2.u(
        updateChannel,
        remember {
            { state: DownloadState ->
                downloadState = state
                if (state == DownloadState.Idle) downloadedFilePath = null
            }
        },
    )
    // Read during composition, so this flag is the downloader's value as of the current
    // recomposition.
    val isDownloading = downloader.isDownloading.value
    val backFocus = remember { u1.y_2() }
    val firstItemFocus = remember { u1.y_2() }
    FocusOnLaunch(firstItemFocus)
    // Keyed on Unit, this runs once when the screen enters composition and seeds the status
    // message; the channel setter is handed over with it.
    DisposableEffect(Unit) {
        statusMessage = channelStatusMessage(context, setUpdateChannelIndex)
        onDispose { }
    }
    // Relaunched each time downloadState changes, so the downloader sees every transition along
    // with the path known at that moment.
    LaunchedEffect(downloadState) {
        downloader.onDownloadStateChanged(downloadState, downloadedFilePath)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(LocalContentPadding.current)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(SettingsTopPadding))
        // Rows are collected as composable lambdas so conditional rows can be left out before
        // SettingsGroup lays them out.
        val items = buildList<@Composable () -> Unit> {
            add { TextSearchItem(firstItemFocus, textSearchEnabled, setTextSearchEnabled) }
            add { AutoHideItem(autoHideOnScroll, setAutoHideOnScroll, onRequestEnable = { showAutoHideDialog = true }) }
            add {
                UpdateChannelItem(updateChannel, setUpdateChannelIndex, scope, context, onStatusMessage = { statusMessage = it })
            }
            // Copied to a local because a delegated var cannot be smart-cast; the status row is
            // added only while a message exists.
            val message = statusMessage
            if (message != null) {
                add { StatusMessageItem(message) }
            }
            add {
                CheckForUpdatesItem(
                    isChecking = isCheckingForUpdates,
                    onClick = {
                        scope.launch {
                            // The busy flag is raised before the suspending check and lowered
                            // after it; the dialog is shown only once the result has been stored.
                            isCheckingForUpdates = true
                            updateCheckResult = checkForUpdates(autoHideOnScroll)
                            isCheckingForUpdates = false
                            showUpdateResult = true
                        }
                    },
                )
            }
            // The pre-release check row appears only while autoHideOnScroll is true, the same flag
            // passed to checkForUpdates above.
            if (autoHideOnScroll) {
                add {
                    PreReleaseCheckItem(
                        isChecking = isCheckingPreRelease,
                        onClick = {
                            scope.launch {
                                isCheckingPreRelease = true
                                updateCheckResult = checkForPreRelease()
                                isCheckingPreRelease = false
                                showUpdateResult = true
                            }
                        },
                    )
                }
            }
        }
        SettingsGroup(items = items)
        Spacer(Modifier.height(32.dp))
    }
    // The auto-hide row asks for this dialog instead of setting the preference; only the confirm
    // button stores true and closes it.
    if (showAutoHideDialog) {
        AppDialog(
            onDismissRequest = { showAutoHideDialog = false },
            title = SettingsSlots.autoHideDialogTitle,
            confirmButton = {
                ConfirmButton(onClick = {
                    setAutoHideOnScroll(true)
                    showAutoHideDialog = false
                })
            },
            horizontalAlignment = Alignment.Start,
            text = SettingsSlots.autoHideDialogText,
        )
    }
    if (showUpdateResult) {
        // Each result type picks its own dialog, and a null result shows nothing even while
        // showUpdateResult is set.
        when (val result = updateCheckResult) {
            is UpdateCheckResult.Available -> UpdateAvailableDialog(
                result.releaseNotes,
                result.version,
                result.downloadUrl,
                downloadState,
                isDownloading,
                downloadedFilePath,
                updateChannel,
                {
                    scope.launch {
                        // downloadUpdate reports progress through the callback into downloadState,
                        // and its return value becomes the saved file path.
                        downloadedFilePath = downloadUpdate(context, result) { downloadState = it }
                    }
                },
                { path: String ->
                    downloadedFilePath = path
                    downloader.install(path)
                },
                {
                    // Closing the dialog resets download state and path, so the next download
                    // starts from Idle with no stale file.
                    showUpdateResult = false
                    downloadState = DownloadState.Idle
                    downloadedFilePath = null
                },
            )
            is UpdateCheckResult.UpToDate -> AppDialog(
                onDismissRequest = { showUpdateResult = false },
                title = SettingsSlots.upToDateTitle,
                confirmButton = { DialogOkButton(onClick = { showUpdateResult = false }) },
                horizontalAlignment = Alignment.Start,
                text = { UpToDateText(result) },
            )
            is UpdateCheckResult.NoRelease -> AppDialog(
                onDismissRequest = { showUpdateResult = false },
                title = SettingsSlots.noReleaseTitle,
                confirmButton = { DialogOkButton(onClick = { showUpdateResult = false }) },
                horizontalAlignment = Alignment.Start,
                text = SettingsSlots.noReleaseText,
            )
            is UpdateCheckResult.Failed -> AppDialog(
                onDismissRequest = { showUpdateResult = false },
                title = SettingsSlots.updateErrorTitle,
                confirmButton = { DialogOkButton(onClick = { showUpdateResult = false }) },
                horizontalAlignment = Alignment.Start,
                text = { UpdateErrorText(result) },
            )
            null -> Unit
        }
    }
    // The back button gets both focus requesters; firstItemFocus is the same one given to
    // FocusOnLaunch and the text-search row.
    TopAppBar(
        title = SettingsSlots.topBarTitle,
        navigationIcon = { BackNavigationButton(navController, backFocus, firstItemFocus) },
        colors = topBarColors(),
    )
}

/** SettingsNavHost as its lowered caller hands it (NavGraphContent kind 9: the graph's NavController, the composer, changed flags). */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun SettingsNavHost(navController: androidx.navigation.NavController, transport: TopAppBarScrollBehavior, composer: androidx.compose.runtime.Composer, changed: Int) {
    // Wraps the composable overload in a lambda and invokes it with the caller's composer and
    // changed flags; navController must really be a k8.y_2, or the cast throws.
    val body: @Composable () -> Unit = { SettingsNavHost(navController as k8.y_2, transport) }
    (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
}
