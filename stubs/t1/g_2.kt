// t1.g_2 -> androidx.compose.ui.draw.ClipKt / AlphaKt / DrawModifierKt / BlurKt (R8-merged: c = clip, d = clipToBounds, a = alpha, f = drawBehind, g = drawWithContent, b = blur)
package t1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp


@Suppress("UNCHECKED_CAST")
object g_2 {
    @JvmStatic fun c(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    @JvmStatic fun d(modifier: Modifier): Modifier = modifier.clipToBounds()

    @JvmStatic fun a(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)

    @JvmStatic fun f(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)

    @JvmStatic fun g(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawWithContent(onDraw as ContentDrawScope.() -> Unit)

    @JvmStatic fun b(modifier: Modifier, radius: Float): Modifier = modifier.blur(Dp(radius))
}
