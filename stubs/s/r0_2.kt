// s.r0_2 -> androidx.compose.animation.EnterTransition
package s

typealias r0_2 = androidx.compose.animation.EnterTransition

/** a(other) = EnterTransition.plus(other). */
fun androidx.compose.animation.EnterTransition.a(other: androidx.compose.animation.EnterTransition): androidx.compose.animation.EnterTransition =
    this + other

/** a(other) = ExitTransition.plus(other) (ExitTransition's shrunk member carries the same name). */
fun androidx.compose.animation.ExitTransition.a(other: androidx.compose.animation.ExitTransition): androidx.compose.animation.ExitTransition =
    this + other
