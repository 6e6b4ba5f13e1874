/*
 * Handles drag events on a scroll thumb. Every event blends the thumb's new top position into
 * buttonTextOpacity. At most once per 40 ms, the event also maps the pointer's vertical fraction
 * of the track to a list index and launches scrollToItem on the given coroutine scope. State
 * carries across events in the passed mutable states: dragInfo holds the last accepted time,
 * currentExpandFraction the smoothed track fraction, and progress the last index scrolled to.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 滚动处理
 */
class DragScrollHandler(
    private val scrollState: PointerInputScope,
    private val density: Density,
    private val lazyListState: LazyListState,
    private val headerItems: Int,
    private val nextPage: Int,
    private val coroutineScope: CoroutineScope,
    private val itemCount: Float,
    private val buttonTextOpacity: MutableFloatState,
    private val dragInfo: MutableLongState,
    private val currentExpandFraction: MutableFloatState,
    private val progress: MutableIntState
) : Function2<PointerInputChange, Offset, Unit> {
    override fun invoke(p1: PointerInputChange, p2: Offset) {
        val now = System.currentTimeMillis()

        val scrollRange = scrollState.size.height.toFloat()
        val thumbH = with(density) { itemCount.dp.toPx() }
        val curY = p1.position.y
        // Centers the thumb on the finger and keeps it inside the track; for example, a height of
        // 1000, a thumb of 48 px and y = 10 give -14, which is clamped to 0.
        val nextThumbTop = (curY - thumbH / 2).coerceIn(0f, scrollRange - thumbH)

        val layoutInfo = lazyListState.layoutInfo
        val totalCount = layoutInfo.totalItemsCount
        val triggerIdx = totalCount - headerItems

        // Longer lists follow the finger more tightly: below 20 non-header items only 10% of the
        // new position is blended in per event, and from 50 upward 70% is.
        val smoothFactor = when {
            triggerIdx < 20 -> 0.1f
            triggerIdx < 50 -> 0.3f
            else -> 0.7f
        }
        buttonTextOpacity.floatValue = (nextThumbTop * smoothFactor) + (buttonTextOpacity.floatValue * (1f - smoothFactor))

        // 节流：两次跳转之间至少间隔 40 毫秒
        if (now - dragInfo.longValue < 40L) return
        dragInfo.longValue = now

        val visibleCount = layoutInfo.visibleItemsInfo.size

        if (visibleCount == 0) return

        // Counts the non-header items beyond what is visible, with a minimum of 1; if that count
        // does not exceed nextPage, no scroll happens.
        val maxTriggerIndex = maxOf(1, triggerIdx - visibleCount)
        if (maxTriggerIndex <= nextPage) return

        val trackH = curY / scrollRange
        val clampedTrackH = trackH.coerceIn(0f, 1f)

        val pageSmooth = when {
            triggerIdx < 20 -> 0.15f
            triggerIdx < 50 -> 0.4f
            else -> 0.8f
        }
        currentExpandFraction.floatValue = (clampedTrackH * pageSmooth) + (currentExpandFraction.floatValue * (1f - pageSmooth))

        // Example: a fraction of 0.5, maxTriggerIndex 80 and two header items give index 42, which
        // is then clamped to the range headerItems to totalCount - 1.
        val targetIndex = (currentExpandFraction.floatValue * maxTriggerIndex).toInt() + headerItems
        val clampedIndex = targetIndex.coerceIn(headerItems, totalCount - 1)

        // Because indices are integers, this returns only when the target equals the index already
        // scrolled to.
        if (Math.abs(clampedIndex - progress.intValue) < 1) return

        progress.intValue = clampedIndex
        coroutineScope.launch {
            lazyListState.scrollToItem(clampedIndex)
        }
    }
}
