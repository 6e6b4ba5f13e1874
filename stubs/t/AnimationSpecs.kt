// t.AnimationSpecs -> androidx.compose.animation.core.AnimationSpecKt (spring with its $default mask, for Dp values)
package t

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.Dp
import lowered.Fm

object AnimationSpecs {
    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bit 0 damping, bit 1 stiffness, bit 2 threshold defaulted. */
    @JvmStatic fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Dp?, mask: Int): SpringSpec<Dp> = spring(
        if (Fm.set(mask, 0)) Spring.DampingRatioNoBouncy else dampingRatio,
        if (Fm.set(mask, 1)) Spring.StiffnessMedium else stiffness,
        if (Fm.set(mask, 2)) null else visibilityThreshold,
    )
}
