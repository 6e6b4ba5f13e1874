/*
 * Measures a child with unbounded height and reports at most the incoming max height. Placement is
 * left to u1_2, which gets this modifier with its scroll state and the measured placeable.
 */
package app.sync

import androidx.compose.runtime.u1_2
import app.layout.LayoutModifier
import app.layout.Measurable
import app.layout.MeasureResult
import app.layout.MeasureScope
import app.ui.compose.TransformedText
import app.unit.Constraints

data class VerticalScrollLayoutModifier(
    val scrollerPosition: ScrollerPosition,
    val cursorOffset: Int,
    val transformedText: TransformedText,
    val textLayoutResultProvider: Function0<Any?>
) : LayoutModifier {
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {

        // The child is measured with unbounded height; the layout is clipped to the incoming max height.
        val placeable = measurable.measure(Constraints.copy(constraints, maxHeight = Int.MAX_VALUE))
        // A 500 px tall child under a 300 px max reports 300; a 100 px child reports 100.
        val layoutHeight = Math.min(placeable.height, Constraints.maxHeight(constraints))
        val layoutWidth = placeable.width

        val placement = u1_2(this@VerticalScrollLayoutModifier, placeable, layoutHeight, 2)
        return layout(layoutWidth, layoutHeight, emptyMap(), placement)
    }
}
