/*
 * Fills a lazy list with search content in a fixed order: optional browse entries, then artist
 * rows, then podcast rows, a divider, and finally the plain items. Artists and podcasts are read
 * from the SearchResults held in itemsState at the time the list is built. Each section passes its
 * list to IndexedItemKey and IndexedContentType with its own tag number and ConfigBlocks index,
 * and wraps its row content in g_2. Most constructor fields are only forwarded unchanged to the
 * row content hosts.
 */
package app.search

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.d1_2
import app.cast.PlayerViewModel
import app.data.SearchResults
import app.ui.ItemClickAction
import app.ui.SheetController
import app.ui.list.IndexedContentType
import app.ui.list.IndexedItemKey
import e2.a_2
import j1.g_2
import ji.n_2
import k8.y_2
import kotlinx.coroutines.CoroutineScope
internal class BrowseListContent(
    private val query: String,
    private val hidePodcasts: Boolean,
    private val items: List<*>,
    private val viewModel: y_2,
    private val onNavigate: Function0<*>,
    private val expanded: Boolean,
    private val itemsState: d1_2,
    private val selectedTag: String,
    private val listStateA: u1.y_2,
    private val listStateB: u1.y_2,
    private val onSelect: Function1<*, *>,
    private val sortOrder: ItemClickAction,
    private val onItemClick: Function1<*, *>,
    private val bannerState: PlayerViewModel,
    private val observedState: d1_2,
    private val shape: a_2,
    private val sectionOptions: SheetController,
    private val scope: CoroutineScope,
    private val pageState: d1_2,
    private val dispatcher: CoroutineScope,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // Browse entries are only offered while the query is empty
        if (n_2.O0(query)) {
            // The two browse entries differ only in the last PlayerHelpers argument, 0 or 1. Their
            // fixed keys mean each one appears at most once.
            lazyListScope.item(key = "browse_artists", content = g_2(PlayerHelpers(viewModel, onNavigate, expanded, 0), true, 1495564324))
            if (!hidePodcasts) {
                lazyListScope.item(key = "browse_podcasts", content = g_2(PlayerHelpers(viewModel, onNavigate, expanded, 1), true, 747215295))
            }
        }
        // itemsState.value must hold a SearchResults, or this cast throws.
        val artists = (itemsState.value as SearchResults).artists
        lazyListScope.items(
            artists.size,
            IndexedItemKey(5, ConfigBlocks(0), artists),
            IndexedContentType(3, artists),
            g_2(InfoBottomSheetHost(artists, selectedTag, listStateA, listStateB, onSelect, onNavigate, sortOrder, onItemClick, expanded), true, 802480018),
        )
        val podcasts = (itemsState.value as SearchResults).podcasts
        lazyListScope.items(
            podcasts.size,
            IndexedItemKey(6, ConfigBlocks(1), podcasts),
            IndexedContentType(4, podcasts),
            g_2(ViewSettingsSheetHost(podcasts, selectedTag, listStateA, listStateB, onSelect, onNavigate, onItemClick, expanded), true, 802480018),
        )
        // The divider needs both plain items and at least one artist or podcast. For example, 3
        // items with 0 artists and 2 podcasts show it, while 0 items never do.
        if (items.isNotEmpty() && (itemsState.value as SearchResults).artists.size + (itemsState.value as SearchResults).podcasts.size > 0) {
            lazyListScope.item(key = "search_divider", content = BrowseListSingletons.divider)
        }
        // Plain items come last, after the divider, and their rows get the widest set of captured
        // state.
        lazyListScope.items(
            items.size,
            IndexedItemKey(4, ConfigBlocks(2), items),
            IndexedContentType(2, items),
            g_2(EmptyState(items, viewModel, onNavigate, bannerState, observedState, shape, sectionOptions, scope, selectedTag, listStateA, listStateB, pageState, dispatcher), true, 802480018),
        )
    }
}
