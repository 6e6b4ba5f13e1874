// n3.f_2 -> androidx.compose.ui.unit.Dp (value class, lowered to its float: a = value; statics b = compareTo, c = equals)
@file:JvmName("f_2")
package n3

import androidx.compose.ui.unit.Dp

typealias f_2 = Dp

val Dp.a: Float get() = value
fun Dp.Companion.b(x: Float, y: Float): Int = x.compareTo(y)
fun Dp.Companion.c(x: Float, y: Float): Boolean = x == y

@JvmName("b") fun javaCompare(x: Float, y: Float): Int = x.compareTo(y)
@JvmName("c") fun javaEquals(x: Float, y: Float): Boolean = x == y
@JvmName("box") fun javaBox(value: Float): Dp = Dp(value)
@JvmName("unbox") fun javaUnbox(dp: Any?): Float = (dp as Dp).value
