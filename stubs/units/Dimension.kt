// units.Dimension -> androidx.compose.ui.unit.Dp's static helpers, as lowered Java reaches them on a raw float
// (isEqual = Dp.equals-impl0, format = Dp.toString-impl).
package units

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

object Dimension {
    /** Two raw Dp values are equal (Dp's own equality). */
    @JvmStatic fun isEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    /** A raw Dp value as Dp prints it ("12.0.dp", "Dp.Unspecified"). */
    @JvmStatic fun format(value: Float): String = Dp(value).toString()

    /** compareTo(a, b) = Dp(a).compareTo(Dp(b)). */
    @JvmStatic fun compareTo(a: Float, b: Float): Int = Dp(a).compareTo(Dp(b))

    /** areEqual(a, b) = Dp.equals-impl0: the raw values are equal. */
    @JvmStatic fun areEqual(a: Float, b: Float): Boolean = Dp(a) == Dp(b)

    /** roundToPx(density, dp) = Density.roundToPx-0680j_4 (Java cannot name the mangled member): dp in whole pixels. */
    @JvmStatic fun roundToPx(density: Density, value: Float): Int = with(density) { Dp(value).roundToPx() }
}
