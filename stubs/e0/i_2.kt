// e0.i_2 -> androidx.compose.foundation.lazy.grid.LazyGridScope (s = items as a member; the static item$default, e0.i_2.r, is in e0.i_2s for Kotlin)
package e0

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

typealias i_2 = LazyGridScope

/** items(count, key, span, contentType, itemContent) */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.s(count: Int, key: Any?, span: Any?, contentType: Any?, itemContent: Any) =
    items(count, key as ((Int) -> Any)?, span as (LazyGridItemSpanScope.(Int) -> GridItemSpan)?,
        (contentType as ((Int) -> Any?)?) ?: { null }, d0.composable<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))

/** items(count, span, contentType, itemContent): the call without a key. */
fun LazyGridScope.s(count: Int, span: Any?, contentType: Any?, itemContent: Any) = s(count, null, span, contentType, itemContent)
