package app.settings

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.database.migration.AppDatabase

/**
 * The buttons of the privacy screen's confirm sheets, as SettingsScreen.kt calls them (`ButtonsDialogContent(db, kind)
 * { close }`; the code's lowered `ButtonsDialogContent` class, src/pending, is the same slot over the missing
 * `ConfirmClickAction`): cancel closes; OK clears the listen history (kind 0) or the search history (kind 1) and closes.
 */
@Composable
fun ButtonsDialogContent(db: AppDatabase, kind: Int, onDone: () -> Unit) {
    TextButton(onClick = onDone) { Text(stringResource(android.R.string.cancel)) }
    TextButton(onClick = {
        db.query { if (kind == 0) clearListenHistory() else clearSearchHistory() }
        onDone()
    }) { Text(stringResource(android.R.string.ok)) }
}
