/*
 * Drives a lazy list's auto-scroll from a tracked first-visible index, with Compose state holders
 * carrying flags between calls. ScrollEffect picks a target item and a duration, then calls
 * animateToItem, which centers that item or jumps to it. Both share isBusy, so a call made while
 * an animation runs does nothing. Each ScrollEffect call ends by storing the index in
 * lastIndexState, which the next call compares against to skip repeat animations.
 */
package app.ui

import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlin.math.abs

suspend fun ScrollEffect(
    enabled: Boolean,
    firstVisibleIndex: MutableIntState,
    wasScrolling: MutableState<Boolean>,
    canScroll: MutableState<Boolean>,
    scrollState: LazyListState,
    isBusy: MutableState<Boolean>,
    isMoving: MutableState<Boolean>,
    indexState: MutableIntState,
    useSmallStep: MutableState<Boolean>,
    lastIndexDelta: MutableLongState,
    lastIndexState: MutableIntState,
    isActive: MutableState<Boolean>
) {
    if (!enabled) return

    val first = firstVisibleIndex.intValue
    // A return to index 0 after an earlier positive index has set wasScrolling forces the reset
    // branch.
    val shouldReset = first == 0 && wasScrolling.value

    if (shouldReset || !canScroll.value) {
        wasScrolling.value = false
        // Clamps a -1 index to 0 so the reset always targets a valid item.
        val target = maxOf(0, firstVisibleIndex.intValue)
        animateToItem(scrollState, isBusy, target, 800)
        if (!isMoving.value) {
            canScroll.value = true
        }
    } else {
        if (firstVisibleIndex.intValue != -1) {
            indexState.intValue = firstVisibleIndex.intValue
            if (useSmallStep.value) {
                val target = maxOf(0, firstVisibleIndex.intValue - 1)
                animateToItem(scrollState, isBusy, target, 500)
            } else {
                // The long animation is skipped when the index is unchanged since the previous
                // call or when isActive is false.
                val shouldSkip = when {
                    lastIndexDelta.longValue != 0L && firstVisibleIndex.intValue == lastIndexState.intValue -> true
                    !isActive.value -> true
                    firstVisibleIndex.intValue == lastIndexState.intValue -> true
                    else -> false
                }
                if (!shouldSkip) {
                    animateToItem(scrollState, isBusy, firstVisibleIndex.intValue, 1500)
                }
            }
        }
    }

    if (firstVisibleIndex.intValue > 0) {
        wasScrolling.value = true
    }

    lastIndexState.intValue = firstVisibleIndex.intValue
}

/**
 * Centers the item at [index] in the viewport, or jumps to it when it is not laid out.
 * [isBusy] guards against overlapping runs.
 */
suspend fun animateToItem(
    scroller: LazyListState,
    isBusy: MutableState<Boolean>,
    index: Int,
    duration: Int
) {
    if (isBusy.value) return

    isBusy.value = true
    try {
        val item = scroller.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
        if (item == null) {
            // This is an instant jump, and the finally block still clears isBusy after this early
            // return.
            scroller.scrollToItem(index)
            return
        }

        val viewportHeight = scroller.layoutInfo.viewportEndOffset - scroller.layoutInfo.viewportStartOffset
        val viewportCenter = scroller.layoutInfo.viewportStartOffset + viewportHeight / 2
        val itemCenter = item.offset + item.size / 2
        // Example: a viewport from 0 to 1000 has its center at 500. An item at offset 700 with
        // size 200 has its center at 800, so delta is 300 and the list scrolls 300 px forward.
        val delta = itemCenter - viewportCenter

        // Offsets of 10 px or less count as already centered.
        if (abs(delta) <= 10) return

        val spec = tween<Float>(durationMillis = duration)
        scroller.animateScrollBy(delta.toFloat(), spec)
    } finally {
        isBusy.value = false
    }
}
