package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.corpus.SubsetSyncStatus
import app.prefs.SyncViewModel2
import app.ui.DetailComponentsKt
import app.ui.KitPreferenceEntry
import com.talvito.ellavan.R
import kotlinx.coroutines.launch

// OfflineSearchScreen's rows and back button in the forms the Kotlin screen calls. The screen names the lowered
// classes with no kind (the compiled screen passed it) and takes them as @Composable () -> Unit, which a Java
// Function2<Composer, Int, Unit> is at run time.

/**
 * The offline-search switch: SettingsComposeLambda kind 3, the one kind the screen calls. The merged class stays
 * pending (its other kinds need screens and items the code lacks: src/pending/README.md), so this draws kind 3's
 * row as the class does: a checkbox row titled and iconed by ButtonMapperScreens' lambda162/163, with the focus
 * requester on it, calling SyncViewModel2.setEnabled. Once the class compiles, this hands on to
 * `SettingsComposeLambda(viewModel, focusRequester, enabled, 3)`.
 */
fun SettingsComposeLambda(viewModel: SyncViewModel2, focusRequester: FocusRequester, enabled: Boolean): @Composable () -> Unit = {
    val description = stringResource(R.string.offline_search_enable_desc)
    val setEnabled = remember(viewModel) { viewModel::setEnabled }
    DetailComponentsKt.showCheckboxItem(
        Modifier.focusRequester(focusRequester), lambda162, description, lambda163, enabled, setEnabled,
        false, currentComposer, 3120, 64,
    )
}

/**
 * The back button: IconRowContent, whose tapped requester sits on the button and whose focus action sends the
 * next focus to the switch row. Its variants 0-7 and the default differ only in the focus action's code, and
 * codes 1-8 and 13 all set the next target, so variant 0 stands for the one the compiled screen passed.
 */
@Suppress("UNCHECKED_CAST")
fun IconRowContent(navController: NavController, tappedRequester: FocusRequester, focusChat: FocusRequester): @Composable () -> Unit =
    IconRowContent(navController, tappedRequester, focusChat, 0) as @Composable () -> Unit

/**
 * The status row: the code's `app.ui.content.ComposableSwitchLambda` kind 11 (its primary constructor takes such
 * four values, under other type names), which stays pending with that merged class (29 kinds over missing
 * names). Drawn as kind 11 does: a row with the screen's footer (size, last update, last error) as description,
 * titled "Download now", or "Updating" while a sync runs (as LibraryControls kind 1), disabled while one runs; a tap
 * runs a subset sync.
 */
@Suppress("UNUSED_PARAMETER")
fun ComposableSwitchLambda(kind: Int, description: String, viewModel: SyncViewModel2, status: SubsetSyncStatus): @Composable () -> Unit = {
    KitPreferenceEntry(
        modifier = Modifier,
        title = @Composable { Text(stringResource(if (status.running) R.string.offline_search_updating else R.string.offline_search_download_now)) },
        description = description,
        icon = null,
        trailingContent = null,
        onClick = { viewModel.syncer.scope.launch { viewModel.syncer.syncSubsets() } },
        isEnabled = !status.running,
    )
}
