/*
 * Draws a fast-scroll track as the content of a constraint-aware box. It turns the box height and
 * track width into pixels and remembers a derived thumb position built from the list state, item
 * index, row count and scroll offset. A keyed effect then syncs scrolling, thumb visibility and
 * the thumb offset with that position. Last, it paints a canvas pinned to the centre end of the
 * box. Remembered slots are read in a fixed order (position, effect, draw block), and that order
 * must not change between compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui
import androidx.compose.runtime.j
import androidx.compose.runtime.t

import b0.BoxAligner
import b0.BoxConstraintsScope
import b0.SizeModifiers
import app.lazylist.GridSpan
import n3.Density
import p1.Alignments
import p1.ModifierCompanion
import t.SliderRange
import app.coroutines.Drawing
import b0.maxHeight
import n3.toPx

class FastScrollTrackLayout(
    val density: Density,
    val lazyListState: GridSpan,
    val itemIndex: Int,
    val draggableState: SliderRange,
    val isThumbVisible: androidx.compose.runtime.j3,
    val padding: Float,
    val activeColor: Long,
    val inactiveColor: Long,
    val thumbWidth: Float,
    val trackWidth: Float,
    val rows: Int,
    val scrollOffset: androidx.compose.runtime.t2_2,
    val isScrolling: androidx.compose.runtime.d1_2,
    val thumbOffset: androidx.compose.runtime.t2_2
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Draws the scrollbar track and restarts the scroll-sync effect when its keys change.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val boxScope = scopeArg as BoxConstraintsScope
        val composer = composerArg as androidx.compose.runtime.u_2
        var changed = changedArg as Int
        // When the caller has not set the scope's state bits, the composer compares the scope
        // itself and records 4 for changed or 2 for unchanged.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(boxScope)) 4 else 2
        }
        // The body runs unless the flags show nothing changed and skipping is allowed; in that
        // case the else branch jumps to the group end.
        if (composer.shouldExecute((changed and 19) != 18, changed and 1)) {
            val heightDp = boxScope.maxHeight()
            val localDensity = density
            val heightPx = localDensity.toPx(heightDp)
            val trackWidthPx = localDensity.toPx(trackWidth)
            var thumbPosition = composer.rememberedValue()
            val captured = lazyListState
            val index = itemIndex
            val empty = androidx.compose.runtime.p_2.a
            if (thumbPosition == empty) {
                // Derived position is created once; later changes to these captured arguments do
                // not rebuild it.
                thumbPosition = androidx.compose.runtime.v_2.t(
                    TrackThumbPosition(captured, index, rows, heightPx, trackWidthPx, scrollOffset)
                )
                composer.updateRememberedValue(thumbPosition)
            }
            // Keys that restart the scroll effect when any of them changes
            val keys = arrayOfNulls<Any>(4)
            val positionState = thumbPosition as androidx.compose.runtime.j3
            // The position key is read as a Float from the derived state, so any change in the
            // computed thumb position relaunches the effect.
            keys[0] = (positionState.value as Number).toFloat()
            val scrolling = isScrolling
            keys[1] = scrolling.value as Boolean
            val visible = isThumbVisible
            keys[2] = visible.value as Boolean
            keys[3] = thumbOffset.j()
            // Kotlin's Boolean or does not short-circuit, so every changed call runs on each
            // composition and the composer's slot sequence stays aligned.
            val listChanged = composer.changed(captured) or composer.changed(index)
            val track = draggableState
            val effectChanged = listChanged or (
                    composer.changedInstance(
                        track
                    ) or composer.changed(visible))
            var effect = composer.rememberedValue()
            // The effect lambda is rebuilt only when the list, index, track or visibility state
            // changes.
            if (effectChanged || effect == empty) {
                effect = TrackScrollEffect(
                    captured, index, track, scrolling, thumbOffset,
                    visible, positionState, null
                )
                composer.updateRememberedValue(effect)
            }
            // The effect restarts when any key differs from the last composition. The lambda it
            // runs may still be the remembered instance, so a change in isScrolling alone restarts
            // it with the same captured objects.
            androidx.compose.runtime.v_2.j(keys, effect as Function2<Any?, Any?, Any?>, composer)
            // The strip is padding wide and fills the full box height; centreEnd alignment keeps
            // it against the end edge.
            val trackModifier = SizeModifiers.width(ModifierCompanion.instance, padding).then(
                SizeModifiers.fillMaxHeight
            )
            val alignment = Alignments.centerEnd
            val alignedTrack = BoxAligner.instance.align(trackModifier, alignment)
            val active = activeColor
            val activeChanged = composer.changed(active)
            val inactive = inactiveColor
            val colorsChanged = activeChanged or composer.changed(inactive)
            val width = thumbWidth
            // Every value the draw block captures is compared here, again with non-short-circuit
            // or.
            val drawChanged = colorsChanged or composer.changed(width) or composer.changedInstance(track) or composer.changed(trackWidthPx)
            var drawBlock = composer.rememberedValue()
            // The draw block is rebuilt when any captured colour or size changes, so the canvas
            // never paints with stale values.
            if (drawChanged || drawBlock == empty) {
                drawBlock = FastScrollTrackDrawScopeBlock(
                    active,
                    inactive,
                    width,
                    track,
                    trackWidthPx,
                    scrolling
                )
                composer.updateRememberedValue(drawBlock)
            }
            // The canvas is given the aligned track modifier and calls the remembered draw block
            // whenever it draws.
            Drawing.canvas(0, drawBlock as Function1<Any?, Any?>, composer, alignedTrack)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
