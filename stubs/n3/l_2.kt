// n3.l_2 -> androidx.compose.ui.unit.IntSize (value class, lowered to its packed long: a = equals)
@file:JvmName("l_2")
package n3

import androidx.compose.ui.unit.IntSize

typealias l_2 = IntSize

private fun s(v: Long) = IntSize((v shr 32).toInt(), v.toInt())

val IntSize.a: Long get() = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
fun IntSize.Companion.a(x: Long, y: Long): Boolean = x == y
