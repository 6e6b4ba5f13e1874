// Compose text-field internals under made-up names (app.input.LambdaDispatcher kinds 12 and 13): the handle kinds and
// the single-line scroller's position (offset kept within 0..maximum). Called members only.
package app.textfield

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

enum class HandleKind { Cursor, SelectionStart, SelectionEnd }

class ScrollerPosition(initial: Float = 0f) {
    val offsetState: MutableFloatState = mutableFloatStateOf(initial)
    val maximumState: MutableFloatState = mutableFloatStateOf(0f)
    val offset: Float get() = offsetState.floatValue
}
