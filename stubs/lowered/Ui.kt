// Helpers for the Compose UI and animation adapters in stubs/ (p1, p2, n2, n3, w1, u1, t1, a3, e3, f3, s, t, je,
// app.prefs ...): lowered raw values (Color/Offset as long, Dp as float) to the real types and back, a TextUnit to its long (Fm.textUnit reads it), and
// running a real @Composable with the lowered caller's own composer.
package lowered

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

internal object Ui {
    fun color(raw: Long): Color = Color(raw.toULong())

    fun raw(color: Color): Long = color.value.toLong()

    /** A Dp given as a number (lowered callers pass float or int) or as a real Dp. */
    fun dp(v: Any?): Dp = when (v) {
        is Dp -> v
        is Number -> Dp(v.toFloat())
        null -> Dp.Unspecified
        else -> error("not a Dp: $v")
    }

    /** The packed long of a TextUnit (its raw value). */
    fun raw(unit: TextUnit): Long = when (unit.type) {
        TextUnitType.Sp -> 0x100000000L or (java.lang.Float.floatToRawIntBits(unit.value).toLong() and 0xFFFFFFFFL)
        TextUnitType.Em -> 0x200000000L or (java.lang.Float.floatToRawIntBits(unit.value).toLong() and 0xFFFFFFFFL)
        else -> 0L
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
