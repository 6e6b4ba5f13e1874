// androidx.compose.animation.core.Animatable's suspend members in their lowered (continuation-passing) form, for callers that name them as statics of t.SliderRange (a typealias cannot carry statics: their files import this object under that name)
@file:Suppress("UNCHECKED_CAST")

package t

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import kotlin.coroutines.Continuation
import lowered.Fm

object AnimatableCalls {
    /**
     * animatable.animateTo(targetValue, animationSpec, initialVelocity) with its $default mask (bit 1 spec,
     * bit 2 initial velocity, bit 3 the per-frame block); returns COROUTINE_SUSPENDED or the AnimationResult.
     */
    @JvmStatic fun animateTo(animatable: Animatable<*, *>, targetValue: Any?, animationSpec: AnimationSpec<*>?, initialVelocity: Any?,
        continuation: Continuation<*>, mask: Int): Any? {
        val a = animatable as Animatable<Any?, *>
        val body: suspend () -> Any? = {
            when {
                Fm.set(mask, 1) || animationSpec == null -> a.animateTo(targetValue)
                Fm.set(mask, 2) || initialVelocity == null -> a.animateTo(targetValue, animationSpec as AnimationSpec<Any?>)
                else -> a.animateTo(targetValue, animationSpec as AnimationSpec<Any?>, initialVelocity)
            }
        }
        return (body as (Continuation<Any?>) -> Any?).invoke(continuation as Continuation<Any?>)
    }
}
