// t.Easings -> androidx.compose.animation.core.EasingKt (LINEAR = LinearEasing)
package t

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing

object Easings {
    @JvmField val LINEAR: Easing = LinearEasing
}
