// x0.l2 -> androidx.compose.material3.IconKt (a = Icon(painter, contentDescription, modifier, tint))
package x0

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import lowered.Fm

object l2 {
    /** Icon(painter, contentDescription, modifier, tint) with $default mask (bit 2 modifier, bit 3 tint) */
    @JvmStatic fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        Fm.run(composer) {
            Icon(painter, contentDescription, if (Fm.set(mask, 2) || modifier == null) Modifier else modifier,
                if (Fm.set(mask, 3)) LocalContentColor.current else Fm.color(tint))
        }
}
