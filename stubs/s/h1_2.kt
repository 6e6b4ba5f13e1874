// s.h1_2 -> androidx.compose.animation.TransitionData (internal to the library), with its $default mask; b/c stand for
// the library's EnterTransitionImpl/ExitTransitionImpl constructors over it (`new EnterTransition(data)` and
// `new s.s0_2(data)` in Java, tools/jrename.tsv), made through the public slideIn/slideOut of its slide
package s

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class h1_2(fade: Any?, val slide: f1_2?, changeSize: Any?, scale: Any?, effects: Any?, mask: Int) {
    companion object {
        @JvmStatic fun b(data: h1_2): EnterTransition = data.slide?.let {
            slideIn(it.animationSpec as FiniteAnimationSpec<IntOffset>, it.slideOffset as (IntSize) -> IntOffset)
        } ?: EnterTransition.None

        @JvmStatic fun c(data: h1_2): ExitTransition = data.slide?.let {
            slideOut(it.animationSpec as FiniteAnimationSpec<IntOffset>, it.slideOffset as (IntSize) -> IntOffset)
        } ?: ExitTransition.None
    }
}
