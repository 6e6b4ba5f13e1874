// s.r0_2 -> androidx.compose.animation.EnterTransition
package s

typealias r0_2 = androidx.compose.animation.EnterTransition
