// androidx.compose.ui.unit.TextUnit, statics on its packed long: a = equals, c = value, e = toString; b = the unit types
package n3

import androidx.compose.ui.unit.TextUnitType
import lowered.Fm

object o_2 {
    @JvmField val b: Array<TextUnitType> = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

    @JvmStatic fun a(first: Long, second: Long): Boolean = Fm.textUnit(first) == Fm.textUnit(second)

    @JvmStatic fun c(raw: Long): Float = Fm.textUnit(raw).value

    @JvmStatic fun e(raw: Long): String = Fm.textUnit(raw).toString()
}
