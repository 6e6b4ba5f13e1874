// w1.t_2 -> androidx.compose.ui.graphics.Color (a = value; b/c/f/g = Black/White/Unspecified/Transparent; b(...) = copy with its $default mask; c(x, y) = equals; i = toString)
// Kotlin: the typealias plus Color/Color.Companion extensions (callers import them). Java: this file's facade class is
// named w1.t_2, so `w1.t_2.b(...)` and `w1.t_2.f` reach the statics below; Java type positions are pointed at Color by
// jrename regex rows, boxing through box/unbox.
@file:JvmName("t_2")
package w1

import androidx.compose.ui.graphics.Color

typealias t_2 = Color

private fun raw(c: Color): Long = c.value.toLong()

private fun copyRaw(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
    val c = Color(color.toULong())
    return raw(c.copy(
        alpha = if (mask and 1 != 0) c.alpha else alpha,
        red = if (mask and 2 != 0) c.red else red,
        green = if (mask and 4 != 0) c.green else green,
        blue = if (mask and 8 != 0) c.blue else blue,
    ))
}

// ---- Kotlin callers (w1.t_2.X through the typealias)
val Color.a: Long get() = raw(this)
val Color.Companion.b: Long get() = raw(Color.Black)
val Color.Companion.c: Long get() = raw(Color.White)
val Color.Companion.f: Long get() = raw(Color.Unspecified)
val Color.Companion.g: Long get() = raw(Color.Transparent)
fun Color.Companion.b(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long =
    copyRaw(color, alpha, red, green, blue, mask)
fun Color.Companion.c(x: Long, y: Long): Boolean = x == y
fun Color.Companion.i(color: Long): String = Color(color.toULong()).toString()

/** `w1.t_2(raw)`: a boxed Color from its raw long. */
fun t_2(color: Long): Color = Color(color.toULong())

// ---- Java callers (statics of the facade class w1.t_2)
@JvmField val b: Long = raw(Color.Black)
@JvmField val c: Long = raw(Color.White)
@JvmField val f: Long = raw(Color.Unspecified)
@JvmField val g: Long = raw(Color.Transparent)
@JvmName("b") fun javaCopy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long =
    copyRaw(color, alpha, red, green, blue, mask)
@JvmName("c") fun javaEquals(x: Long, y: Long): Boolean = x == y
@JvmName("i") fun javaToString(color: Long): String = Color(color.toULong()).toString()
// `Color?` so that Java gets the boxed Color (a `Color` return reaches Java as its raw long).
@JvmName("box") fun javaBox(color: Long): Color? = Color(color.toULong())
@JvmName("unbox") fun javaUnbox(color: Any?): Long = raw(color as Color)
