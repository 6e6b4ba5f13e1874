// androidx.compose.ui.graphics.nativeCanvas under a made-up name (app.input.LambdaDispatcher kind 26).
package app.graphics

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas

fun toNativeCanvas(canvas: Canvas): android.graphics.Canvas = canvas.nativeCanvas
