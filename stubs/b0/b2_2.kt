// b0.b2_2 -> androidx.compose.foundation.layout.RowScope (a(modifier, weight, fill) = weight)
package b0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

typealias b2_2 = RowScope

/** RowScope.weight(weight, fill) */
fun RowScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
