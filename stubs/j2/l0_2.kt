// j2.l0_2 -> androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt (a = pointerInput(key1, block), b = pointerInput(key1, key2, block))
package j2

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object l0_2 {
    @JvmStatic fun a(modifier: Modifier, key1: Any?, block: PointerInputEventHandler): Modifier = modifier.pointerInput(key1, block)

    @JvmStatic fun b(modifier: Modifier, key1: Any?, key2: Any?, block: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key1, key2, block)
}
