// w1.r0_2 -> androidx.compose.ui.graphics.SolidColor (`w1.r0_2(raw)` from the color's long)
package w1

import androidx.compose.ui.graphics.SolidColor

typealias r0_2 = SolidColor

fun r0_2(color: Long): SolidColor = SolidColor(lowered.Fm.color(color))
