// t.w1_2 -> androidx.compose.animation.core.TweenSpec
package t

typealias w1_2<T> = androidx.compose.animation.core.TweenSpec<T>
