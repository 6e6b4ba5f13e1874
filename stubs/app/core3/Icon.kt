// app.core3.Icon -> androidx.compose.material3.IconKt (Icon(painter, contentDescription, modifier, tint) under the made-up names draw / render / icon / a, and Kotlin's Icon(...); through x0.l2.a with its $default mask)
package app.core3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

object Icon {
    @JvmStatic fun draw(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        x0.l2.a(painter, contentDescription, modifier, tint, composer, changed, mask)

    @JvmStatic fun render(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        x0.l2.a(painter, contentDescription, modifier, tint, composer, changed, mask)

    @JvmStatic fun icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        x0.l2.a(painter, contentDescription, modifier, tint, composer, changed, mask)

    @JvmStatic fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        x0.l2.a(painter, contentDescription, modifier, tint, composer, changed, mask)

    @JvmStatic operator fun invoke(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
        x0.l2.a(painter, contentDescription, modifier, tint, composer, changed, mask)
}
