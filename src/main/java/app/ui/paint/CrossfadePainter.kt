/*
 * Draws two optional painters on top of each other and fades the end painter in, from zero up to
 * the current alpha, over a fixed duration timed from the first draw. On each draw, onDraw turns
 * the elapsed time into a fraction, draws the start painter and then the end painter at alphas
 * derived from it, and writes the frame state until the fraction reaches one. After that it draws
 * only the end painter. The alpha and color filter that Compose hands to applyAlpha and
 * applyColorFilter are stored and applied to both painters, and drawPainter scales each painter
 * with contentScale and centers it inside a temporary inset.
 */
package app.ui.paint

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.times
import kotlin.math.max
import kotlin.time.Duration
import kotlin.time.TimeSource

/**
 * Crossfades from [startPainter] to [endPainter] over [duration].
 */
class CrossfadePainter(
    private var startPainter: Painter?,
    private val endPainter: Painter?,
    private val contentScale: ContentScale,
    private val duration: Duration,
    private val reverse: Boolean,
) : Painter() {

    private var alpha = 1.0f
    private var colorFilter: ColorFilter? = null

    /**
     * Read and incremented only in onDraw; the write to this snapshot state is what makes Compose
     * draw again.
     */
    private val frame = mutableIntStateOf(0)

    /**
     * Stays null until the first onDraw, so the fade is timed from the first draw rather than from
     * construction.
     */
    private var startTime: TimeSource.Monotonic.ValueTimeMark? = null
    private val clock = TimeSource.Monotonic
    private var done = false

    /**
     * Computed once at construction, so it stays fixed after startPainter is cleared. A null
     * painter counts as Size.Zero, so start 100x50 with end 80x120 gives 100x120, while an
     * Unspecified side makes the whole result Unspecified.
     */
    override val intrinsicSize: Size = run {
        val startSize = startPainter?.intrinsicSize ?: Size.Zero
        val endSize = endPainter?.intrinsicSize ?: Size.Zero
        if (startSize != Size.Unspecified && endSize != Size.Unspecified) {
            Size(
                width = max(startSize.width, endSize.width),
                height = max(startSize.height, endSize.height)
            )
        } else {
            Size.Unspecified
        }
    }

    /**
     * Returning true tells Compose that this painter applies the alpha itself.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter = colorFilter
        return true
    }

    override fun DrawScope.onDraw() {
        if (done) {
            drawPainter(this, endPainter, alpha)
            return
        }
        if (startTime == null) startTime = clock.markNow()

        // Draw an animation frame.
        val elapsed = startTime!!.elapsedNow()
        // Uses whole milliseconds, so with a 300 ms duration and 150 ms elapsed the fraction is
        // 0.5. It keeps growing past 1 until coerceIn clamps it on the next line.
        val fraction = elapsed.inWholeMilliseconds.toFloat() / duration.inWholeMilliseconds
        val foregroundAlpha = fraction.coerceIn(0f, 1f) * alpha
        // With reverse set and alpha 1 at fraction 0.5, both layers draw at 0.5. Without reverse,
        // the start painter stays at full alpha underneath.
        val backgroundAlpha = if (reverse) alpha - foregroundAlpha else alpha
        // Decided before drawing, so the last animated frame is drawn with the fraction clamped to
        // 1.
        done = fraction >= 1.0f
        drawPainter(this, startPainter, backgroundAlpha)
        drawPainter(this, endPainter, foregroundAlpha)

        if (done) {
            // Set `startPainter` to null to prevent it from being drawn again.
            startPainter = null
        } else {
            // Request a new frame.
            frame.intValue++
        }
    }

    fun drawPainter(l: DrawScope, painter: Painter?, alpha: Float) {
        if (painter == null || alpha <= 0f) return

        // Scale the painter's intrinsic size to fit `dstSize` using `contentScale`.
        val dstSize = l.size
        val srcSize = painter.intrinsicSize

        // Falls back to the destination size when either size is unknown or empty. Otherwise a
        // 200x100 source with a 100x100 destination and a Fit scale of 0.5 becomes 100x50.
        val scaledSize = if (srcSize == Size.Unspecified || srcSize.isEmpty() ||
            dstSize == Size.Unspecified || dstSize.isEmpty()
        ) {
            dstSize
        } else {
            srcSize * contentScale.computeScaleFactor(srcSize, dstSize)
        }

        if (dstSize == Size.Unspecified || dstSize.isEmpty()) {
            // The size of `dstSize` is undefined, draw the painter without insetting.
            with(painter) { l.draw(scaledSize, alpha, this@CrossfadePainter.colorFilter) }
        } else {
            // Align the scaled image to the center of `dstSize`.
            val horizontal = (dstSize.width - scaledSize.width) / 2
            // In the Fit example this gives 0 horizontally and 25 vertically. It turns negative
            // when the scaled size exceeds the destination, which widens the area instead.
            val vertical = (dstSize.height - scaledSize.height) / 2

            l.drawContext.transform.inset(
                left = horizontal,
                top = vertical,
                right = horizontal,
                bottom = vertical
            )
            // The finally block undoes the inset even if draw throws, so later drawing in the same
            // scope is not shifted.
            try {
                with(painter) { l.draw(scaledSize, alpha, this@CrossfadePainter.colorFilter) }
            } finally {
                l.drawContext.transform.inset(
                    left = -horizontal,
                    top = -vertical,
                    right = -horizontal,
                    bottom = -vertical
                )
            }
        }
    }
}
