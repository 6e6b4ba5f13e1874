package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.playback.ui.MediaUtils

/** The full-screen viewers' hold on the app's playback (paused while the viewer shows): [MediaUtils]. */
object PlayerWindow {
    fun content(changed: Int, composer: Composer) {
        val content: @Composable () -> Unit = { MediaUtils() }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
