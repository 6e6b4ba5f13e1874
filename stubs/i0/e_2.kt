// i0.e_2 -> androidx.compose.foundation.shape.RoundedCornerShapeKt (a = CircleShape, b = RoundedCornerShape(dp))
package i0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import lowered.Fm

object e_2 {
    @JvmField val a: RoundedCornerShape = CircleShape

    /** CircleShape (read through its getter) */
    @JvmStatic fun a(): RoundedCornerShape = CircleShape

    /** RoundedCornerShape(size) */
    @JvmStatic fun b(size: Any): RoundedCornerShape = RoundedCornerShape(Fm.dp(size))
}
