/*
 * Computes the pixel offset of the index bubble from the live thumb position and packs both
 * coordinates into an IntOffset.
 */
package app.ui
import androidx.compose.runtime.j

import androidx.glance.appwidget.protobuf.c1_2
import ci.MathUtils
import n3.Density
import androidx.compose.ui.unit.IntOffset
class ThumbOffsetProvider(
    val startOffset: Float,
    val endOffset: Float,
    val trackOffset: Float,
    val trackLength: Float,
    val thumbOffsetState: androidx.compose.runtime.t2_2
) : Function1<Any?, Any?> {
    override fun invoke(density: Any?): Any? {
        density as Density
        val size = startOffset
        val vertical = c1_2.x(
            thumbOffsetState.j() - size / 2.0f, 0.0f, trackLength - size
        )
        // x places the bubble one size plus the gap left of the inset; for example, size 48, gap
        // 16 and inset 12 give -52.
        val horizontal = -size - endOffset + trackOffset
        // Packs x into the high and y into the low 32 bits
        return IntOffset(MathUtils.roundToInt(horizontal).toLong() shl 32 or (MathUtils.roundToInt(vertical).toLong() and 0xffffffffL))
    }
}
