// app.prefs.Painters -> androidx.compose.ui.res.PainterResources_androidKt (painterResource(id)), under the name CheckIcon calls
package app.prefs

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import lowered.Fm

object Painters {
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter = Fm.get(composer) { androidx.compose.ui.res.painterResource(id) }
}
