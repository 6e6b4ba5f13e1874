// androidx.compose.material3.internal.DraggableAnchors(builder) (internal to Material3)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "DEPRECATION_ERROR", "OPT_IN_USAGE_ERROR", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")
package shared

import androidx.compose.material3.internal.DraggableAnchors
import androidx.compose.material3.internal.DraggableAnchorsConfig

/** The anchors [builder] sets, typed as Any for callers outside Material3 (its anchors type is internal there). */
@Suppress("UNCHECKED_CAST")
fun buildAnchors(builder: Function1<*, *>): Any =
    DraggableAnchors<Any>(builder as DraggableAnchorsConfig<Any>.() -> Unit)
