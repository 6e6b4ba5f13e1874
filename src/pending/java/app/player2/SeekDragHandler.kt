/*
 * Handles one horizontal drag step. The amount is negated for right-to-left layouts. Only while
 * not playing, and only in a direction whose player check does not return -1, does the step add
 * its size to offsetState and pass a SeekDragAnimation for dragState to mi.h0_2.F on scope.
 */
package app.player2
import androidx.compose.runtime.j
import androidx.compose.runtime.k

import androidx.compose.runtime.j3
import androidx.compose.runtime.t2_2
import androidx.media3.exoplayer.ExoPlayer
import gestures.SeekDragAnimation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.LayoutDirection
import t.b_2
import app.cast.PlayerViewModel

class SeekDragHandler(
    val layoutDirection: LayoutDirection,
    val viewModel: PlayerViewModel,
    val scope: CoroutineScope,
    val playingState: j3,
    val offsetState: t2_2,
    val dragState: b_2,
    val kind: Int,
) : Function2<j2.w_2, Float, Unit> {
    override fun invoke(
        change: j2.w_2,
        dragAmount: Float,
    ) {
        val player: ExoPlayer = this.viewModel.player
        var dragAmount = dragAmount
        if (this.layoutDirection == LayoutDirection.Rtl) {
            // Negating makes a positive amount mean the same direction in both layouts; for
            // example, -12 in RTL is treated as +12.
            dragAmount = -dragAmount
        }
        val playing = this.playingState.value as Boolean
        val canForward = !playing && (player as androidx.compose.foundation.lazy.layout.u0_2).l1() != -1
        val canBackward = !playing && (player as androidx.compose.foundation.lazy.layout.u0_2).j1() != -1
        if ((dragAmount < 0.0f && canBackward) || (dragAmount > 0.0f && canForward)) {
            val accumulatedDrag = this.offsetState.j()
            // The absolute value is added, so offsetState grows with every accepted step in either
            // direction.
            this.offsetState.k(Math.abs(dragAmount) + accumulatedDrag)
            val delta = SeekDragAnimation(this.dragState, dragAmount, null, if (this.kind == 0) 1 else 2)
            mi.h0_2.F(this.scope, null, null, delta, 3)
        }
    }
}
