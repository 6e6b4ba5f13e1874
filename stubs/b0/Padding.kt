// b0.Padding -> androidx.compose.foundation.layout.PaddingKt (a made-up name for it: padding(start, top, end, bottom) with $default mask)
package b0

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lowered.Fm

object Padding {
    @JvmStatic fun padding(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier {
        fun p(bit: Int, v: Any) = if (Fm.set(mask, bit)) 0.dp else Fm.dp(v)
        return modifier.padding(p(0, start), p(1, top), p(2, end), p(3, bottom))
    }
}
