// n3.h_2 -> androidx.compose.ui.unit.DpSize (value class, lowered to its packed long: b = width, a = height, as Dp floats)
package n3

object h_2 {
    @JvmStatic fun b(packed: Long): Float = java.lang.Float.intBitsToFloat((packed shr 32).toInt())

    @JvmStatic fun a(packed: Long): Float = java.lang.Float.intBitsToFloat(packed.toInt())
}
