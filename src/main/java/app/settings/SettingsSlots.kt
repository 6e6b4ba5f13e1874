package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/** The updater screen's titles and texts, as the slots its dialogs and top bar take (missing, written from SettingsNavHost's calls). */
object SettingsSlots {
    val topBarTitle: @Composable () -> Unit = { Text(stringResource(R.string.updater)) }
    val autoHideDialogTitle: @Composable () -> Unit = { Text(stringResource(R.string.auto_hide_on_scroll)) }
    val autoHideDialogText: @Composable () -> Unit = { Text(stringResource(R.string.auto_hide_on_scroll_confirm)) }
    val upToDateTitle: @Composable () -> Unit = { Text(stringResource(R.string.up_to_date)) }
    val noReleaseTitle: @Composable () -> Unit = { Text(stringResource(R.string.no_release)) }
    val noReleaseText: @Composable () -> Unit = { Text(stringResource(R.string.no_release_message)) }
    val updateErrorTitle: @Composable () -> Unit = { Text(stringResource(R.string.error)) }
}
