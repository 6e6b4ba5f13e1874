// e0.v_2 -> androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope (b = maxLineSpan)
package e0

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

typealias v_2 = LazyGridItemSpanScope

val LazyGridItemSpanScope.b: Int get() = maxLineSpan
