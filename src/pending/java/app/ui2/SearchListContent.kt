/*
 * Builds the search screen's lazy content on one of two builder types chosen by mode: 0 casts the
 * builder to d0.i_2, and any other value casts it to e0.i_2. Both branches add the same sequence
 * of keyed items. They differ only in helper codes, the extra grid arguments and the mode passed
 * to SectionItemBuilderList.
 */
package app.ui2

import androidx.compose.runtime.d1_2
import androidx.compose.runtime.j3
import j1.g_2
import app.prefs.LibraryViewModel3
import kotlinx.coroutines.CoroutineScope
import app.ui.DialogState
import app.ui.SlotContent
import d0.q
import d0.s
import e0.s

// Content of the search screen, as a list (mode 0) or a grid (any other mode): the search
// field, the header, a placeholder while there are no results, then one entry per item.
class SearchListContent(
    val items: List<Any>,
    val searchItem: g_2,
    val headerItem: g_2,
    val results: d1_2,
    emptyPlaceholder: d1_2,
    val actions: u1.y_2,
    val navigator: k8.y_2,
    val controller: DialogState,
    val coroutineScope: CoroutineScope,
    val prefs: LibraryViewModel3,
    val mode: Int
) : (Any) -> Unit {
    val emptyPlaceholder: j3 = emptyPlaceholder

    override fun invoke(builder: Any) {
        // A builder whose type does not match the mode throws ClassCastException at the cast.
        when (mode) {
            0 -> {
                val b = builder as d0.i_2
                b.q("search", 0, g_2(SlotContent(searchItem, 9), true, 2110999241))
                b.q("header", 0, g_2(SlotContent(headerItem, 10), true, 566137088))
                // The placeholder is added only when the current results list is empty. For
                // example, with no results the order is search, header, placeholder, then
                // items.size entries.
                if ((results.value as List<*>).isEmpty())
                    d0.i_2s.r(b, "empty_placeholder", g_2(LibraryItemContent(emptyPlaceholder, 3), true, -1621618908), 2)
                // The entries number items.size. IndexedItemKey gets code 10 here and 11 in the
                // grid branch, and SectionItemBuilderList receives mode 0.
                b.s(items.size, IndexedItemKey(10, FeedCategory(24), items), IndexProbe(4, items), g_2(SectionItemBuilderList(items, actions, navigator, controller, coroutineScope, prefs, 0), true, 2039820996))
            }
            else -> {
                val b = builder as e0.i_2
                // Grid items take an extra argument before their content, here NavRouteConfig(29)
                // and then ListItemMapper objects.
                b.q("search", NavRouteConfig(29), 0, g_2(SlotContent(searchItem, 7), true, -321363415))
                b.q("header", ListItemMapper(0), 0, g_2(SlotContent(headerItem, 8), true, -1198879598))
                if ((results.value as List<*>).isEmpty())
                    e0.i_2s.r(b, "empty_placeholder", ListItemMapper(1), null, g_2(LibraryItemContent(emptyPlaceholder, 2), true, 1574920686), 4)
                b.s(items.size, IndexedItemKey(11, FeedCategory(23), items), IndexProbe(5, items), g_2(SectionItemBuilderList(items, actions, navigator, controller, coroutineScope, prefs, 1), true, -1942245546))
            }
        }
    }
}
