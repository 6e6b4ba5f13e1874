// t.TransitionAnimation -> androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState (state = the MutableState its value is read from)
package t

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class TransitionAnimation(source: State<*>) {
    /** The animation's current value as the state that holds it; the animation alone writes it. */
    @JvmField val state: MutableState<Any?> = object : MutableState<Any?> {
        override var value: Any?
            get() = source.value
            set(_) = throw UnsupportedOperationException("an animation's value is set by the animation")
        override fun component1(): Any? = value
        override fun component2(): (Any?) -> Unit = { value = it }
    }
}
