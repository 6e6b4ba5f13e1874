package app.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import app.ui.ViewMode

/*  Scrolls the list or the grid, whichever the current view mode shows,
 *  to [index], animated when [animate] is set.
 */
suspend fun scrollToTopCollector(
    index: Int,
    animate: Boolean,
    listState: LazyListState,
    gridState: LazyGridState,
    layoutModeState: ViewModePreference
) {
    // Only the state of the layout currently shown is scrolled; index 0 returns to the top.
    when (layoutModeState.value) {
        ViewMode.LIST -> {
            if (animate) {
                listState.animateScrollToItem(index)
            } else {
                listState.scrollToItem(index)
            }
        }
        ViewMode.GRID -> {
            if (animate) {
                gridState.animateScrollToItem(index)
            } else {
                gridState.scrollToItem(index)
            }
        }
    }
}
