// x0.h6_2 -> androidx.compose.material3.RippleKt (a = ripple(bounded, radius, color) with $default mask; the sort headers' label ripple)
package x0

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.material3.ripple
import androidx.compose.ui.unit.Dp
import lowered.Fm

object h6_2 {
    /** ripple(bounded, radius) with $default mask (bit 1 radius, bit 2 color); the call's order is (radius, mask, bounded) */
    @JvmStatic fun a(radius: Float, mask: Int, bounded: Boolean): IndicationNodeFactory =
        ripple(bounded = if (Fm.set(mask, 0)) true else bounded, radius = if (Fm.set(mask, 1)) Dp.Unspecified else Fm.dp(radius))
}
