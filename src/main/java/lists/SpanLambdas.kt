package lists

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** A grid item's span by kind: 10 the whole line (a section header), 8 one cell (a creator). */
class SpanLambdas(private val kind: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan = when (kind) {
        10 -> GridItemSpan(scope.maxLineSpan)
        8 -> GridItemSpan(1)
        else -> error("SpanLambdas: no kind $kind")
    }
}
