// e0.i_2s -> androidx.compose.foundation.lazy.grid.LazyGridScope's static item$default (r), for the Kotlin callers of e0.i_2.r: a typealias (e0.i_2) cannot hold statics
package e0

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

object i_2s {
    /** item(key, span, contentType, content) with $default mask (bit 0 key, 1 span, 2 contentType) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun r(scope: LazyGridScope, key: Any?, span: Any?, contentType: Any?, content: Any, mask: Int) =
        scope.item(if (mask and 1 != 0) null else key, if (mask and 2 != 0) null else span as (LazyGridItemSpanScope.() -> GridItemSpan)?,
            if (mask and 4 != 0) null else contentType, d0.composable<@Composable LazyGridItemScope.() -> Unit>(content))
}
