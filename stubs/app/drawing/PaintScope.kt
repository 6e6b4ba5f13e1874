// androidx.compose.ui.graphics.drawscope.DrawScope under a made-up name (app.input.LambdaDispatcher kind 26 draws a
// Drawable at the scope's size): its draw context's canvas and its size packed as two float bit patterns.
package app.drawing

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope

class PaintScope(val scope: DrawScope) {
    fun drawContext(): PaintContext = PaintContext(scope.drawContext)
    fun packedSize(): Long =
        (java.lang.Float.floatToRawIntBits(scope.size.width).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(scope.size.height).toLong() and 0xffffffffL)
}

class PaintContext(val context: DrawContext) {
    fun canvas(): Canvas = context.canvas
}
