package shared

import androidx.compose.runtime.MutableState
import app.prefs.HomeViewModel2

/** MainScreenContent's click actions on the home view model; kind 10 dismisses the pending sheet. */
class ControllerAction(
    private val kind: Int,
    private val controller: HomeViewModel2,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            10 -> state.value = false
            else -> error("ControllerAction: no kind $kind")
        }
    }
}
