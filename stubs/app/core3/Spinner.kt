// app.core3.Spinner -> androidx.compose.material3.ProgressIndicatorKt (indeterminate CircularProgressIndicator under the made-up name draw; through x0.c6_2.a with its $default mask)
package app.core3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object Spinner {
    @JvmStatic fun draw(modifier: Modifier?, color: Long, strokeWidth: Any, trackColor: Long, strokeCap: Int, gapSize: Float,
                        composer: Composer, changed: Int, mask: Int) =
        x0.c6_2.a(modifier, color, strokeWidth, trackColor, strokeCap, gapSize, composer, changed, mask)
}
