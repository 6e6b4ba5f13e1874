/*
 * Declares result items in either a lazy list or a lazy grid, chosen by mode, casting the untyped
 * scope to match. Both branches emit the same order: a search slot, a header slot, an empty
 * placeholder when there are no results, then the results de-duplicated by item key, with the item
 * content told which layout it is in.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import app.ui2.CallbackRunner
import app.ui.DialogState
import components.SlotContent
import entities.ResultEntry
import kotlinx.coroutines.CoroutineScope
import lazyitems.ContentTypeAt

// Builds the results: mode 0 fills a LazyColumn, any other mode a LazyVerticalGrid.
class ResultsLazyContent(
    private val searchContent: j1.g_2,
    private val headerContent: j1.g_2,
    private val results: MutableState<List<ResultEntry>>,
    private val emptyState: MutableState<*>,
    private val itemController: u1.y_2,
    private val navController: k8.y_2,
    private val dialogState: DialogState,
    private val scope: CoroutineScope,
    private val callbackRunner: CallbackRunner,
    private val mode: Int,
) : (Any) -> Unit {
    override fun invoke(lazyScope: Any) {
        // mode must match the scope the caller passes: 0 with a LazyListScope, anything else with
        // a LazyGridScope, or the cast fails with ClassCastException.
        when (mode) {
            0 -> {
                val listScope = lazyScope as LazyListScope
                // Fixed keys keep the search and header slots first and identified the same way on
                // every rebuild.
                listScope.item(
                    key = "search",
                    contentType = 0,
                    content = j1.g_2(SlotContent(searchContent, 5), true, -822422263),
                )
                listScope.item(
                    key = "header",
                    contentType = 0,
                    content = j1.g_2(SlotContent(headerContent, 6), true, -2101789966),
                )
                // The check runs on the raw list; since de-duplication never empties a non-empty
                // list, the placeholder and the result rows never appear together.
                if (results.value.isEmpty()) {
                    listScope.item(
                        key = "empty_placeholder",
                        content = j1.g_2(EmptyPlaceholder(emptyState, 1), true, -302437298),
                    )
                }
                // Entries sharing the same key are shown only once
                val distinctResults = results.value.distinctBy { it.item.key }
                // Count, keys, content types and item content all use distinctResults, so index i
                // means the same entry in each; with results keyed [x, y, x] the count is 2 and
                // the third entry is not shown.
                listScope.items(
                    distinctResults.size,
                    IndexedKey(2, EntryKey(18), distinctResults),
                    ContentTypeAt(9, distinctResults),
                    j1.g_2(
                        ResultItemContent(distinctResults, itemController, navController, dialogState, scope, callbackRunner, 0),
                        true,
                        2039820996,
                    ),
                )
            }
            else -> {
                // Same sequence as the list branch, with each fixed slot also given a GridSpan.
                val gridScope = lazyScope as LazyGridScope
                gridScope.item(
                    key = "search",
                    span = GridSpan(11),
                    contentType = 0,
                    content = j1.g_2(SlotContent(searchContent, 3), true, -1392266839),
                )
                gridScope.item(
                    key = "header",
                    span = GridSpan(12),
                    contentType = 0,
                    content = j1.g_2(SlotContent(headerContent, 4), true, 1643177760),
                )
                if (results.value.isEmpty()) {
                    gridScope.item(
                        key = "empty_placeholder",
                        span = GridSpan(13),
                        content = j1.g_2(EmptyPlaceholder(emptyState, 0), true, -2109099452),
                    )
                }
                // Entries sharing the same key are shown only once
                val distinctResults = results.value.distinctBy { it.item.key }
                // The grid variant passes 1 as the last argument of ResultItemContent where the
                // list variant passes 0.
                gridScope.items(
                    distinctResults.size,
                    key = IndexedKey(3, EntryKey(17), distinctResults),
                    contentType = ContentTypeAt(10, distinctResults),
                    itemContent = j1.g_2(
                        ResultItemContent(distinctResults, itemController, navController, dialogState, scope, callbackRunner, 1),
                        true,
                        -1942245546,
                    ),
                )
            }
        }
    }
}
