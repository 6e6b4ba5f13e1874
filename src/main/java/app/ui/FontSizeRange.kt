package app.ui

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

/** The sizes an auto-sizing title may take: from [min] up to [max] (the size it starts from). */
class FontSizeRange(val min: TextUnit, val max: TextUnit) {
    companion object {
        /** The lowered form: both sizes as their packed TextUnit longs. */
        operator fun invoke(min: Long, max: Long): FontSizeRange = FontSizeRange(unpack(min), unpack(max))

        private fun unpack(raw: Long): TextUnit {
            val v = java.lang.Float.intBitsToFloat(raw.toInt())
            return when (raw and 0xFF00000000L) {
                0x100000000L -> TextUnit(v, TextUnitType.Sp)
                0x200000000L -> TextUnit(v, TextUnitType.Em)
                else -> TextUnit.Unspecified
            }
        }
    }
}
