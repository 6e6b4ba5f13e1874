package app.ui.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The keep-listening grid of the home list (missing from the code, written from app.ui2.HomeContent's call
 * `ContentLambda(15, items, listState, itemWrapper)`): the library's entries in a horizontal grid, two rows once
 * there are more than six, each drawn by [itemWrapper] (item, composer, changed).
 */
@Composable
fun ContentLambda(kind: Int, items: List<Any?>, listState: LazyListState, itemWrapper: ComposableLambda) {
    val rows = if (items.size > 6) 2 else 1
    LazyHorizontalGrid(
        rows = GridCells.Fixed(rows),
        modifier = Modifier.height((230 * rows).dp),
        contentPadding = PaddingValues(horizontal = 8.dp),
    ) {
        items(items) { item -> itemWrapper.invoke(item, currentComposer, 0) }
    }
}
