// app.prefs.PainterLoader -> androidx.compose.ui.res.PainterResources_androidKt (loadPainter / load = painterResource(id))
package app.prefs

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object PainterLoader {
    @JvmStatic fun loadPainter(id: Int, composer: Composer, changed: Int): Painter = o8_2.H(id, composer, changed)
    @JvmStatic fun load(id: Int, composer: Composer, changed: Int): Painter = o8_2.H(id, composer, changed)
}
