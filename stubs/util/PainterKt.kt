// util.PainterKt -> androidx.compose.ui.res.PainterResources_androidKt (rememberVectorPainter(id) = painterResource(id): the vector drawable's painter)
package util

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

object PainterKt {
    @JvmStatic fun rememberVectorPainter(id: Int, composer: Composer, changed: Int): Painter = app.prefs.o8_2.H(id, composer, changed)
}
