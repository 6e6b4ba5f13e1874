// x0.g1_2 -> androidx.compose.material3.ContentColorKt (a = LocalContentColor)
package x0

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

object g1_2 {
    @JvmField val a: ProvidableCompositionLocal<Color> = LocalContentColor
}
