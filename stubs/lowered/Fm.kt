// Helpers for the Compose foundation / Material3 adapters in stubs/ (b0, d0, e0, i0, v, z, x0, app.core3 ...): raw
// lowered values (Dp as float, Color/TextUnit as long, value classes as int) to the real types, and running a real
// @Composable with the caller's own composer.
package lowered

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

internal object Fm {
    /** A Dp given as a number (lowered callers pass float or int) or as a real Dp. */
    fun dp(v: Any?): Dp = when (v) {
        is Dp -> v
        is Number -> Dp(v.toFloat())
        null -> Dp.Unspecified
        else -> error("not a Dp: $v")
    }

    fun color(raw: Long): Color = Color(raw.toULong())

    /** The packed long of a Color (its raw value). */
    fun raw(color: Color): Long = color.value.toLong()

    /** The packed long of a TextUnit (unit type in bits 32..39, float bits below). */
    fun raw(unit: TextUnit): Long = when (unit.type) {
        TextUnitType.Sp -> 0x100000000L or (java.lang.Float.floatToRawIntBits(unit.value).toLong() and 0xFFFFFFFFL)
        TextUnitType.Em -> 0x200000000L or (java.lang.Float.floatToRawIntBits(unit.value).toLong() and 0xFFFFFFFFL)
        else -> 0L
    }

    /** A TextUnit given as its packed long (unit type in bits 32..39, float bits below). */
    fun textUnit(raw: Long): TextUnit {
        val v = java.lang.Float.intBitsToFloat(raw.toInt())
        return when (raw and 0xFF00000000L) {
            0x100000000L -> v.sp
            0x200000000L -> v.em
            else -> TextUnit.Unspecified
        }
    }

    /** A value class from its raw value, through its synthetic box-impl (for value classes without a public constructor). */
    @Suppress("UNCHECKED_CAST")
    fun <T> box(cls: Class<T>, raw: Any): T {
        val unboxed = when (raw) { is Int -> Int::class.javaPrimitiveType; is Long -> Long::class.javaPrimitiveType; is Float -> Float::class.javaPrimitiveType; else -> raw.javaClass }
        return cls.getMethod("box-impl", unboxed).invoke(null, raw) as T
    }

    fun set(mask: Int, bit: Int): Boolean = (mask and (1 shl bit)) != 0

    /** Runs a real @Composable with the lowered caller's composer. */
    @Suppress("UNCHECKED_CAST")
    fun run(composer: Composer, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    /** Runs a real @Composable that returns a value, with the lowered caller's composer. */
    @Suppress("UNCHECKED_CAST")
    fun <T> get(composer: Composer, body: @Composable () -> T): T = (body as (Composer, Int) -> T).invoke(composer, 0)
}
