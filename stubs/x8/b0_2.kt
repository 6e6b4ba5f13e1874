// x8.b0_2 -> R8-merged: LazyGridSpanKt (b = GridItemSpan(currentLineSpan)) and the base of WindowInsetsControllerCompat's Impl classes (v/u = isAppearanceLightStatusBars/isAppearanceLightNavigationBars); the Impl subclasses e4.y1_2/z1_2/b2_2 hand on to the real WindowInsetsControllerCompat
package x8

import android.view.Window
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.WindowInsetsControllerCompat

/** A window's insets controller as the callers build it (`new e4.b2_2(window, keyboardController)`). */
abstract class b0_2(window: Window, @Suppress("UNUSED_PARAMETER") keyboardController: SoftwareKeyboardControllerCompat) {
    // The real controller picks its implementation by API level itself.
    private val controller = WindowInsetsControllerCompat(window, window.decorView)

    /** v(light) = isAppearanceLightStatusBars = light. */
    fun v(light: Boolean) {
        controller.isAppearanceLightStatusBars = light
    }

    /** u(light) = isAppearanceLightNavigationBars = light. */
    fun u(light: Boolean) {
        controller.isAppearanceLightNavigationBars = light
    }

    companion object {
        /** b(span) = GridItemSpan(span). */
        @JvmStatic fun b(span: Int): GridItemSpan = GridItemSpan(span)
    }
}
