// androidx.compose.runtime.State
package androidx.compose.runtime

typealias j3 = State<Any?>

/** State's getter under its Java name, as Kotlin callers of the lowered code write it (`state.getValue()`). */
fun <T> State<T>.getValue(): T = value
