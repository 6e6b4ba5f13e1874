// i0.CornerShapes -> androidx.compose.foundation.shape.RoundedCornerShapeKt (a made-up name for it: circle = CircleShape)
package i0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape

object CornerShapes {
    @JvmField val circle: RoundedCornerShape = CircleShape
    @JvmStatic fun newCircle(): RoundedCornerShape = CircleShape
}
