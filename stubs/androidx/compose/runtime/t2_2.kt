// androidx.compose.runtime.MutableFloatState: j = floatValue, k = floatValue setter.
@file:Suppress("NOTHING_TO_INLINE")

package androidx.compose.runtime

typealias t2_2 = MutableFloatState

inline fun MutableFloatState.j(): Float = floatValue
inline fun MutableFloatState.k(value: Float) { floatValue = value }
