package app.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.talvito.ellavan.R

/** The title of SettingsScreenKt2's account dialog (missing). */
@Composable
fun SyncDialogTitle() {
    Text(stringResource(R.string.sync_account_create_title))
}
