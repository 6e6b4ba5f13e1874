// v1.a_2 -> androidx.compose.ui.geometry.Offset (value class over its packed long: a = packedValue; statics g/f = plus/minus, h = times, b = equals, a(v, mask, offset) = copy with its $default mask)
// Kotlin: the typealias and Offset/Offset.Companion extensions (callers import them).
@file:JvmName("a_2")
package v1

import androidx.compose.ui.geometry.Offset

typealias a_2 = Offset

private fun o(v: Long) = Offset(java.lang.Float.intBitsToFloat((v shr 32).toInt()), java.lang.Float.intBitsToFloat(v.toInt()))
private fun raw(o: Offset): Long =
    (java.lang.Float.floatToRawIntBits(o.x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(o.y).toLong() and 0xFFFFFFFFL)

val Offset.a: Long get() = raw(this)
fun Offset.Companion.g(x: Long, y: Long): Long = raw(o(x) + o(y))
fun Offset.Companion.f(x: Long, y: Long): Long = raw(o(x) - o(y))
fun Offset.Companion.h(x: Long, factor: Float): Long = raw(o(x) * factor)
fun Offset.Companion.b(x: Long, y: Long): Boolean = x == y
fun Offset.Companion.a(value: Float, mask: Int, offset: Long): Long {
    val v = o(offset)
    return raw(Offset(if (mask and 1 != 0) v.x else value, if (mask and 2 != 0) v.y else value))
}
