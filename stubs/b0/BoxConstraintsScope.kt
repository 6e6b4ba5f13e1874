// b0.BoxConstraintsScope -> androidx.compose.foundation.layout.BoxWithConstraintsScope (a made-up name for it)
package b0

typealias BoxConstraintsScope = androidx.compose.foundation.layout.BoxWithConstraintsScope

/** maxHeight as a raw Dp */
fun androidx.compose.foundation.layout.BoxWithConstraintsScope.maxHeight(): Float = maxHeight.value
