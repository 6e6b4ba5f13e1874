/*
 * Draws a progress ring over composable content: the content first, then a full-circle track, then
 * an arc sized to the fraction of the duration that has played.
 */
package app.player2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class ProgressRingDrawer(val durationProvider: () -> Long, val progressProvider: () -> Long, val stroke: Stroke, val trackColor: Color, val progressColor: Color) : (ContentDrawScope) -> Unit {
    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()
        val duration = durationProvider()
        // A zero or negative duration skips both arcs and avoids dividing by zero, so only the
        // content is drawn.
        if (duration > 0) {
            // For example, 30000 of 120000 gives 0.25, a 90-degree sweep; values past the duration
            // clamp to a full circle.
            val progress = (progressProvider().toFloat() / duration.toFloat()).coerceIn(0.0f, 1.0f)
            val strokeWidth = stroke.width
            // Inset the arc by half the stroke so the ring stays inside the bounds
            val arcWidth = drawScope.size.width - strokeWidth
            val arcHeight = drawScope.size.height - strokeWidth
            val topLeft = Offset(strokeWidth / 2.0f, strokeWidth / 2.0f)
            val arcSize = Size(arcWidth, arcHeight)
            drawScope.drawArc(trackColor, 0.0f, 360.0f, false, topLeft, arcSize, style = stroke)
            // A start angle of -90 puts the arc's origin at the top, and it sweeps clockwise from
            // there.
            drawScope.drawArc(progressColor, -90.0f, progress * 360.0f, false, topLeft, arcSize, style = stroke)
        }
    }
}
