// androidx.compose.runtime.MutableState (the snapshot-backed state mutableStateOf returns)
package androidx.compose.runtime

typealias a3_2 = MutableState<Any?>
