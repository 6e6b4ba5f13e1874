// w1.GraphicsUtils -> androidx.compose.ui.graphics GraphicsLayerModifierKt / TransformOriginKt under made-up names (withGraphicsLayer = graphicsLayer with its $default mask, packFloats = TransformOrigin's packed long; as w1.a0_2 u / i)
package w1

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object GraphicsUtils {
    @JvmStatic fun withGraphicsLayer(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, rotationZ: Float, shape: Shape?, mask: Int): Modifier =
        a0_2.u(modifier, scaleX, scaleY, alpha, rotationZ, shape, mask)

    @JvmStatic fun packFloats(pivotX: Float, pivotY: Float): Long = a0_2.i(pivotX, pivotY)
}
