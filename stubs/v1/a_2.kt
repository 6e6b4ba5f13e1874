// androidx.compose.ui.geometry.Offset; a = its packed value; statics on packed values (companion extensions):
// b = equals, f = minus, g = plus, h = times(factor), a(value, mask, offset) = copy with x (mask 2) or y (mask 1)
// set to value.
package v1

import androidx.compose.ui.geometry.Offset

typealias a_2 = Offset

val Offset.a: Long get() = packedValue

fun Offset.Companion.b(first: Long, second: Long): Boolean = first == second
fun Offset.Companion.f(first: Long, second: Long): Long = (Offset(first) - Offset(second)).packedValue
fun Offset.Companion.g(first: Long, second: Long): Long = (Offset(first) + Offset(second)).packedValue
fun Offset.Companion.h(offset: Long, factor: Float): Long = (Offset(offset) * factor).packedValue

/** copy$default: mask bit 0 keeps x (value is the new y), bit 1 keeps y (value is the new x). */
fun Offset.Companion.a(value: Float, mask: Int, offset: Long): Long {
    val o = Offset(offset)
    return Offset(if (mask and 1 != 0) o.x else value, if (mask and 2 != 0) o.y else value).packedValue
}
