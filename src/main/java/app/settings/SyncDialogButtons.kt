package app.settings

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The buttons of SettingsScreenKt2's account dialog (missing): Cancel closes it; Create (enabled once the countdown
 * ran out) signs in and syncs the filters, closing on success. Its label follows the code's pending
 * `SyncDialogContent` kind 0: a spinner while the account is being created (the first state), else "create and lock"
 * once the countdown is 0 and "please wait" before.
 */
@Composable
fun SyncDialogButtons(
    scope: CoroutineScope,
    viewModel: AccountSyncViewModel,
    creating: MutableState<Boolean>,
    show: MutableState<Boolean>,
    countdown: MutableState<Int>,
    pendingImport: MutableState<Boolean>,
) {
    TextButton({ show.value = false }) { Text(stringResource(R.string.cancel)) }
    TextButton({
        creating.value = true
        scope.launch {
            val ok = viewModel.webAuthManager.signInAnonymously().isSuccess && runCatching { viewModel.performManualSync() }.isSuccess
            creating.value = false
            if (ok) {
                pendingImport.value = false
                show.value = false
            }
        }
    }, enabled = countdown.value == 0) {
        if (creating.value) {
            CircularProgressIndicator(Modifier.size(16.dp))
        } else {
            Text(stringResource(if (countdown.value == 0) R.string.sync_account_create_and_lock else R.string.sync_account_please_wait))
        }
    }
}
