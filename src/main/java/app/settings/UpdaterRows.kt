package app.settings

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.channel.UpdateChannel
import app.data.UpdateCheckResult
import app.ui.KitPreferenceEntry
import app.ui.SwitchPreference
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope

// The updater screen's rows, texts and buttons (SettingsNavHost; missing, written from its calls).

/** The text-search switch; it holds the screen's first focus. */
@Composable
fun TextSearchItem(focusRequester: FocusRequester, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    SwitchPreference(stringResource(R.string.text_search), checked, onCheckedChange, Modifier.focusRequester(focusRequester))
}

/** The auto-hide switch: turning it on asks first ([onRequestEnable] opens the confirm dialog), turning it off stores it. */
@Composable
fun AutoHideItem(checked: Boolean, onCheckedChange: (Boolean) -> Unit, onRequestEnable: () -> Unit) {
    SwitchPreference(stringResource(R.string.auto_hide_on_scroll), checked, { if (it) onRequestEnable() else onCheckedChange(false) })
}

/** The release channel: a tap stores the next channel's index and tells the channel's notice (none for stable). */
@Composable
fun UpdateChannelItem(
    channel: UpdateChannel,
    setChannelIndex: (Int) -> Unit,
    scope: CoroutineScope,
    context: Context,
    onStatusMessage: (String?) -> Unit,
) {
    KitPreferenceEntry(
        Modifier,
        @Composable { Text(stringResource(R.string.update_channel)) },
        channelName(context, channel),
        null,
        null,
        {
            val next = UpdateChannel.entries[(channel.ordinal + 1) % UpdateChannel.entries.size]
            setChannelIndex(next.ordinal)
            onStatusMessage(if (next == UpdateChannel.NIGHTLY) context.getString(R.string.nightly_builds_notice) else null)
        },
        true,
    )
}

private fun channelName(context: Context, channel: UpdateChannel): String =
    context.getString(if (channel == UpdateChannel.NIGHTLY) R.string.nightly_builds else R.string.update_channel_stable)

/** A line of status under the channel row. */
@Composable
fun StatusMessageItem(message: String) {
    KitPreferenceEntry(Modifier, null, message, null, null, null, true)
}

/** "Check for updates": a spinner stands beside it while the check runs. */
@Composable
fun CheckForUpdatesItem(isChecking: Boolean, onClick: () -> Unit) {
    CheckRow(R.string.check_for_updates, isChecking, onClick)
}

/** The nightly build's check. */
@Composable
fun PreReleaseCheckItem(isChecking: Boolean, onClick: () -> Unit) {
    CheckRow(R.string.check_nightly_build, isChecking, onClick)
}

@Composable
private fun CheckRow(title: Int, isChecking: Boolean, onClick: () -> Unit) {
    KitPreferenceEntry(
        Modifier,
        @Composable { Text(stringResource(title)) },
        null,
        null,
        if (isChecking) @Composable { CircularProgressIndicator(Modifier.size(24.dp)) } else null,
        { if (!isChecking) onClick() },
        true,
    )
}

/** The up-to-date dialog's text: the installed version. */
@Composable
fun UpToDateText(result: UpdateCheckResult.UpToDate) {
    Text(stringResource(R.string.up_to_date_message, result.currentVersion))
}

/** The failed check's text: its message. */
@Composable
fun UpdateErrorText(result: UpdateCheckResult.Failed) {
    Text(result.message)
}

/** The top bar's back arrow: goes up; focus moves down from it to the first row. */
@Composable
fun BackNavigationButton(navController: k8.y_2, focusRequester: FocusRequester, next: FocusRequester) {
    BackNavigationIcon(navController, focusRequester, next)
}

/** The auto-hide dialog's confirm button. */
@Composable
fun ConfirmButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.ok)) }
}

/** A result dialog's OK button. */
@Composable
fun DialogOkButton(onClick: () -> Unit) {
    TextButton(onClick = onClick) { Text(stringResource(R.string.ok)) }
}
