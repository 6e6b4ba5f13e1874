/*
 * Adds one items block to a LazyListScope, sized to the held list, with key and content-type
 * functions and per-index content picked by a when on kind. The branches differ only in which
 * helper objects build keys and content types and in the mode number handed to ListItemContent:
 * kind 1 passes 2, kind 0 passes 0, and every other kind passes 1.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope

/*  Content of a LazyRow; [kind] selects which of the item rows is built. */
class LazyRowContent  : (LazyListScope) -> Unit {
    private val kind: Int
    private val items: List<Any?>
    private val itemContent: (Any?) -> Unit

    constructor(items: List<Any?>, itemContent: (Any?) -> Unit, kind: Int) {
        this.kind = kind
        this.items = items
        this.itemContent = itemContent
    }

    override fun invoke(scope: LazyListScope) {
        when (this.kind) {
            1 -> {
                val key = ListItemMapper(8)
                val size = this.items.size
                val keys = PlayQueueKeyFunction(13, key, this.items)
                val contentType = IndexProbe(7, this.items)
                // Size, keys and content types all come from the same list, so the index handed to
                // ListItemContent always falls in 0 until items.size.
                scope.items(size, keys, contentType) { index ->
                    ListItemContent(items, itemContent, 2, index)
                }
            }
            0 -> {
                val key = ItemKeyExtractor(6)
                val key2 = ItemKeyExtractor(7)
                val size2 = this.items.size
                val keys2 = ItemClickHandler2(key, this.items, 1)
                val contentType2 = ItemClickHandler2(key2, this.items, 2)
                scope.items(size2, keys2, contentType2) { index ->
                    ListItemContent(items, itemContent, 0, index)
                }
            }
            else -> {
                val key = ListItemMapper(7)
                val size3 = this.items.size
                val keys3 = PlayQueueKeyFunction(12, key, this.items)
                val contentType3 = IndexProbe(6, this.items)
                scope.items(size3, keys3, contentType3) { index ->
                    ListItemContent(items, itemContent, 1, index)
                }
            }
        }
    }
}
