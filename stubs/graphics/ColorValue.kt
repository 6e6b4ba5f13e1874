// androidx.compose.ui.graphics.Color, held as its raw long (the lowered form): copy = Color.copy(alpha, red, green, blue) with its $default mask
package graphics

import androidx.compose.ui.graphics.Color

/** A colour as the lowered code carries it: [value] is the packed long of a Color. */
class ColorValue(val value: Long) {
    override fun equals(other: Any?): Boolean = other is ColorValue && other.value == value
    override fun hashCode(): Int = value.hashCode()
    override fun toString(): String = Color(value.toULong()).toString()

    companion object {
        /** Color.copy-wOQgyh0$default: a set mask bit keeps that channel (1 alpha, 2 red, 4 green, 8 blue). */
        @JvmStatic
        fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long {
            val c = Color(color.toULong())
            return c.copy(
                alpha = if (mask and 1 != 0) c.alpha else alpha,
                red = if (mask and 2 != 0) c.red else red,
                green = if (mask and 4 != 0) c.green else green,
                blue = if (mask and 8 != 0) c.blue else blue,
            ).value.toLong()
        }
    }
}
