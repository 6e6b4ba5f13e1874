package callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.v_2
import app.player.showPreview
import app.prefs.SavedCreatorStatuses

/** Restart lambdas by kind; kind 10: the saved-status player's page preview ([showPreview]) runs again. */
class RestartLambdas(private val creatorStatuses: SavedCreatorStatuses?, private val changed: Int, private val kind: Int) :
    (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            10 -> showPreview(creatorStatuses, composer, v_2.U(changed or 1))
            else -> error("RestartLambdas: no kind $kind")
        }
    }
}
