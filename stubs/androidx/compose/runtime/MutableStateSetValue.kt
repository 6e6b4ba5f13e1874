// androidx.compose.runtime.MutableState: its value setter under the Java name setValue(value), as Kotlin files call it on s1_2
package androidx.compose.runtime

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
