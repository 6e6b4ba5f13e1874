// b0.x_2 -> androidx.compose.foundation.layout.BoxScope (a = align, c = matchParentSize)
package b0

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

typealias x_2 = BoxScope

/** BoxScope.align(alignment) */
fun BoxScope.a(modifier: Modifier, alignment: Alignment): Modifier = with(this) { modifier.align(alignment) }

/** BoxScope.matchParentSize() */
fun BoxScope.c(modifier: Modifier): Modifier = with(this) { modifier.matchParentSize() }
