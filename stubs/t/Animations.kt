// t.Animations -> androidx.compose.animation.core InfiniteTransitionKt / AnimationSpecKt under made-up names (rememberLoop = rememberInfiniteTransition, animateValue = animateFloat, repeatForever = infiniteRepeatable, durationSpec = tween; each as t.c_2, with its $default mask)
package t

import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.runtime.Composer

object Animations {
    @JvmStatic fun rememberLoop(label: String, composer: Composer, changed: Int): InfiniteTransition = c_2.p(label, composer, changed)

    @JvmStatic fun animateValue(transition: InfiniteTransition, initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<*>,
                                label: String, composer: Composer, changed: Int, mask: Int): TransitionAnimation =
        TransitionAnimation(c_2.g(transition, initialValue, targetValue, animationSpec, label, composer, changed, mask))

    @JvmStatic fun <T> repeatForever(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode?, initialStartOffset: Long, mask: Int): InfiniteRepeatableSpec<T> =
        c_2.o(animation, repeatMode, initialStartOffset, mask)

    /**
     * Takes no delay, unlike tween, which accepts delayMillis ahead of easing.
     */
    @JvmStatic fun durationSpec(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<Any?> = c_2.s(durationMillis, mask, easing)
}
