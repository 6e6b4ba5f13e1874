// x.p3_2 -> androidx.compose.foundation.gestures.ScrollingLogic (internal to foundation, so no alias reaches it): a
// stand-in with the members the merged lambdas call (d = reverseIfNeeded, h = toOffset, g = toFloat, k = the scroll
// scope it scrolls in, c = performScroll), scrolling a ScrollableState along one axis.
package x

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.geometry.Offset

class p3_2(private val orientation: Orientation, private val reverseDirection: Boolean) {
    /** The scope of the scroll under way (outerStateScope); it consumes nothing until a scroll sets it. */
    @JvmField
    var k: ScrollScope = object : ScrollScope {
        override fun scrollBy(pixels: Float) = 0f
    }

    /** reverseIfNeeded: the value with its sign turned when the direction is reversed. */
    fun d(value: Float): Float = if (reverseDirection) -value else value

    /** toOffset: the value on this logic's axis. */
    fun h(value: Float): Offset = if (orientation == Orientation.Horizontal) Offset(value, 0f) else Offset(0f, value)

    /** toFloat: the offset's part on this logic's axis. */
    fun g(offset: Offset): Float = if (orientation == Orientation.Horizontal) offset.x else offset.y

    /** performScroll: scrolls [scope] by [delta]'s part on the axis and gives back the part it consumed ([source] is the nested-scroll source). */
    @Suppress("UNUSED_PARAMETER")
    fun c(scope: ScrollScope, delta: Offset, source: Int): Offset = h(scope.scrollBy(g(delta)))
}
