package common

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect

/** Where each list was left: its first shown row's key, that row's index and its scroll offset. */
private class ListPosition(val key: String, val index: Int, val offset: Int)

private val positions = HashMap<String, ListPosition>()

/**
 * Keeps a list's scroll position for the app's run under [key] (ChartScreen: "ellavan:" + the chart's id): when
 * the list is shown again it scrolls back to where it was left, provided the row that was first on screen is
 * still shown ([isVisible] of its key; a row the filter now hides starts the list at the top).
 */
@Composable
fun PlaylistListEffect(key: String, lazyListState: LazyListState, isVisible: (String) -> Boolean) {
    LaunchedEffect(key) {
        val saved = positions[key] ?: return@LaunchedEffect
        if (isVisible(saved.key)) lazyListState.scrollToItem(saved.index, saved.offset)
    }
    DisposableEffect(key) {
        onDispose {
            val first = lazyListState.layoutInfo.visibleItemsInfo.firstOrNull { it.key is String && isVisible(it.key as String) }
            if (first != null) {
                positions[key] = ListPosition(first.key as String, first.index, lazyListState.firstVisibleItemScrollOffset.takeIf { first.index == lazyListState.firstVisibleItemIndex } ?: 0)
            }
        }
    }
}
