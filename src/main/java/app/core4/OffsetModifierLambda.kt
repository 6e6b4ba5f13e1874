/*
 * Computes a vertical offset packed with a zero x part. When the feature is enabled and the fast
 * scroll is not snapped to the middle, the offset grows with the fast scroll fraction and with how
 * far the height state falls short of fullHeight. Otherwise it is a fixed offset plus fullHeight.
 */
package app.core4
import androidx.compose.runtime.getValue
import app.core3.fullHeight

import app.core3.ThemeColors
import app.ui.FastScrollState
import n3.a
import n3.r0

class OffsetModifierLambda(
    val enabled: Boolean,
    val progressState: FastScrollState,
    val density: n3.c_2,
    val offset: Float,
    val heightState: androidx.compose.runtime.j3,
) : (n3.c_2) -> n3.j_2 {

    override fun invoke(receiver: n3.c_2): n3.j_2 {
        val artworkSize = if (enabled && !progressState.isSnappedToMiddle()) {
            val range = offset + ThemeColors.fullHeight
            val progress = androidx.glance.appwidget.protobuf.c1_2.x(progressState.getFraction(), 0.0F, 1.0F) * range
            // Example: fullHeight 100, offset 20 gives range 120; if c1_2.x returns 0.5, progress
            // is 60, and a height value of 50 gives 0.5 * 120 + 60 = 120 passed to density.r0.
            density.r0((1 - (heightState.getValue() as n3.f_2).a / ThemeColors.fullHeight) * range + progress)
        } else {
            density.r0(offset + ThemeColors.fullHeight)
        }
        // x is always 0; y goes into the low 32 bits of the packed offset
        return n3.j_2((0L shl 32) or (artworkSize.toLong() and 0xffffffffL))
    }
}
