// x8.b0_2 -> androidx.compose.foundation.lazy.grid.LazyGridSpanKt (b = GridItemSpan(currentLineSpan)); R8 merged other helpers under this name
package x8

import androidx.compose.foundation.lazy.grid.GridItemSpan

object b0_2 {
    /** b(span) = GridItemSpan(span). */
    @JvmStatic fun b(span: Int): GridItemSpan = GridItemSpan(span)
}
