// s.z0_2 -> androidx.compose.animation.SingleValueAnimationKt (a = animateColorAsState(targetValue, animationSpec, label) with its $default mask; the color as its long)
package s

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import lowered.Ui

object z0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(targetValue: Long, animationSpec: AnimationSpec<*>?, label: String?, composer: Composer, changed: Int, mask: Int): State<Color> =
        Ui.get(composer) {
            animateColorAsState(
                Ui.color(targetValue),
                if (Ui.set(mask, 1) || animationSpec == null) spring() else animationSpec as AnimationSpec<Color>,
                if (Ui.set(mask, 2) || label == null) "ColorAnimation" else label,
            )
        }
}
