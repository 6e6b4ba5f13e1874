package app.player

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * FabProgress's canvas: the outline of a rounded rectangle (stroke [strokeWidth] px, corners [cornerRadius] px) in
 * [color], and over it the part [progress] (0..1) of that outline in [progressColor], running clockwise from the
 * middle of the top edge. [progress] is read while drawing, so the canvas redraws as it animates.
 */
class RoundedProgressDrawer(
    private val strokeWidth: Float,
    private val cornerRadius: Float,
    private val color: Color,
    private val progressColor: Color,
    private val progress: State<Float>,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) = with(scope) {
        val inset = strokeWidth / 2f
        val outline = Path().apply {
            val rect = RoundRect(
                left = inset, top = inset, right = size.width - inset, bottom = size.height - inset,
                cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            )
            addRoundRect(rect)
        }
        drawPath(outline, color, style = Stroke(width = strokeWidth))

        val fraction = progress.value.coerceIn(0f, 1f)
        if (fraction <= 0f) return@with
        // The same outline drawn from the top middle: the top edge's right half first, then around to its left half.
        val clockwise = Path().apply {
            val w = size.width - inset
            val h = size.height - inset
            val r = cornerRadius.coerceAtMost(minOf(w - inset, h - inset) / 2f)
            moveTo(size.width / 2f, inset)
            lineTo(w - r, inset)
            arcTo(rectFrom(w - 2 * r, inset, 2 * r), -90f, 90f, false)
            lineTo(w, h - r)
            arcTo(rectFrom(w - 2 * r, h - 2 * r, 2 * r), 0f, 90f, false)
            lineTo(inset + r, h)
            arcTo(rectFrom(inset, h - 2 * r, 2 * r), 90f, 90f, false)
            lineTo(inset, inset + r)
            arcTo(rectFrom(inset, inset, 2 * r), 180f, 90f, false)
            lineTo(size.width / 2f, inset)
        }
        val measure = PathMeasure().apply { setPath(clockwise, false) }
        val part = Path()
        measure.getSegment(0f, measure.length * fraction, part, true)
        drawPath(part, progressColor, style = Stroke(width = strokeWidth, cap = StrokeCap.Round))
    }

    private fun rectFrom(left: Float, top: Float, side: Float) =
        androidx.compose.ui.geometry.Rect(Offset(left, top), Size(side, side))
}
