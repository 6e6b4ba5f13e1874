// b0.z1_2 -> androidx.compose.foundation.layout.RowKt (a = rowMeasurePolicy)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import lowered.Fm

object z1_2 {
    @JvmStatic fun a(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        Fm.get(composer) { rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
}
