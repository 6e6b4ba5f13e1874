// androidx.compose.ui.graphics.ColorKt: toArgb (argbOf) and Color(Int) (colorFromArgb), on raw longs
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Color.toArgb() of a raw colour. */
fun argbOf(color: Long): Int = Color(color.toULong()).toArgb()

/** Color(argb) as a raw colour. */
fun colorFromArgb(argb: Int): Long = Color(argb).value.toLong()
