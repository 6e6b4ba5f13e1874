/*
 * Adapts a pointer drag callback into DetailComponents.handleSliderChange and forwards the held
 * callbacks, shape, states and bounds unchanged. The only derived argument is the pointer's y
 * position shifted by offsetState, and the drag delta p2 is ignored.
 */
package app.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputChange

class DragChangeHandler(
    private val offsetState: MutableFloatState,
    private val onChange: (Float) -> Unit,
    private val shape: e2.a_2,
    private val onDragEnd: (Float) -> Unit,
    private val valueState: MutableFloatState,
    private val minValue: Float,
    private val maxValue: Float,
    private val steps: Int,
    private val intState: MutableIntState
) : Function2<PointerInputChange, Float, Unit> {
    /**
     * Example: a pointer at y = 120 with offsetState at -20 passes 100 as the position.
     */
    override fun invoke(p1: PointerInputChange, p2: Float) {
        // p1 是 PointerInputChange，p2 是 Float
        DetailComponents.handleSliderChange(
            onChange,
            shape,
            onDragEnd,
            valueState,
            minValue,
            maxValue,
            steps,
            intState,
            p1.position.y + offsetState.floatValue
        )
    }
}
