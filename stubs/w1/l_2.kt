// w1.l_2 -> androidx.compose.ui.graphics.ColorFilter (`w1.l_2(color, mode)` = ColorFilter.tint(color, BlendMode(mode)))
package w1

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter

typealias l_2 = ColorFilter

fun l_2(color: Long, blendMode: Int): ColorFilter = ColorFilter.tint(
    lowered.Fm.color(color),
    BlendMode::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, blendMode) as BlendMode,
)
