// b0.e2_2 -> androidx.compose.foundation.layout.SizeKt (size modifiers; c/b = the shared fillMaxSize/fillMaxHeight elements)
package b0

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import lowered.Fm

object e2_2 {
    /** Modifier.fillMaxSize() */
    @JvmField val c: Modifier = Modifier.fillMaxSize()

    /** Modifier.fillMaxHeight() */
    @JvmField val b: Modifier = Modifier.fillMaxHeight()

    /** fillMaxWidth(fraction) */
    @JvmStatic fun d(modifier: Modifier, fraction: Number): Modifier = modifier.fillMaxWidth(fraction.toFloat())

    /** height(dp) */
    @JvmStatic fun f(modifier: Modifier, height: Any): Modifier = modifier.height(Fm.dp(height))

    /** width(dp) */
    @JvmStatic fun p(modifier: Modifier, width: Any): Modifier = modifier.width(Fm.dp(width))

    /** size(dp) */
    @JvmStatic fun l(modifier: Modifier, size: Any): Modifier = modifier.size(Fm.dp(size))

    /** size(width, height) */
    @JvmStatic fun m(modifier: Modifier, width: Any, height: Any): Modifier = modifier.size(Fm.dp(width), Fm.dp(height))

    /** widthIn(min, max) with $default mask (bit 0 min, bit 1 max) */
    @JvmStatic fun r(modifier: Modifier, min: Any, max: Any, mask: Int): Modifier =
        modifier.widthIn(if (Fm.set(mask, 0)) Dp.Unspecified else Fm.dp(min), if (Fm.set(mask, 1)) Dp.Unspecified else Fm.dp(max))

    /** heightIn(min, max) with $default mask (bit 0 min, bit 1 max) */
    @JvmStatic fun h(modifier: Modifier, min: Any, max: Any, mask: Int): Modifier =
        modifier.heightIn(if (Fm.set(mask, 0)) Dp.Unspecified else Fm.dp(min), if (Fm.set(mask, 1)) Dp.Unspecified else Fm.dp(max))

    /** heightIn(min, max) */
    @JvmStatic fun g(modifier: Modifier, min: Any, max: Any): Modifier = modifier.heightIn(Fm.dp(min), Fm.dp(max))

    /** widthIn(min, max) */
    @JvmStatic fun q(modifier: Modifier, min: Any, max: Any): Modifier = modifier.widthIn(Fm.dp(min), Fm.dp(max))

    /** sizeIn(minWidth, minHeight, maxWidth, maxHeight) with $default mask (bits 0..3) */
    @JvmStatic fun k(modifier: Modifier, minWidth: Any, minHeight: Any, maxWidth: Any, maxHeight: Any, mask: Int): Modifier =
        modifier.sizeIn(
            if (Fm.set(mask, 0)) Dp.Unspecified else Fm.dp(minWidth), if (Fm.set(mask, 1)) Dp.Unspecified else Fm.dp(minHeight),
            if (Fm.set(mask, 2)) Dp.Unspecified else Fm.dp(maxWidth), if (Fm.set(mask, 3)) Dp.Unspecified else Fm.dp(maxHeight))
}
