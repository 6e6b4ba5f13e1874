/*
 * Handles pointer input by building drag handlers and reset actions from its eleven constructor
 * values and handing them to x.n_2.m. When that call ends for any reason, it clears pressedState
 * and passes -1 to setIntState with lazyState.
 */
package app.ui

import androidx.compose.ui.input.pointer.PointerInputEventHandler

class GestureInputHandler(
    val slop: Float,
    val offsetX: androidx.compose.runtime.t2_2,
    val pressedState: androidx.compose.runtime.MutableState<Boolean>,
    val onDragStart: (Float) -> Unit,
    val target: e2.a_2,
    val onDragEnd: (Float) -> Unit,
    val offsetY: androidx.compose.runtime.t2_2,
    val width: Float,
    val height: Float,
    val count: Int,
    val lazyState: androidx.compose.runtime.w2_2
) : PointerInputEventHandler {
    override suspend fun j2.a0_2.invoke() {
        try {
            // DragGestureHandler gets every field and DragChangeHandler gets all but slop and
            // pressedState, while the two ResetStateAction instances share pressedState and
            // lazyState and differ only in 0 or 1.
            x.n_2.m(
                this,
                x.f1_2(
                    DragGestureHandler(
                        slop, offsetX, pressedState, onDragStart, target, onDragEnd,
                        offsetY, width, height, count, lazyState
                    ),
                    DragChangeHandler(
                        offsetX, onDragStart, target, onDragEnd, offsetY, width, height, count,
                        lazyState
                    ),
                    ResetStateAction(pressedState, lazyState, 0),
                    ResetStateAction(pressedState, lazyState, 1),
                    null,
                    1
                )
            )
        } finally {
            // Runs whether the gesture finished, failed or was cancelled
            pressedState.value = false
            setIntState(-1, lazyState)
        }
    }
}
