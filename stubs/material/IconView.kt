// androidx.compose.material3.IconKt.Icon(Painter) (Icon-ww6aTOc, through app.core3.Icon with the same $default mask), under a made-up name
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

fun iconView(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, mask: Int) =
    app.core3.Icon.a(painter, contentDescription, modifier, tint, composer, changed, mask)
