// androidx.compose.runtime.MutableLongState: j = longValue, k = longValue setter.
@file:Suppress("NOTHING_TO_INLINE")

package androidx.compose.runtime

typealias y2_2 = MutableLongState

inline fun MutableLongState.j(): Long = longValue
inline fun MutableLongState.k(value: Long) { longValue = value }
