// b0.t1_2 -> androidx.compose.foundation.layout.PaddingValues (a() = calculateBottomPadding as a raw Dp)
package b0

import androidx.compose.foundation.layout.PaddingValues

typealias t1_2 = PaddingValues

/** calculateBottomPadding() */
fun PaddingValues.a(): Float = calculateBottomPadding().value
