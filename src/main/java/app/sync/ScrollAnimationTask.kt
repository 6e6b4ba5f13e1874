/*
 * Handles one press gesture by launching emitPress with the press offset on scope, then suspending
 * in tryAwaitRelease until the pointer lifts or the gesture is cancelled, and then launching
 * emitRelease with that outcome. Both emits share expanded and listState, and the release emit is
 * launched only after the press emit has been launched.
 */
package app.sync

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Emits the press interaction of a tap, waits for its release, then emits the release. */
class ScrollAnimationTask(
    val scope: CoroutineScope,
    val expanded: MutableState<PressInteraction.Press?>,
    val listState: MutableInteractionSource,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(state: PressGestureScope, velocity: Offset) {
        val scrollState = state
        val offset = velocity
        scope.launch {
            emitPress(offset, expanded, listState)
        }
        // tryAwaitRelease returns true when the pointer was released and false when the gesture
        // was cancelled, and emitRelease receives that flag.
        val result = scrollState.tryAwaitRelease()
        scope.launch {
            emitRelease(expanded, listState, result)
        }
    }
}
