/*
 * Runs one of four suspending actions chosen by kind, casting target to the type that kind needs
 * and passing volume as its single float argument. Kind 0 stores the value in the service's data
 * store, and kind 1 snaps a fast-scroll drag state. Kind 2 scrolls a semantics node vertically and
 * returns the scrolled y distance as a Float. Any other kind settles a sheet drag state. A target
 * of the wrong type throws ClassCastException.
 */
package app.cast

import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import app.capture.ScrollCandidate
import app.core3.SheetDragState
import app.coroutines.DragPriority
import app.drag.SettleDragBlock
import app.geometry.PackedOffset
import app.semantics.ScrollRange
import app.semantics.SemanticsActionKeys
import app.semantics.SemanticsPropertyKeys
import app.ui.FastScrollState
import app.units.Dimension
import com.talvito.ellavan.playback.MusicService

private class VolumeFadeCoroutine(
        private val kind: Int,
        private val volume: Float,
        private val target: Any,
) {
    suspend fun run(): Any =
            when (kind) {
                0 -> {
                    (target as MusicService).dataStore.edit { settings -> settings[QuickPicsKey] = volume }
                    Unit
                }
                1 -> {
                    (target as FastScrollState).draggableState.snapTo(Dimension(volume))
                    Unit
                }
                2 -> {
                    val node = (target as ScrollCandidate).node
                    // checkNotNull throws IllegalStateException when the node has no
                    // scroll-by-offset action.
                    @Suppress("UNCHECKED_CAST")
                    val scrollByOffset =
                            checkNotNull(
                                    node.config.props[SemanticsActionKeys.scrollByOffset]
                                            as (suspend (PackedOffset) -> PackedOffset)?
                            )
                    node.config[SemanticsPropertyKeys.verticalScrollRange] as ScrollRange
                    // x = 0 in the high 32 bits, y = volume in the low 32 bits
                    val offset =
                            (0f.toRawBits().toLong() shl 32) or
                                    (volume.toRawBits().toLong() and 0xffffffffL)
                    // The mask on the raw bits above stops a negative y from sign-extending into
                    // the x half. For example, -1f has raw bits 0xBF800000, which without the mask
                    // would fill the high 32 bits with ones.
                    val scrolled = scrollByOffset(PackedOffset(offset))
                    // The low 32 bits of the returned offset hold the y distance that was actually
                    // scrolled.
                    Float.fromBits((scrolled.packedValue and 0xffffffffL).toInt())
                }
                else ->
                    (target as SheetDragState).let {
                        val dragState = it.anchoredState
                        val currentValue = dragState.currentValueState.value
                        val targetValue = dragState.computeTarget(dragState.requireOffset(), volume, currentValue)
                        // If confirmValueChange rejects the computed anchor, the sheet is still
                        // settled, but back to its current value.
                        if (dragState.confirmValueChange(targetValue)) {
                            dragState.anchoredDrag(
                                targetValue,
                                DragPriority.Default,
                                SettleDragBlock(dragState, volume, null)
                            )
                        } else {
                            dragState.anchoredDrag(currentValue, DragPriority.Default, SettleDragBlock(dragState, volume, null))
                        }
                        Unit
                    }
            }
}
