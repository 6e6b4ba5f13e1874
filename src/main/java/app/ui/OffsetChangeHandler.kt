/*
 * Acts as a layout placement callback that scrolls a ScrollState so the selected item's left edge
 * sits at startOffset. The shared hasScrolled flag means that among callbacks sharing it, only the
 * first placement of a matching item can start a scroll.
 */
package app.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Scrolls [scrollState] once to the selected item the first time it is placed. */
class OffsetChangeHandler(
    val enabled: Boolean,
    val item: Any?,
    val selectedItem: Any?,
    val startOffset: Float,
    val coroutineScope: CoroutineScope,
    val hasScrolled: MutableState<Boolean>,
    val scrollState: ScrollState,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coords: LayoutCoordinates) {
        if (enabled) {
            if (!hasScrolled.value && item == selectedItem) {
                // The flag is set before launching the animation, so later placement passes skip
                // even while the scroll is still running.
                hasScrolled.value = true
                val parent = coords.parentLayoutCoordinates
                // The x position comes from the parent's coordinates and falls back to zero when
                // the item has no parent.
                val positionX = (parent?.localPositionOf(coords, Offset.Zero) ?: Offset.Zero).x
                var offset = (positionX - startOffset).toInt()
                // Example: positionX 40 with startOffset 100 gives -60, which is clamped to 0, so
                // no scroll is launched.
                if (offset < 0) {
                    offset = 0
                }
                if (offset > 0) {
                    coroutineScope.launch { scrollState.animateScrollTo(offset) }
                }
            }
        }
    }
}
