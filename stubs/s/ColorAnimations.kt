// s.ColorAnimations -> androidx.compose.animation.SingleValueAnimationKt (animateColor = animateColorAsState with its $default mask; the color as its long)
package s

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

object ColorAnimations {
    @JvmStatic fun animateColor(targetValue: Long, animationSpec: AnimationSpec<*>?, label: String?, composer: Composer, changed: Int, mask: Int): State<Color> =
        z0_2.a(targetValue, animationSpec, label, composer, changed, mask)
}
