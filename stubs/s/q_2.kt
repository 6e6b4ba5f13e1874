// s.q_2 -> androidx.compose.animation.AnimatedContentTransitionScope (b = initialState, c = targetState)
package s

import androidx.compose.animation.AnimatedContentTransitionScope

typealias q_2 = AnimatedContentTransitionScope<*>

/** b() = initialState: the entry the transition leaves. */
fun AnimatedContentTransitionScope<*>.b(): Any? = initialState

/** c() = targetState: the entry the transition goes to. */
fun AnimatedContentTransitionScope<*>.c(): Any? = targetState
