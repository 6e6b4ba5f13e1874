// b0.y_2 -> androidx.compose.foundation.layout.ColumnKt (a = columnMeasurePolicy) (internal, @PublishedApi)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package b0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import lowered.Fm

object y_2 {
    @JvmStatic fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        Fm.get(composer) { columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
}
