// t.x1_2 -> androidx.compose.animation.core.TwoWayConverter
package t

typealias x1_2<T, V> = androidx.compose.animation.core.TwoWayConverter<T, V>
