package app.settings

import androidx.compose.runtime.MutableState
import app.database.migration.AppDatabase

/**
 * The OK button of the privacy screen's confirm sheets (ButtonsDialogContent; missing from the code, written from its
 * calls): kind 0 clears the listen history, kind 1 the search history; then the sheet closes.
 */
class ConfirmClickAction(
    private val db: AppDatabase,
    private val showDialog: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        db.query { if (kind == 0) clearListenHistory() else clearSearchHistory() }
        showDialog.value = false
    }
}
