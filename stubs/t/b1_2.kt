// t.b1_2 -> androidx.compose.animation.core.FiniteAnimationSpec (the lowered callers use it without a type argument)
package t

typealias b1_2 = androidx.compose.animation.core.FiniteAnimationSpec<*>
