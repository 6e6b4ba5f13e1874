// androidx.compose.runtime.State
package androidx.compose.runtime

typealias j3 = State<Any?>
