// w1.Color2 -> androidx.compose.ui.graphics.Color.Companion (copy = Color.copy with its $default mask on raw longs, Blue)
package w1

import androidx.compose.ui.graphics.Color

object Color2 {
    @JvmStatic fun copy(color: Long, alpha: Float, red: Float, green: Float, blue: Float, mask: Int): Long =
        Color.b(color, alpha, red, green, blue, mask)

    @JvmField val Blue: Long = Color.Blue.value.toLong()
}
