// a3.h0_2 -> androidx.compose.ui.text.TextRangeKt / TextStyleKt (R8-merged: b = TextRange(start, end) as its packed long, i = resolveDefaults)
package a3

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.unit.LayoutDirection

object h0_2 {
    @JvmStatic fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    @JvmStatic fun i(style: TextStyle, direction: LayoutDirection): TextStyle = resolveDefaults(style, direction)
}
