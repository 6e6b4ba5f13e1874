package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Missing from the code, written from its call (the artist library, app.ui2 LibraryScreen): a thumb on a track at the
 * list's scroll [progress]; dragging it scrolls to the item under the finger ([onScrollTo]) and shows that item's
 * label ([labelOf]), which also shows while the list scrolls ([isScrolling]).
 */
@Composable
fun FastScroller(
    itemCount: Int,
    progress: Float,
    isScrolling: Boolean,
    labelOf: (Int) -> String,
    onScrollTo: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    var height by remember { mutableIntStateOf(0) }
    var dragIndex by remember { mutableStateOf<Int?>(null) }
    val scrollTo by rememberUpdatedState(onScrollTo)
    val count by rememberUpdatedState(itemCount)
    fun indexAt(y: Float): Int = if (height == 0) 0 else (y / height * count).toInt().coerceIn(0, count - 1)
    Box(
        modifier
            .fillMaxHeight()
            .width(24.dp)
            .onSizeChanged { height = it.height }
            .pointerInput(Unit) {
                detectVerticalDragGestures(
                    onDragStart = { dragIndex = indexAt(it.y).also(scrollTo) },
                    onDragEnd = { dragIndex = null },
                    onDragCancel = { dragIndex = null },
                ) { change, _ -> dragIndex = indexAt(change.position.y).also(scrollTo) }
            },
    ) {
        val index = dragIndex ?: (progress * itemCount).toInt().coerceIn(0, (itemCount - 1).coerceAtLeast(0))
        val fraction = dragIndex?.let { it.toFloat() / itemCount } ?: progress.coerceIn(0f, 1f)
        val thumb = 40.dp
        val thumbOffset = { px: Int -> IntOffset(0, ((height - px) * fraction).roundToInt()) }
        Box(
            Modifier.align(Alignment.TopEnd).padding(end = 4.dp).offset { thumbOffset(thumb.roundToPx()) }
                .size(6.dp, thumb).background(MaterialTheme.colorScheme.primary, RoundedCornerShape(3.dp)),
        )
        if (dragIndex != null || isScrolling) {
            Surface(
                Modifier.align(Alignment.TopEnd).offset { thumbOffset(thumb.roundToPx()) + IntOffset(-56.dp.roundToPx(), 0) },
                shape = RoundedCornerShape(8.dp),
                color = MaterialTheme.colorScheme.primaryContainer,
            ) {
                Text(labelOf(index), Modifier.padding(horizontal = 12.dp, vertical = 8.dp), style = MaterialTheme.typography.titleMedium)
            }
        }
    }
}
