// d0.i_2s -> androidx.compose.foundation.lazy.LazyListScope's static $default helpers (r = item, t = items, v = stickyHeader), for the Kotlin callers of d0.i_2.r/t/v: a typealias (d0.i_2) cannot hold statics
package d0

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

object i_2s {
    /** item(key, content) with $default mask (bit 0 key, bit 1 contentType) */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun r(scope: LazyListScope, key: Any?, content: Any, mask: Int) =
        scope.item(if (mask and 1 != 0) null else key, null, composable<@Composable LazyItemScope.() -> Unit>(content))

    /** items(count, itemContent) with key and contentType at their defaults */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun t(scope: LazyListScope, count: Int, itemContent: Any) =
        scope.items(count, null, { null }, itemContent as @Composable LazyItemScope.(Int) -> Unit)

    /** stickyHeader(content) with key and contentType at their defaults */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun v(scope: LazyListScope, content: Any) {
        val header = content as @Composable LazyItemScope.() -> Unit
        scope.stickyHeader { header() }
    }
}

/**
 * A lowered content block as the composable function type T. A Kotlin cast to a function type checks the arity
 * through TypeIntrinsics, which reads a ComposableLambda (a Function2 first) as arity 2 and refuses it for a
 * receiver block (Function3); the unchecked cast to T leaves only the plain JVM checkcast.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composable(content: Any): T = content as T
