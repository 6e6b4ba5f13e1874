// androidx.compose.ui.unit.TextUnit, statics on its packed long: a = equals, c = value, e = toString; b = the unit types
package n3

import androidx.compose.ui.unit.TextUnitType
import lowered.Ui

object o_2 {
    @JvmField val b: Array<TextUnitType> = arrayOf(TextUnitType.Unspecified, TextUnitType.Sp, TextUnitType.Em)

    @JvmStatic fun a(first: Long, second: Long): Boolean = Ui.textUnit(first) == Ui.textUnit(second)

    @JvmStatic fun c(raw: Long): Float = Ui.textUnit(raw).value

    @JvmStatic fun e(raw: Long): String = Ui.textUnit(raw).toString()
}
