// app.prefs.o8_2 -> androidx.compose.ui.res.PainterResources_androidKt (H = painterResource)
package app.prefs

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import lowered.Fm

object o8_2 {
    @JvmStatic fun H(id: Int, composer: Composer, changed: Int): Painter = Fm.get(composer) { painterResource(id) }
}
