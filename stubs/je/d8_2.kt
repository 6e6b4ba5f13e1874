// je.d8_2 -> androidx.compose.ui.unit.TextUnitKt (A = Int.sp, z = Double.sp; the packed long of the TextUnit)
package je

import androidx.compose.ui.unit.sp
import lowered.Fm

object d8_2 {
    @JvmStatic fun A(value: Int): Long = Fm.raw(value.sp)

    @JvmStatic fun z(value: Double): Long = Fm.raw(value.sp)
}
