package app.player

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

/**
 * The status viewers' press (kind 0 the saved-status player's, PointerDragHandler; kind 1 the story viewer's,
 * PointerDragHandlerB): the status holds ([flag] true) from the press until its release or cancel.
 */
class BufferingFlagUpdater(
    private val flag: MutableState<Any?>,
    private val continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        flag.value = true
        scope.tryAwaitRelease()
        flag.value = false
    }
}
