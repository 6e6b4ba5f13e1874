// app.prefs.d8_2 -> androidx.compose.ui.unit.TextUnitKt (A = Int.sp, z = Double.sp; the packed long of the TextUnit)
package app.prefs

import androidx.compose.ui.unit.sp
import lowered.Ui

object d8_2 {
    @JvmStatic fun A(value: Int): Long = Ui.raw(value.sp)

    @JvmStatic fun z(value: Double): Long = Ui.raw(value.sp)
}
