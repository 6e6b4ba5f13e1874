// w1.m0_2 -> androidx.compose.ui.graphics.GraphicsLayerScope (w = set transformOrigin from its packed long)
package w1

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

typealias m0_2 = GraphicsLayerScope

fun GraphicsLayerScope.w(origin: Long) {
    transformOrigin = TransformOrigin(java.lang.Float.intBitsToFloat((origin shr 32).toInt()), java.lang.Float.intBitsToFloat(origin.toInt()))
}
