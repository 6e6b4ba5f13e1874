// w1.PivotOrigin -> androidx.compose.ui.graphics.TransformOrigin (`new PivotOrigin(packed)` is its box: jrename `new` row to box)
package w1

import androidx.compose.ui.graphics.TransformOrigin

object PivotOrigin {
    @JvmStatic fun box(packed: Long): Any =
        TransformOrigin(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat(packed.toInt()))
}
