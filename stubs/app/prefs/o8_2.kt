// app.prefs.o8_2 -> androidx.compose.ui.res.PainterResources_androidKt (H = painterResource)
package app.prefs

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import lowered.Ui

object o8_2 {
    @JvmStatic fun H(id: Int, composer: Composer, changed: Int): Painter = Ui.get(composer) { painterResource(id) }
}
