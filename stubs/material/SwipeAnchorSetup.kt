// The anchors builder of androidx.compose.material3.SwipeToDismissBox (settled at 0, start-to-end at the width, end-to-start at minus the width)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")
package material

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.internal.DraggableAnchorsConfig
import androidx.compose.ui.unit.IntSize

/** [kind] is the builder's R8 kind (4: both swipe directions enabled). */
class SwipeAnchorSetup(private val size: IntSize, private val kind: Int) : (DraggableAnchorsConfig<Any>) -> Unit {
    override fun invoke(config: DraggableAnchorsConfig<Any>) {
        val width = size.width.toFloat()
        with(config) {
            SwipeToDismissBoxValue.Settled at 0f
            SwipeToDismissBoxValue.StartToEnd at width
            SwipeToDismissBoxValue.EndToStart at -width
        }
    }
}
