@file:JvmName("SyncDialogContentKt")

package app.settings

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/**
 * The body of SettingsScreenKt2's account dialog (missing as a composable; the code's lowered class of this name, with
 * other fields, stays pending): what the account does, the countdown while it counts, the error once one came.
 */
@Composable
fun SyncDialogContent(error: MutableState<Boolean>, selectedDeviceId: MutableState<Int>) {
    Text(stringResource(R.string.sync_account_create_desc))
    if (selectedDeviceId.value > 0) Text(selectedDeviceId.value.toString())
    if (error.value) Text(stringResource(R.string.sync_disabled), color = MaterialTheme.colorScheme.error)
}
