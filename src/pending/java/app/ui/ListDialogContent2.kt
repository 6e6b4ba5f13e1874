/*
 * Serves as the item builder for a list dialog: when invoked with a scope, it declares items.size
 * entries, all rendered through one ListItemsContent.
 */
package app.ui

import app.ui.content.ItemCountProvider
import d0.s

// Fills the list dialog with one lazy item per entry.
class ListDialogContent2(
    val items: List<*>,
    val itemContent: (Any?) -> Any?,
    val state: androidx.compose.runtime.d1_2,
    val backStackEntry: Any?,
    val itemKey: ai.f_2,
    val initialIndex: Int
) : (d0.i_2) -> Unit {

    override fun invoke(scope: d0.i_2) {
        val list = items
        val size = list.size
        val contentType = ItemCountProvider(11, list)
        val content = ListItemsContent(list, itemContent, state, backStackEntry, itemKey, initialIndex)
        // The list size is read once per invoke, and one content object built from all six
        // constructor values is handed over.
        scope.s(size, null, contentType, j1.g_2(content, true, 802480018))
    }
}
