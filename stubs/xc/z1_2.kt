// xc.z1_2: the drawer entries' R8-merged focus-event lambda (kinds 0-3: the extra entry, settings, the account entry, the destinations): FocusState -> FocusInteraction in the entry's interaction source.
package xc

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Emits Focus when the entry gains the focus and its Unfocus when it loses it, for the entry's focus highlight. */
class z1_2(private val scope: CoroutineScope, private val interactionSource: MutableInteractionSource, private val kind: Int) :
    (FocusState) -> Unit {
    private var focus: FocusInteraction.Focus? = null

    override fun invoke(state: FocusState) {
        val current = focus
        if (state.isFocused && current == null) {
            val next = FocusInteraction.Focus()
            focus = next
            scope.launch { interactionSource.emit(next) }
        } else if (!state.isFocused && current != null) {
            focus = null
            scope.launch { interactionSource.emit(FocusInteraction.Unfocus(current)) }
        }
    }
}
