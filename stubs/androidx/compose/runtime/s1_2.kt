// androidx.compose.runtime.MutableState
package androidx.compose.runtime

typealias s1_2 = MutableState<Any?>
