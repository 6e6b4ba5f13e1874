// androidx.compose.material3.internal.DraggableAnchorsConfig (AnchorsConfig; positions = its anchors map) and DraggableAnchors(builder) (MapAnchors), internal to Material3
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")
package anchors

import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.material3.internal.DraggableAnchorsConfig

typealias AnchorsConfig = DraggableAnchorsConfig<Any>

/** The anchors set so far, by value. */
val DraggableAnchorsConfig<Any>.positions: Map<Any, Float> get() = this.anchors

/**
 * Material3's map-backed anchors (MapDraggableAnchors) holding [positions], typed as Any for callers outside
 * Material3 (its anchors type is internal there).
 */
fun MapAnchors(positions: Map<Any, Float>): Any =
    DraggableAnchors<Any> { positions.forEach { (value, position) -> value at position } }
