// t.b1_2 -> androidx.compose.animation.core.FiniteAnimationSpec
package t

typealias b1_2<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>
