// e0.d_2 -> androidx.compose.foundation.lazy.grid.GridItemSpan (the boxed span the callers build from x8.b0_2.b; its constructor is internal, so the span passes through)
package e0

import androidx.compose.foundation.lazy.grid.GridItemSpan

/** `e0.d_2(span)`: boxes the span a span lambda returns. */
fun d_2(span: GridItemSpan): GridItemSpan = span
