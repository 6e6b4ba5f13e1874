// b0.e1_2 -> androidx.compose.foundation.layout.PaddingValues (c() = calculateTopPadding as a raw Dp)
package b0

import androidx.compose.foundation.layout.PaddingValues

typealias e1_2 = PaddingValues

/** calculateTopPadding() */
fun PaddingValues.c(): Float = calculateTopPadding().value
