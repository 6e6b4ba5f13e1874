package app.library

import androidx.room.RoomDatabase
import app.prefs.RetryAction
import app.ui.DialogState

/** Bound no-argument action; [kind] selects the call made on [receiver]. */
class DeferredAction(val kind: Int, private val receiver: Any) : Function0<Unit> {
    /**
     * Any kind other than 2 or 20 hides the dialog, so an unknown kind never fails silently by
     * doing nothing.
     */
    override fun invoke() {
        when (kind) {
            2 -> (receiver as RoomDatabase).close()
            20 -> (receiver as RetryAction).retry()
            else -> (receiver as DialogState).setVisible(false)
        }
    }
}
