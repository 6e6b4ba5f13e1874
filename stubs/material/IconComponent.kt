// material.IconComponent -> androidx.compose.material3.IconKt (Icon(painter, contentDescription, modifier, tint) with its $default mask; through x0.l2.a)
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object IconComponent {
    @JvmStatic fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        x0.l2.a(painter, contentDescription, modifier, tint, composer, changed, mask)
}
