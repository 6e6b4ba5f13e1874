// y1.h_2 -> androidx.compose.ui.graphics.drawscope.Stroke (`y1.h_2(width, miter, cap, join, pathEffect, mask)` with its $default mask)
package y1

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

typealias h_2 = Stroke

fun h_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    if (mask and 1 != 0) 0f else width,
    if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    if (mask and 4 != 0) StrokeCap.Butt else StrokeCap::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, cap) as StrokeCap,
    if (mask and 8 != 0) StrokeJoin.Miter else StrokeJoin::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, join) as StrokeJoin,
    if (mask and 16 != 0) null else pathEffect,
)
