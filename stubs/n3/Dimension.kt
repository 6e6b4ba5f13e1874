// n3.Dimension -> androidx.compose.ui.unit.Dp (compare = compareTo of the lowered floats)
package n3

import androidx.compose.ui.unit.Dp

typealias Dimension = Dp

fun Dp.Companion.compare(x: Float, y: Float): Int = x.compareTo(y)
