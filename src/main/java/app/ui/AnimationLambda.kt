/*
 * Applies one of four animations chosen by kind, each reading from the shared FastScrollState.
 * Kinds 0, 2 and the fallback set a GraphicsLayerScope alpha, while kind 1 returns an IntOffset
 * from a Density. The receiver must match the kind, or the cast throws.
 */
package app.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import kotlin.math.pow

class AnimationLambda(
    val kind: Int,
    val state: FastScrollState,
) : (Any) -> Any {
    override fun invoke(receiver: Any) = when (kind) {
        0 -> {
            val scope = receiver as GraphicsLayerScope
            val f = state.fraction().coerceAtLeast(0.1f)
            // Fraction 0.35 gives sqrt(0.25) * 1.4 = 0.7; any fraction at or below 0.1 gives 0.
            scope.alpha = ((f - 0.1f).pow(0.5f) * 1.4f).coerceIn(0f, 1f)
            Unit
        }

        1 -> {
            val density = receiver as Density
            val y = with(density) { (state.maxOffset() - state.currentOffset()).roundToPx() }
            IntOffset(0, y.coerceAtLeast(0))
        }

        2 -> {
            val scope = receiver as GraphicsLayerScope
            // Fades in between fraction 0.25 (alpha 0) and 0.5 (alpha 1).
            scope.alpha = ((state.fraction() - 0.25f) * 4).coerceIn(0f, 1f)
            Unit
        }

        else -> {
            val scope = receiver as GraphicsLayerScope
            // Fades out as the fraction goes from 0 to 0.25.
            scope.alpha = 1 - (state.fraction() * 4).coerceAtMost(1f)
            Unit
        }
    }
}
