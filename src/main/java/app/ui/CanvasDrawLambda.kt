/*
 * Draws a vertical progress bar through a reusable draw callback. Each time it is invoked with a
 * DrawScope, it paints one rounded rectangle across the full width. The rectangle's height comes
 * from the animated progress value, read at draw time.
 */
package app.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class CanvasDrawLambda(
    val color: Color,
    val progress: Animatable<Float, AnimationVector1D>,
    val strokeWidth: Dp
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // Calculate geometry based on the current DrawScope size;
        // the bar is anchored to the bottom edge and grows upward with progress
        val canvasHeight = drawScope.size.height
        // With a 200px-tall canvas and progress 0.25, the top edge lands at 150px and the bar is
        // 50px tall; progress 0 gives a zero-height bar.
        val yFloored = (1 - progress.value) * canvasHeight
        val topLeftOffset = Offset(0f, yFloored)
        val barSize = drawScope.size.copy(height = drawScope.size.height * progress.value)
        // The stroke width doubles as the corner radius, converted to pixels with the scope's
        // density.
        val cornerPx = drawScope.run { strokeWidth.toPx() }
        drawScope.drawRoundRect(
            color = color,
            topLeft = topLeftOffset,
            size = barSize,
            cornerRadius = CornerRadius(cornerPx, cornerPx)
        )
    }
}
