/*
 * Fills a lazy list: a null query produces a single settings item, and otherwise each element of
 * items becomes one TrackRowItem row. The row count comes from expandedCount when neither isBusy
 * nor isEmpty is true, and from collapsedCount otherwise. That count goes to every row together
 * with the selection list, the scopes, the focus state and the callbacks.
 */
package app.ui
import androidx.compose.runtime.j

import app.ui.content.ItemCountProvider
import app.ui.content.SwitchLambda
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.settings.SettingsScreen
import app.lazylist.GridSpan
import app.lazylist.LazyListScope
import app.cast.PlayerViewModel
import j1.ComposableLambda
import kotlinx.coroutines.CoroutineScope
class FastScrollListContent(
    val query: String?,
    val items: List<Any?>,
    val isBusy: androidx.compose.runtime.d1_2,
    val isEmpty: androidx.compose.runtime.d1_2,
    val collapsedCount: androidx.compose.runtime.w2_2,
    val expandedCount: androidx.compose.runtime.w2_2,
    val hasFocus: androidx.compose.runtime.d1_2,
    val selected: SnapshotStateList<Any?>,
    val multiSelect: Boolean,
    val enabled: androidx.compose.runtime.d1_2,
    val onItemClick: PlayerViewModel,
    val scope: CoroutineScope,
    val pageScope: GridSpan,
    val listState: androidx.compose.runtime.y2_2,
    val pendingAction: androidx.compose.runtime.d1_2,
    val sizeKey: Long
) : Function1<Any?, Any?> {
    override fun invoke(scopeArg: Any?): Any? {
        val listScope = scopeArg as LazyListScope
        val booleanValue = isBusy.value as Boolean
        // The count is read once here and captured by every row, so all rows built in one pass
        // share the same value.
        val visibleCount = if (!booleanValue && !(isEmpty.value as Boolean)) expandedCount.j() else collapsedCount.j()
        val currentQuery = query
        val focus = hasFocus
        // Only null selects the settings item; an empty query string still takes the items branch.
        if (currentQuery == null) {
            LazyListScope.item(
                listScope,
                null,
                ComposableLambda(SettingsScreen(focus, 7), true, -1808927962),
                3
            )
        } else {
            // items.size sets the row count, and both providers are built over the same list, so
            // all three must describe the same items.
            listScope.items(
                items.size,
                SwitchLambda(
                    14, ActionIconContent2(19), items
                ),
                ItemCountProvider(10, items),
                ComposableLambda(
                    TrackRowItem(
                        items, selected, isEmpty, multiSelect, enabled, onItemClick, scope,
                        pageScope, listState, visibleCount, pendingAction, focus, sizeKey
                    ), true, 2039820996
                )
            )
        }
        return Unit
    }
}
