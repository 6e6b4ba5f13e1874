// app.core3.l2 -> androidx.compose.material3.IconKt (the renamed Icon facade under an app package: the same member as x0.l2)
package app.core3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object l2 {
    /** Icon(painter, contentDescription, modifier, tint) with $default mask */
    @JvmStatic fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        x0.l2.a(painter, contentDescription, modifier, tint, composer, changed, mask)
}
