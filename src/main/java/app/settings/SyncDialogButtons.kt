package app.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The buttons of SettingsScreenKt2's account dialog (missing): Cancel closes it; Create (enabled once the countdown
 * ran out) signs in and syncs the filters, closing on success and showing the error otherwise.
 */
@Composable
fun SyncDialogButtons(
    scope: CoroutineScope,
    viewModel: AccountSyncViewModel,
    error: MutableState<Boolean>,
    show: MutableState<Boolean>,
    countdown: MutableState<Int>,
    pendingImport: MutableState<Boolean>,
) {
    TextButton({ show.value = false }) { Text(stringResource(R.string.cancel)) }
    TextButton({
        scope.launch {
            val ok = viewModel.webAuthManager.signInAnonymously().isSuccess && runCatching { viewModel.performManualSync() }.isSuccess
            error.value = !ok
            if (ok) {
                pendingImport.value = false
                show.value = false
            }
        }
    }, enabled = countdown.value == 0) { Text(stringResource(R.string.sync_account_create)) }
}
