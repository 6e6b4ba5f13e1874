@file:JvmName("SyncDialogContentKt")

package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/**
 * The body of SettingsScreenKt2's account dialog, called as a composable with its two states. The code's lowered class
 * of this name (isCreating, progress, kind) stays pending (it needs the missing `SyncCodeView`, `TextChangeHandler`
 * and `DensityLabels`); this follows its kind 1: while the account is being created (the first state) a line says
 * so, else the sync code's place (SyncCodeView, missing) shows what the account does and the countdown while it counts.
 */
@Composable
fun SyncDialogContent(error: MutableState<Boolean>, selectedDeviceId: MutableState<Int>) {
    if (error.value) {
        Text(stringResource(R.string.sync_account_creating))
    } else {
        Text(stringResource(R.string.sync_account_create_desc))
        if (selectedDeviceId.value > 0) Text(selectedDeviceId.value.toString())
    }
}
