// t.SliderRange -> androidx.compose.animation.core.Animatable<Dp, AnimationVector1D> (the player sheet's and the fast-scroll track's offset); animationState/valueState: its AnimationState and that state's value
@file:Suppress("UNCHECKED_CAST")

package t

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp

typealias SliderRange = Animatable<Dp, AnimationVector1D>

/** The animatable's own AnimationState (what `asState()` hands out). */
val Animatable<*, *>.animationState: AnimationState<*, *> get() = asState() as AnimationState<*, *>

/** The state's value as the lowered callers read it (`valueState.value`); read-only. */
val AnimationState<*, *>.valueState: MutableState<Any?>
    get() = object : MutableState<Any?> {
        override var value: Any?
            get() = this@valueState.value
            set(_) = throw UnsupportedOperationException("an AnimationState is set through its Animatable")
        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }
