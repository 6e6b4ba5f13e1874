package app.ui

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box

/**
 * A plain vertical scrollbar thumb for a LazyColumn: its length is the visible share of the items, its place the
 * first visible item's (with that item's scrolled-off part). Drawn only while the list is longer than the viewport.
 * The list's layout is read in the draw phase, so scrolling redraws the thumb without recomposing.
 */
@Composable
fun LazyColumnScrollbar(state: LazyListState, modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
    Box(
        modifier
            .fillMaxHeight()
            .width(8.dp)
            .drawBehind {
                val info = state.layoutInfo
                val visible = info.visibleItemsInfo
                val total = info.totalItemsCount
                if (visible.isEmpty() || total == 0) return@drawBehind
                if (!state.canScrollForward && !state.canScrollBackward) return@drawBehind
                val first = visible.first()
                val firstShown = if (first.size > 0) first.index + (-first.offset + info.viewportStartOffset).coerceAtLeast(0).toFloat() / first.size else first.index.toFloat()
                val shownCount = visible.size.toFloat().coerceAtMost(total.toFloat())
                val thumbHeight = (size.height * shownCount / total).coerceAtLeast(24.dp.toPx()).coerceAtMost(size.height)
                val top = ((size.height - thumbHeight) * (firstShown / (total - shownCount).coerceAtLeast(1f))).coerceIn(0f, size.height - thumbHeight)
                val thumbWidth = 4.dp.toPx()
                drawRoundRect(
                    color = color,
                    topLeft = Offset(size.width - thumbWidth - 2.dp.toPx(), top),
                    size = Size(thumbWidth, thumbHeight),
                    cornerRadius = CornerRadius(thumbWidth / 2),
                )
            },
    )
}
