// j2.v_2 -> androidx.compose.ui.input.pointer.PointerEventKt (c = changedToUp)
package j2

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp

object v_2 {
    @JvmStatic fun c(change: PointerInputChange): Boolean = change.changedToUp()
}
