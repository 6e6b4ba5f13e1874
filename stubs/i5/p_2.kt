// androidx.glance.layout.PaddingDimension (R8's default-arguments constructor call: the dp value, then the mask int): here a Dp.
package i5

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A padding of [dp] dp ([mask]: R8's default-arguments mask, unused). */
@Suppress("UNUSED_PARAMETER")
fun p_2(dp: Int, mask: Int): Dp = dp.dp
