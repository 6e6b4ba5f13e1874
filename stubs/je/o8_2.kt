// je.o8_2 -> androidx.compose.ui.res.PainterResources_androidKt (H = painterResource), with R8-merged helpers (b = coil3 Dimension.Pixels' size check)
package je

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import lowered.Fm

object o8_2 {
    @JvmStatic fun H(id: Int, composer: Composer, changed: Int): Painter = Fm.get(composer) { painterResource(id) }

    /** The check coil3's Dimension.Pixels makes on its size. */
    @JvmStatic fun b(px: Int) { require(px > 0) { "px must be > 0." } }
}
