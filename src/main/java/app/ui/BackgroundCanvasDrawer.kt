/*
 * Draws one full-width rounded rectangle on a DrawScope, filled with `random` when `state` is true
 * and with `inactiveColor` otherwise. Its top comes from `endX.d()`, its height is `alpha`, and
 * the Dp `color` sets its corner radius.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import t.b_2
import t.d

class BackgroundCanvasDrawer(
    val random: Color,
    val inactiveColor: Color,
    val color: Dp,
    val endX: b_2,
    val alpha: Float,
    val state: MutableState<Boolean>
) : Function1<DrawScope, Unit> {
    override fun invoke(p1: DrawScope) {
        val color = if (state.value) random else inactiveColor
        // The Dp is converted with the draw scope's density, so 8.dp at density 2 gives a 16px
        // radius.
        val path = p1.run { this@BackgroundCanvasDrawer.color.toPx() }
        // A result from `d()` that is not a Number throws ClassCastException here.
        val top = (endX.d() as Number).toFloat()
        p1.drawRoundRect(color, Offset(0f, top), Size(p1.size.width, alpha), CornerRadius(path, path))
    }
}
