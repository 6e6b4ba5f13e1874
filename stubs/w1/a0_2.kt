// w1.a0_2 -> androidx.compose.ui.graphics.ColorKt / RectangleShapeKt / GraphicsLayerModifierKt (R8-merged: b = RectangleShape, c/d = Color(Int)/Color(Long), E = toArgb, s = graphicsLayer(block), u = graphicsLayer(...) with its $default mask, i = TransformOrigin, m = drawOutline, B = IntRect.toAndroidRect)
package w1

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntRect
import lowered.Fm

object a0_2 {
    @JvmField val b: Shape = RectangleShape

    @JvmStatic fun c(argb: Int): Long = Fm.raw(Color(argb))

    @JvmStatic fun d(argb: Long): Long = Fm.raw(Color(argb))

    @JvmStatic fun E(color: Long): Int = Fm.color(color).toArgb()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun s(modifier: Modifier, block: Any): Modifier = modifier.graphicsLayer(block as GraphicsLayerScope.() -> Unit)

    /** graphicsLayer(scaleX, scaleY, alpha, rotationZ, shape) with its $default mask (bit 0 scaleX, 1 scaleY, 2 alpha, 8 rotationZ, 11 shape). */
    @JvmStatic fun u(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, rotationZ: Float, shape: Shape?, mask: Int): Modifier =
        modifier.graphicsLayer(
            scaleX = if (Fm.set(mask, 0)) 1f else scaleX,
            scaleY = if (Fm.set(mask, 1)) 1f else scaleY,
            alpha = if (Fm.set(mask, 2)) 1f else alpha,
            rotationZ = if (Fm.set(mask, 8)) 0f else rotationZ,
            shape = if (Fm.set(mask, 11) || shape == null) RectangleShape else shape,
        )

    /** TransformOrigin(pivotFractionX, pivotFractionY) as its packed long. */
    @JvmStatic fun i(pivotX: Float, pivotY: Float): Long =
        (java.lang.Float.floatToRawIntBits(pivotX).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(pivotY).toLong() and 0xFFFFFFFFL)

    @JvmStatic fun m(scope: DrawScope, outline: Outline, color: Long) = scope.drawOutline(outline, Fm.color(color))

    @JvmStatic fun B(rect: IntRect): android.graphics.Rect = rect.toAndroidRect()
}
