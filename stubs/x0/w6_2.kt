// x0.w6_2 -> androidx.compose.material3.ShapesKt (a = LocalShapes, b = ShapeKeyTokens.value)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package x0

import androidx.compose.material3.LocalShapes
import androidx.compose.material3.Shapes
import androidx.compose.material3.tokens.ShapeKeyTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Shape
import lowered.Fm

object w6_2 {
    @JvmField val a: ProvidableCompositionLocal<Shapes> = LocalShapes

    /** ShapeKeyTokens.value: the current theme's shape for a token */
    @JvmStatic fun b(token: Any, composer: Composer): Shape = Fm.get(composer) { (token as ShapeKeyTokens).value }
}
