// n3.a_2 -> androidx.compose.ui.unit.Constraints (value class, lowered to its long: a = value; statics j/h/i/g = minWidth/maxWidth/minHeight/maxHeight, a(...) = copy with its $default mask)
// Kotlin: the typealias and Constraints/Constraints.Companion extensions (callers import them). Java: the facade class n3.a_2.
@file:JvmName("a_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package n3

import androidx.compose.ui.unit.Constraints

typealias a_2 = Constraints

private fun c(v: Long): Constraints = Constraints::class.java.getMethod("box-impl", Long::class.javaPrimitiveType).invoke(null, v) as Constraints
private fun copyRaw(v: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
    val x = c(v)
    val r = x.copy(
        minWidth = if (mask and 1 != 0) x.minWidth else minWidth,
        maxWidth = if (mask and 2 != 0) x.maxWidth else maxWidth,
        minHeight = if (mask and 4 != 0) x.minHeight else minHeight,
        maxHeight = if (mask and 8 != 0) x.maxHeight else maxHeight,
    )
    return r.value
}

val Constraints.a: Long get() = value
fun Constraints.Companion.j(v: Long): Int = c(v).minWidth
fun Constraints.Companion.h(v: Long): Int = c(v).maxWidth
fun Constraints.Companion.i(v: Long): Int = c(v).minHeight
fun Constraints.Companion.g(v: Long): Int = c(v).maxHeight
fun Constraints.Companion.a(v: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
    copyRaw(v, minWidth, maxWidth, minHeight, maxHeight, mask)

@JvmName("j") fun javaMinWidth(v: Long): Int = c(v).minWidth
@JvmName("h") fun javaMaxWidth(v: Long): Int = c(v).maxWidth
@JvmName("i") fun javaMinHeight(v: Long): Int = c(v).minHeight
@JvmName("g") fun javaMaxHeight(v: Long): Int = c(v).maxHeight
@JvmName("a") fun javaCopy(v: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long =
    copyRaw(v, minWidth, maxWidth, minHeight, maxHeight, mask)
