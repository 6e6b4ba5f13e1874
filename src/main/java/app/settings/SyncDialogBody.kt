@file:JvmName("SyncDialogContentKt")

package app.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember

/**
 * The body of SettingsScreenKt2's account dialog as it calls it, a composable with its two states (creating, the
 * countdown): the code's `SyncDialogContent` kind 1, run in the dialog's column with the caller's composer.
 */
@Composable
fun ColumnScope.SyncDialogContent(error: MutableState<Boolean>, selectedDeviceId: MutableState<Int>) {
    val content = remember(error, selectedDeviceId) { SyncDialogContent(error, selectedDeviceId, 1) }
    content.invoke(this, currentComposer, 0)
}
