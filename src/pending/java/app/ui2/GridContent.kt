/*
 * Fills a lazy grid with an optional header item keyed "yt_grid_header", then one cell per element
 * of items built by TrackRowContent. Every flag, state and controller given to the constructor is
 * handed through unchanged to the cell content. The two d1_2 states are held as j3 fields for that
 * hand-off.
 */
package app.ui2

import app.ui.content.ItemCountProvider
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.j3
import app.settings.ComposeScreenContent
import app.cast.PlayerViewModel
import j1.g_2
import kotlinx.coroutines.CoroutineScope
import app.ui.DialogState
import e0.s

// Grid of tracks, preceded by a header item when one is given.
class GridContent(
    val header: Function2<*, *, *>?,
    val items: List<Any>,
    val listState: e2.a_2?,
    val controller: DialogState,
    val navigator: k8.y_2,
    val coroutineScope: CoroutineScope,
    val showSelection: Boolean,
    val showTitles: Boolean,
    val sortOrder: PlayerViewModel,
    val isCompact: Boolean,
    val isHighlighted: Boolean,
    val isSelected: Boolean,
    val isPlaying: Boolean,
    searchQuery: d1_2,
    resultsState: d1_2,
) : Function1<e0.i_2, Unit> {
    val searchQuery: j3 = searchQuery
    val resultsState: j3 = resultsState

    override fun invoke(builder: e0.i_2) {
        val onQueue = header
        if (onQueue != null)
            // The header is added only when it is not null, and its content wraps the header
            // function in ComposeScreenContent with code 27.
            e0.i_2s.r(builder, "yt_grid_header", SwitchLambda(8), null, g_2(ComposeScreenContent(onQueue, 27), true, -221502372), 4)
        // The cell count equals items.size. IndexedItemKey and ItemCountProvider both read the
        // same items list, so that list must not change size between them.
        builder.s(items.size, IndexedItemKey(0, SwitchLambda(9), items), ItemCountProvider(28, items), g_2(TrackRowContent(items, listState, controller, navigator, coroutineScope, showSelection, showTitles, sortOrder, isCompact, isHighlighted, isSelected, isPlaying, searchQuery, resultsState), true, -1117249557))
    }
}
