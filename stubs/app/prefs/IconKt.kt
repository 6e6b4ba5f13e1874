// app.prefs.IconKt -> androidx.compose.ui.res.PainterResources_androidKt (painterResource under the made-up names painterResource / loadPainter / drawablePainter / painterFor / H), with material3 IconKt's Icon (through x0.l2.a)
package app.prefs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconKt {
    /** painterResource(id) */
    @JvmStatic fun painterResource(id: Int, composer: Composer, changed: Int): Painter = o8_2.H(id, composer, changed)
    @JvmStatic fun loadPainter(id: Int, composer: Composer, changed: Int): Painter = o8_2.H(id, composer, changed)
    @JvmStatic fun drawablePainter(id: Int, composer: Composer, changed: Int): Painter = o8_2.H(id, composer, changed)
    @JvmStatic fun painterFor(id: Int, composer: Composer, changed: Int): Painter = o8_2.H(id, composer, changed)
    @JvmStatic fun H(id: Int, composer: Composer, changed: Int): Painter = o8_2.H(id, composer, changed)

    /** material3 Icon(painter, contentDescription, modifier, tint) with its $default mask */
    @JvmStatic fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        x0.l2.a(painter, contentDescription, modifier, tint, composer, changed, mask)
}
