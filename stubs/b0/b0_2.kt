// b0.b0_2 -> androidx.compose.foundation.layout.ColumnScope (a(modifier, weight, fill) = weight)
package b0

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.Modifier

typealias b0_2 = ColumnScope

/** ColumnScope.weight(weight, fill) */
fun ColumnScope.a(modifier: Modifier, weight: Float, fill: Boolean): Modifier = with(this) { modifier.weight(weight, fill) }
