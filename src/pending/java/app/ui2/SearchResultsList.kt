/*
 * Fills a lazy list (variant 0) or lazy grid (any other variant) with the search screen's items in
 * call order. The order is search box, optional podcast header sections, header, a placeholder
 * when there are no results, one item per result, and a handoff item when the query is not blank.
 * Both branches build the same sequence; the grid branch also passes a GridSpan for every fixed
 * item.
 */
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.navigation.NavHostController
import app.ui.DialogState
import app.ui.SlotContent
import app.ui.common.ItemContext

class SearchResultsList(
    val showPodcastHeader: Boolean,
    val searchSection: ComposableLambda,
    val onPodcastAction: () -> Unit,
    val onPodcastSelect: Function1<*, *>,
    val onPodcastDismiss: () -> Unit,
    val onPodcastRefresh: Function1<*, *>,
    followState: MutableState<Boolean>,
    subscribedState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    val headerSection: ComposableLambda,
    itemsState: MutableState<List<*>>,
    queryState: MutableState<String>,
    val itemContext: ItemContext,
    val viewModel: NavHostController,
    val sheet: DialogState,
    val variant: Int
) : Function1<Any, Unit> {
    /**
     * The mutable states passed in are stored as read-only State, so this class only reads them.
     */
    val followState: State<Boolean> = followState
    val subscribedState: State<Boolean> = subscribedState
    val loadingState: State<Boolean> = loadingState
    val itemsState: State<List<*>> = itemsState
    val queryState: State<String> = queryState

    override fun invoke(
        receiver: Any
    ) {
        when (variant) {
            0 -> {
                val listScope = receiver as LazyListScope
                // The fixed items share content type 0, and the placeholder and handoff items pass
                // none.
                val contentType = 0
                val search = SlotContent(searchSection, 11)
                // Lazy list keys must be unique, so keys made for results must never equal these
                // fixed string keys.
                listScope.item("search", contentType, composableLambdaInstance(-723297594, true, search))
                if (showPodcastHeader) {
                    val sections = PodcastHeaderSections(
                        onPodcastAction, onPodcastSelect, onPodcastDismiss, onPodcastRefresh,
                        followState, subscribedState, loadingState, 0
                    )
                    listScope.item("podcast_header_sections", contentType, composableLambdaInstance(1847686283, true, sections))
                }
                val header = SlotContent(headerSection, 12)
                listScope.item("header", contentType, composableLambdaInstance(1157846319, true, header))
                // The placeholder is added in addition to the header, which always stays, and the
                // results call that follows then registers zero items.
                val empty = itemsState.value.isEmpty()
                if (empty) {
                    val placeholder = EmptyPlaceholder(queryState, 4)
                    listScope.item(key = "empty_placeholder", content = composableLambdaInstance(-2027810380, true, placeholder))
                }
                val items = itemsState.value
                val keySelector = ItemKeySelector(25)
                val size = items.size
                // Keys and content types are computed per index from the same items list whose
                // size is used as the count.
                val key = IndexedSelector(14, keySelector, items)
                val contentTypeOf = IndexedContentType(8, items)
                val itemContent = SearchResultItem(items, itemContext, viewModel, sheet, 0)
                listScope.items(size, key, contentTypeOf, composableLambdaInstance(2039820996, true, itemContent))
                // A query made only of whitespace counts as blank, so no handoff item is added for
                // it.
                if (queryState.value.isNotBlank()) {
                    val handoff = SearchEpisodesHandoff(viewModel, queryState, 0)
                    listScope.item(key = "search_episodes_handoff", content = composableLambdaInstance(264845587, true, handoff))
                }
            }
            else -> {
                val gridScope = receiver as LazyGridScope
                // Each fixed grid item gets its own GridSpan instance, built with a different
                // number.
                val searchSpan = GridSpan(2)
                val contentType = 0
                val search = SlotContent(searchSection, 13)
                gridScope.item("search", searchSpan, contentType, composableLambdaInstance(1449035622, true, search))
                if (showPodcastHeader) {
                    val sectionsSpan = GridSpan(3)
                    val sections = PodcastHeaderSections(
                        onPodcastAction, onPodcastSelect, onPodcastDismiss, onPodcastRefresh,
                        followState, subscribedState, loadingState, 1
                    )
                    gridScope.item("podcast_header_sections", sectionsSpan, contentType, composableLambdaInstance(1943844225, true, sections))
                }
                val headerSpan = GridSpan(4)
                val header = SlotContent(headerSection, 14)
                gridScope.item("header", headerSpan, contentType, composableLambdaInstance(-1464608675, true, header))
                val empty = itemsState.value.isEmpty()
                if (empty) {
                    val placeholderSpan = GridSpan(5)
                    val placeholder = EmptyPlaceholder(queryState, 5)
                    gridScope.item(key = "empty_placeholder", span = placeholderSpan, content = composableLambdaInstance(1600056248, true, placeholder))
                }
                val items = itemsState.value
                val keySelector = ItemKeySelector(26)
                val size = items.size
                val key = IndexedSelector(15, keySelector, items)
                val contentTypeOf = IndexedContentType(9, items)
                // Variant 1 of SearchResultItem is used here, while the list branch passes 0.
                val itemContent = SearchResultItem(items, itemContext, viewModel, sheet, 1)
                gridScope.items(count = size, key = key, contentType = contentTypeOf, itemContent = composableLambdaInstance(-1942245546, true, itemContent))
                if (queryState.value.isNotBlank()) {
                    val handoffSpan = GridSpan(6)
                    val handoff = SearchEpisodesHandoff(viewModel, queryState, 1)
                    gridScope.item(key = "search_episodes_handoff", span = handoffSpan, content = composableLambdaInstance(2048171833, true, handoff))
                }
            }
        }
    }
}
