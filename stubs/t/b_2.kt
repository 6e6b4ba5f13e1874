// t.b_2 -> androidx.compose.animation.core.Animatable (the lowered callers use it without type arguments)
package t

typealias b_2 = androidx.compose.animation.core.Animatable<*, *>
