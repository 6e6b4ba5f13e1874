// androidx.compose.runtime.MutableIntState: j = intValue, k = intValue setter.
@file:Suppress("NOTHING_TO_INLINE")

package androidx.compose.runtime

typealias w2_2 = MutableIntState

inline fun MutableIntState.j(): Int = intValue
inline fun MutableIntState.k(value: Int) { intValue = value }
