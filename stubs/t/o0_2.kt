// t.o0_2 -> androidx.compose.animation.core.RepeatMode
package t

typealias o0_2 = androidx.compose.animation.core.RepeatMode
