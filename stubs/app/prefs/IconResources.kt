// app.prefs.IconResources -> androidx.compose.ui.res.PainterResources_androidKt (painter = painterResource(id))
package app.prefs

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object IconResources {
    @JvmStatic fun painter(id: Int, composer: Composer, changed: Int): Painter = o8_2.H(id, composer, changed)
}
