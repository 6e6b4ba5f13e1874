// d0.i_2 -> androidx.compose.foundation.lazy.LazyListScope (q = item, s = items as members; the static $default helpers r/t/v are in d0.i_2s for Kotlin)
package d0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

typealias i_2 = LazyListScope

/** item(key, contentType, content) */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.q(key: Any?, contentType: Any?, content: Any) = item(key, contentType, composable<@Composable LazyItemScope.() -> Unit>(content))

/** items(count, key, contentType, itemContent) */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.s(count: Int, key: Any?, contentType: Any?, itemContent: Any) =
    items(count, key as ((Int) -> Any)?, (contentType as ((Int) -> Any?)?) ?: { null }, composable<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
