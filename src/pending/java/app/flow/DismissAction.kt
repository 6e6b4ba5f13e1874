/*
 * Ends a drag-driven interaction. If a drag start is recorded, it launches a QueueControls job
 * (variant 2 for kind 0, 3 otherwise). It calls onDismiss only while still visible, then hides.
 * Hiding last keeps a repeated call from dismissing twice.
 */
package app.flow

import androidx.compose.runtime.MutableState
import app.interaction.DragStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissAction(
    val onDismiss: () -> Unit,
    val valueState: MutableState<DragStart?>,
    val scope: CoroutineScope,
    val visibleState: MutableState<Boolean>,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                valueState.value?.let { scope.launch(block = QueueControls(it, null, 2)) }
                if (visibleState.value) onDismiss.invoke()
                visibleState.value = false
            }
            else -> {
                valueState.value?.let { scope.launch(block = QueueControls(it, null, 3)) }
                if (visibleState.value) onDismiss.invoke()
                visibleState.value = false
            }
        }
    }
}
