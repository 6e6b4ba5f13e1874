/*
 * Draws a progress bar: a full-size background rect, then a left-anchored rect in the progress
 * color whose width is the progress fraction.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class CanvasBarDrawer(
    private val color: Color,
    private val progressColor: Color,
    private val progress: () -> Float,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawRect(color = color)
        val size = scope.size
        // The lambda is read on every draw, so 0.5 on a 200px canvas fills 100px.
        val progressWidth = scope.size.width * this.progress.invoke()
        scope.drawRect(color = progressColor, size = size.copy(width = progressWidth))
    }
}
