// t.c_2 -> androidx.compose.animation.core.AnimationSpecKt (s = tween, r = spring, o = infiniteRepeatable, each with its $default mask), with R8-merged InfiniteTransitionKt (p = rememberInfiniteTransition, g = animateFloat) and VectorConvertersKt (j = Float.VectorConverter)
package t

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import lowered.Fm

/**
 * s has no delay argument, so every tween it builds starts with delay 0 even when the mask marks
 * the delay as given, whereas tween would use the caller's delay.
 */
object c_2 {
    /** tween(durationMillis, easing) with its $default mask (bit 1 delay, bit 2 easing). */
    @JvmStatic fun s(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<Any?> =
        tween(durationMillis, 0, if (Fm.set(mask, 2) || easing == null) FastOutSlowInEasing else easing)

    /** spring(dampingRatio, stiffness, visibilityThreshold) with its $default mask. */
    @JvmStatic fun r(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec<Any?> = spring(
        if (Fm.set(mask, 0)) Spring.DampingRatioNoBouncy else dampingRatio,
        if (Fm.set(mask, 1)) Spring.StiffnessMedium else stiffness,
        if (Fm.set(mask, 2)) null else visibilityThreshold,
    )

    /** infiniteRepeatable(animation, repeatMode, initialStartOffset) with its $default mask. */
    @JvmStatic fun <T> o(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode?, initialStartOffset: Long, mask: Int): InfiniteRepeatableSpec<T> =
        infiniteRepeatable(
            animation,
            if (Fm.set(mask, 1) || repeatMode == null) RepeatMode.Restart else repeatMode,
            if (Fm.set(mask, 2)) StartOffset(0) else StartOffset((initialStartOffset shr 1).toInt()),
        )

    @JvmStatic fun p(label: String, composer: Composer, changed: Int): InfiniteTransition = Fm.get(composer) { rememberInfiniteTransition(label) }

    /**
     * The mask is ignored, so the label is passed as given even when the mask marks it defaulted,
     * whereas animateFloat would then use its own default label.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun g(transition: InfiniteTransition, initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<*>,
        label: String, composer: Composer, changed: Int, mask: Int): State<Float> =
        Fm.get(composer) { transition.animateFloat(initialValue, targetValue, animationSpec as InfiniteRepeatableSpec<Float>, label) }

    @JvmField val j: TwoWayConverter<Float, AnimationVector1D> = Float.VectorConverter
}
