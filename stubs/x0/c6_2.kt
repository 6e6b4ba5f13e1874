// x0.c6_2 -> androidx.compose.material3.ProgressIndicatorKt (a/b = CircularProgressIndicator, c/d = LinearProgressIndicator); a zero color/width argument with no mask bit is the default
package x0

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import lowered.Fm

/**
 * Every function here ignores its strokeCap, gapSize and changed arguments, and c also ignores
 * drawStopIndicator, so material3's default cap and gap apply whatever the caller passes.
 */
object c6_2 {
    /**
     * A zero colour, which is how Color.Transparent packs, takes the default here, so a caller
     * cannot get the transparent indicator material3 would draw.
     */
    private fun color(v: Long, default: androidx.compose.ui.graphics.Color) = if (v == 0L) default else Fm.color(v)

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor) (indeterminate) with $default mask */
    @JvmStatic fun a(modifier: Modifier?, color: Long, strokeWidth: Any, trackColor: Long, strokeCap: Int, gapSize: Float,
                     composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        CircularProgressIndicator(
            modifier = if (Fm.set(mask, 0) || modifier == null) Modifier else modifier,
            color = if (Fm.set(mask, 1)) ProgressIndicatorDefaults.circularColor else color(color, ProgressIndicatorDefaults.circularColor),
            strokeWidth = if (Fm.set(mask, 2)) ProgressIndicatorDefaults.CircularStrokeWidth else Fm.dp(strokeWidth),
            trackColor = if (Fm.set(mask, 3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor
                         else color(trackColor, ProgressIndicatorDefaults.circularIndeterminateTrackColor))
    }

    /** CircularProgressIndicator(progress, modifier, color, strokeWidth) (determinate) */
    @JvmStatic fun b(progress: () -> Float, modifier: Modifier?, color: Long, strokeWidth: Any, trackColor: Long, strokeCap: Int,
                     gapSize: Float, composer: Composer, changed: Int) = Fm.run(composer) {
        // A zero stroke width also falls back to CircularStrokeWidth here, where material3 would
        // use the zero width given.
        CircularProgressIndicator(progress, modifier ?: Modifier, color(color, ProgressIndicatorDefaults.circularColor),
            Fm.dp(strokeWidth).let { if (it.value == 0f) ProgressIndicatorDefaults.CircularStrokeWidth else it },
            color(trackColor, ProgressIndicatorDefaults.circularDeterminateTrackColor))
    }

    /** LinearProgressIndicator(progress, modifier, color, trackColor) (determinate) with $default mask */
    @JvmStatic fun c(progress: () -> Float, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float,
                     drawStopIndicator: Any?, composer: Composer, changed: Int, mask: Int) = Fm.run(composer) {
        LinearProgressIndicator(progress, if (Fm.set(mask, 1) || modifier == null) Modifier else modifier,
            if (Fm.set(mask, 2)) ProgressIndicatorDefaults.linearColor else Fm.color(color),
            if (Fm.set(mask, 3)) ProgressIndicatorDefaults.linearTrackColor else Fm.color(trackColor))
    }

    /** LinearProgressIndicator(modifier, color, trackColor) (indeterminate) */
    @JvmStatic fun d(modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer, changed: Int) =
        Fm.run(composer) {
            LinearProgressIndicator(modifier ?: Modifier, color(color, ProgressIndicatorDefaults.linearColor),
                color(trackColor, ProgressIndicatorDefaults.linearTrackColor))
        }
}
