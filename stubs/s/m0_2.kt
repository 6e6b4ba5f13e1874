// s.m0_2 -> androidx.compose.animation.EnterExitTransitionKt (a = its TransformOrigin two-way converter, e/f = fadeIn/fadeOut, l/n = slideInVertically/slideOutVertically, each with its $default mask)
package s

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

@Suppress("UNCHECKED_CAST")
object m0_2 {
    @JvmField val a: TwoWayConverter<TransformOrigin, AnimationVector2D> = TwoWayConverter(
        { AnimationVector2D(it.pivotFractionX, it.pivotFractionY) }, { TransformOrigin(it.v1, it.v2) })

    /**
     * A null spec gives the default here, where the library's non-null parameter would throw.
     */
    @JvmStatic fun e(animationSpec: FiniteAnimationSpec<*>?, mask: Int): EnterTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeIn() else fadeIn(animationSpec as FiniteAnimationSpec<Float>)

    @JvmStatic fun f(animationSpec: FiniteAnimationSpec<*>?, mask: Int): ExitTransition =
        if (mask and 1 != 0 || animationSpec == null) fadeOut() else fadeOut(animationSpec as FiniteAnimationSpec<Float>)

    /**
     * The mask is ignored: the given offset always applies, with the library's default spec.
     */
    @JvmStatic fun l(mask: Int, initialOffsetY: Function1<*, *>): EnterTransition =
        slideInVertically(initialOffsetY = initialOffsetY as (Int) -> Int)

    @JvmStatic fun n(mask: Int, targetOffsetY: Function1<*, *>): ExitTransition =
        slideOutVertically(targetOffsetY = targetOffsetY as (Int) -> Int)
}
