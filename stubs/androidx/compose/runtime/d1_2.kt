// androidx.compose.runtime.MutableState
package androidx.compose.runtime

typealias d1_2 = MutableState<Any?>
