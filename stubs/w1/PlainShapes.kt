// w1.PlainShapes -> androidx.compose.ui.graphics.RectangleShapeKt (rectangle = RectangleShape)
package w1

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

object PlainShapes {
    @JvmField val rectangle: Shape = RectangleShape
}
