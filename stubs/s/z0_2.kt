// s.z0_2 -> androidx.compose.animation.SingleValueAnimationKt (a = animateColorAsState(targetValue, animationSpec, label) with its $default mask; the color as its long)
package s

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import lowered.Fm

object z0_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(targetValue: Long, animationSpec: AnimationSpec<*>?, label: String?, composer: Composer, changed: Int, mask: Int): State<Color> =
        Fm.get(composer) {
            // A null spec or label falls back to the default here, where the library's non-null
            // parameters would throw instead.
            animateColorAsState(
                Fm.color(targetValue),
                if (Fm.set(mask, 1) || animationSpec == null) spring() else animationSpec as AnimationSpec<Color>,
                if (Fm.set(mask, 2) || label == null) "ColorAnimation" else label,
            )
        }
}
