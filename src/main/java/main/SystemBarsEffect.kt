package main

import androidx.core.view.WindowCompat
import com.talvito.ellavan.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * ComposeBlock kind 16's effect on the system bars, remade when dark mode changes: their icons are drawn light on
 * a dark theme and dark on a light one.
 */
class SystemBarsEffect(
    private val activity: MainActivity,
    private val isDark: Boolean,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val window = activity.window ?: return
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = !isDark
        controller.isAppearanceLightNavigationBars = !isDark
    }
}
