// h2.c_2 -> androidx.compose.ui.input.key.KeyInputModifierKt (d = onKeyEvent)
package h2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.onKeyEvent

object c_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun d(modifier: Modifier, onKeyEvent: Function1<*, *>): Modifier = modifier.onKeyEvent(onKeyEvent as (KeyEvent) -> Boolean)
}
