/*
 * Fills a LazyListScope with one entry per string in items, all rendered by a single LazyRowItem
 * built from the selection id and the two mode flags.
 */
package app.settings

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

class LazyRowContent(
    val items: List<String>,
    val selectedId: Long,
    val isAlphabetizeEnabled: Boolean,
    val isManualMode: Boolean,
    val onItemClick: (String) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val items = items
        val itemCount = items.size
        // Each entry's content type is its own string, so only entries with equal strings share
        // reusable compositions; no key is given, so entries are identified by position.
        val itemBehavior = { index: Int ->
            items[index]
        }
        val lambda6 = LazyRowItem(
            items,
            selectedId,
            isAlphabetizeEnabled,
            isManualMode,
            onItemClick,
        )
        @Suppress("UNCHECKED_CAST")
        val lambda5 = composableLambdaInstance(802480018, true, lambda6) as @Composable LazyItemScope.(Int) -> Unit
        p1.items(count = itemCount, key = null, contentType = itemBehavior, itemContent = lambda5)
    }
}
