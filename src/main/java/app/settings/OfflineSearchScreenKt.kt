/*
 * Builds the offline search settings screen from two sources: the sync status, read from the view
 * model as lifecycle-aware state, and the enabled flag, read from a stored preference. The status
 * is turned into a footer string, and rows are passed to showRows inside a scrolling column, with
 * a TopAppBar emitted afterwards. The focus requesters are created once. FocusRequesterEffect
 * applies syncFocus, which is also shared with the first row and the navigation icon together with
 * toggleFocus. A second overload takes an explicit Composer and change flags and forwards to the
 * composable one.
 */
@file:JvmName("OfflineSearchScreenKt")
package app.settings

import android.text.format.DateUtils
import android.text.format.Formatter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.artist.rememberPreference
import app.settings.PreferenceKeys
import app.prefs.SyncViewModel2
import androidx.compose.material3.TopAppBarScrollBehavior
import app.ui.FocusRequesterEffect
import app.ui.showRows
import app.core4.LocalWindowInsets
import app.ui.appBarColors
import com.talvito.ellavan.R

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfflineSearchScreen(
    navController: NavController,
    state: TopAppBarScrollBehavior?,
    viewModel: SyncViewModel2 = hiltViewModel()
) {
    val context = LocalContext.current
    val status by viewModel.syncStatus.collectAsStateWithLifecycle()
    // Defaults to false, so until the preference is stored only the first row is listed.
    val offlineSearchEnabled by rememberPreference(PreferenceKeys.OfflineSearchEnabledKey, defaultValue = false)
    val toggleFocus = remember { FocusRequester() }
    val syncFocus = remember { FocusRequester() }
    FocusRequesterEffect(syncFocus)
    // Keyed on status alone: the footer is rebuilt only when a new status arrives, not as time
    // passes, so the relative "last updated" text can lag until the next emission.
    val footerText = remember(status) {
        buildString {
            append(context.getString(R.string.offline_search_size, Formatter.formatShortFileSize(context, status.sizeOnDisk)))
            append(" · ")
            // A lastSyncedAt of zero or below is shown as never synced. Otherwise the time is
            // phrased relative to now at minute resolution, so a sync 90 seconds ago reads in
            // minutes, not seconds.
            val lastSync = if (status.lastSyncedAt > 0L)
                DateUtils.getRelativeTimeSpanString(status.lastSyncedAt, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
            else
                context.getString(R.string.offline_search_never)
            append(context.getString(R.string.offline_search_last_updated, lastSync))
            // The error line is added only when lastError is non-null, on its own line below the
            // size and the last-updated text.
            status.lastError?.let { append("\n").append(context.getString(R.string.offline_search_last_error, it)) }
        }
    }
    Column(
        modifier = Modifier
            .windowInsetsPadding(LocalWindowInsets.current)
            .verticalScroll(rememberScrollState())
    ) {
        showRows(
            title = stringResource(R.string.offline_search),
            rows = buildList {
                add(SettingsComposeLambda(viewModel, syncFocus, offlineSearchEnabled))
                // The status row is only shown while offline search is enabled
                if (offlineSearchEnabled) {
                    add(ComposableSwitchLambda(0xb, footerText, viewModel, status))
                }
            }
        )
    }
    // A null state leaves the app bar with no scroll behavior.
    TopAppBar(
        title = { Text(stringResource(R.string.offline_search)) },
        navigationIcon = IconRowContent(navController, toggleFocus, syncFocus),
        colors = appBarColors(),
        scrollBehavior = state
    )
}

/** OfflineSearchScreen in its lowered caller's order (NavGraphContent kind 5: the view model null keeps its default). */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
fun OfflineSearchScreen(navController: NavController, state: TopAppBarScrollBehavior?, viewModel: SyncViewModel2?, composer: androidx.compose.runtime.Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        if (viewModel == null) OfflineSearchScreen(navController, state) else OfflineSearchScreen(navController, state, viewModel)
    }
    (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
}
