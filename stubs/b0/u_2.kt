// b0.u_2 -> androidx.compose.foundation.layout.BoxWithConstraintsScope (c() = maxWidth as a raw Dp)
package b0

import androidx.compose.foundation.layout.BoxWithConstraintsScope

typealias u_2 = BoxWithConstraintsScope

/** maxWidth */
fun BoxWithConstraintsScope.c(): Float = maxWidth.value
