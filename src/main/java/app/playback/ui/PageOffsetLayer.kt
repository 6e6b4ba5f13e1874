package app.playback.ui

import androidx.compose.ui.graphics.GraphicsLayerScope
import kotlin.math.absoluteValue

/**
 * A pager page's layer by kind; kind 0 (the saved-status player): a page fades and shrinks a little as it moves
 * away from the settled position ([offset], in pages).
 */
class PageOffsetLayer(private val kind: Int, private val offset: Float) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        val away = offset.absoluteValue.coerceIn(0f, 1f)
        scope.alpha = 1f - away * 0.5f
        scope.scaleX = 1f - away * 0.1f
        scope.scaleY = 1f - away * 0.1f
    }
}
