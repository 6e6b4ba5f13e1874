// n3.j_2 -> androidx.compose.ui.unit.IntOffset (value class, lowered to its packed long: a = packedValue; c = minus)
@file:JvmName("j_2")
package n3

import androidx.compose.ui.unit.IntOffset

typealias j_2 = IntOffset

private fun o(v: Long) = IntOffset((v shr 32).toInt(), v.toInt())
private fun raw(o: IntOffset): Long = (o.x.toLong() shl 32) or (o.y.toLong() and 0xFFFFFFFFL)

val IntOffset.a: Long get() = raw(this)
fun IntOffset.Companion.c(x: Long, y: Long): Long = raw(o(x) - o(y))

@JvmName("box") fun javaBox(packed: Long): IntOffset = o(packed)
