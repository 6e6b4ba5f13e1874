package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.playback.ui.ThemeModeProvider

/** The full-screen viewers' system-bar setup (light icons over black, reset on leaving): [ThemeModeProvider]. */
object PlayerSetup {
    fun content(changed: Int, composer: Composer) {
        val content: @Composable () -> Unit = { ThemeModeProvider() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
