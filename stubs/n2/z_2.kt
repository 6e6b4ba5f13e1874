// n2.z_2 -> androidx.compose.ui.layout.OnGloballyPositionedModifierKt / LayoutModifierKt / LayoutCoordinatesKt (R8-merged: m = onGloballyPositioned, k = layout, f = boundsInWindow)
package n2

import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Constraints

@Suppress("UNCHECKED_CAST")
object z_2 {
    @JvmStatic fun m(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned as (LayoutCoordinates) -> Unit)

    @JvmStatic fun k(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier =
        modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)

    /**
     * The clipBounds argument is ignored here: this stub always calls boundsInWindow() with its
     * default, while the library's boundsInWindow(clipBounds) takes the flag and clips only when
     * it is true.
     */
    @JvmStatic fun f(coordinates: LayoutCoordinates, clipBounds: Boolean): Rect = coordinates.boundsInWindow()
}
