// s.x_2 -> androidx.compose.animation.AnimatedVisibilityScope
package s

typealias x_2 = androidx.compose.animation.AnimatedVisibilityScope
