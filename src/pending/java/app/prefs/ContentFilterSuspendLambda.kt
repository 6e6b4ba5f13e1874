/*
 * Acts as a suspend function taking a collector and one upstream value. It forwards every emission
 * of a flow picked from that value into the collector, so it returns only when that flow ends.
 */
package app.prefs

import app.settings.LibraryFilter
import app.settings.CustomSortKind as SortType
import com.talvito.ellavan.utils.ContentFilterState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map

/**
 * Mode 0 switches to the database query chosen by the filter; any other mode
 * re-emits the item list whenever the content filter changes.
 */
class PlaybackCollector(
    private val mode: Int,
    private val viewModel: LibraryViewModel
) : suspend (FlowCollector<Any?>, Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>, value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 expects a Triple of filter, sort type and descending flag; any other
                // value type fails the cast.
                val (filter, sortType, descending) = value as Triple<LibraryFilter, SortType, Boolean>
                val items = when (filter) {
                    LibraryFilter.LIBRARY -> viewModel.database.libraryItems(sortType, descending)
                    LibraryFilter.LIKED -> viewModel.database.likedItems(sortType, descending)
                }
                collector.emitAll(items)
            }
            else -> {
                // The list captured here is filtered again on every content-filter emission; the
                // list itself does not change.
                val items = value as List<*>
                collector.emitAll(
                    ContentFilterState.state.map { filterState ->
                        viewModel.applyContentFilter(items, filterState)
                    }
                )
            }
        }
    }
}
