package common

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** The span of each item of a grid section (kind 9): every item takes [itemSpan]. */
class ItemSpanLambda(private val kind: Int, private val itemSpan: (LazyGridItemSpanScope) -> GridItemSpan, private val items: List<*>) :
    (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = itemSpan(scope)
}
