// x0.q8_2 -> androidx.compose.material3.SurfaceKt (a = Surface, as app.prefs.q8_2.a: the same $default mask)
@file:Suppress("UNCHECKED_CAST")
package x0

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object q8_2 {
    /**
     * Does not call Surface itself; every argument goes to app.prefs.q8_2.a.
     */
    @JvmStatic fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: BorderStroke?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = app.prefs.q8_2.a(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content as Function2<Composer, Int, Unit>, composer, changed, mask)
}
