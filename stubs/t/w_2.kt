// t.w_2 -> androidx.compose.animation.core.EasingKt (c = LinearEasing)
package t

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

object w_2 {
    @JvmField val c: Easing = LinearEasing
}
