// n3.Density -> androidx.compose.ui.unit.Density (toPx of a Dp given as its float)
package n3

import androidx.compose.ui.unit.Dp

typealias Density = androidx.compose.ui.unit.Density

fun androidx.compose.ui.unit.Density.toPx(dp: Float): Float = Dp(dp).toPx()
