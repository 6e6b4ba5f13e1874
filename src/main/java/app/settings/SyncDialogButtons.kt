package app.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The buttons of SettingsScreenKt2's account dialog (missing): Cancel closes it; Create (enabled once the countdown
 * ran out) signs in and syncs the filters, closing on success. Its label is the code's `SyncDialogContent` kind 0: a
 * spinner while the account is being created (the first state), else "create and lock" once the countdown is 0 and
 * "please wait" before.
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
        val label = remember(creating, countdown) { SyncDialogContent(creating, countdown, 0) }
        label.invoke(this, currentComposer, 0)
    }
}
