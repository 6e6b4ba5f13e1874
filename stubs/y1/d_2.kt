// y1.d_2 -> androidx.compose.ui.graphics.drawscope.DrawScope (statics with the scope first and their $default masks: x = drawCircle, e0 = drawRoundRect, P/p0 = drawPath with a Brush/Color, z = drawLine; colors, offsets and sizes as their packed longs)
// Kotlin: the typealias and DrawScope.Companion extensions (callers import them).
@file:JvmName("d_2")
package y1

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import lowered.Fm

typealias d_2 = DrawScope

private fun f(bits: Long, hi: Boolean) = java.lang.Float.intBitsToFloat((if (hi) bits shr 32 else bits).toInt())
private fun offset(v: Long) = Offset(f(v, true), f(v, false))
private fun size(v: Long) = Size(f(v, true), f(v, false))

/** drawCircle(color, radius, center, alpha, style) with its $default mask (bit 1 radius, 2 center, 3 alpha, 4 style). */
fun DrawScope.Companion.x(scope: DrawScope, color: Long, radius: Float, center: Long, style: DrawStyle?, mask: Int) = scope.drawCircle(
    Fm.color(color),
    if (Fm.set(mask, 1)) scope.size.minDimension / 2f else radius,
    if (Fm.set(mask, 2)) scope.center else offset(center),
    style = if (Fm.set(mask, 4) || style == null) Fill else style,
)

/** drawRoundRect(color, topLeft, size, cornerRadius, style) with its $default mask (bit 1 topLeft, 2 size, 3 cornerRadius, 4 style). */
fun DrawScope.Companion.e0(scope: DrawScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?, mask: Int) {
    val tl = if (Fm.set(mask, 1)) Offset.Zero else offset(topLeft)
    scope.drawRoundRect(
        Fm.color(color), tl,
        if (Fm.set(mask, 2)) Size(scope.size.width - tl.x, scope.size.height - tl.y) else size(size),
        if (Fm.set(mask, 3)) CornerRadius.Zero else CornerRadius(f(cornerRadius, true), f(cornerRadius, false)),
        style = if (Fm.set(mask, 4) || style == null) Fill else style,
    )
}

/** drawPath(path, brush, alpha, style) with its $default mask (bit 3 alpha, 4 style). */
fun DrawScope.Companion.P(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) = scope.drawPath(
    path, brush, if (Fm.set(mask, 3)) 1f else alpha, if (Fm.set(mask, 4) || style == null) Fill else style,
)

/** drawPath(path, color, alpha, style) with its $default mask (bit 3 alpha, 4 style). */
fun DrawScope.Companion.p0(scope: DrawScope, path: Path, color: Long, alpha: Float, style: DrawStyle?, mask: Int) = scope.drawPath(
    path, Fm.color(color), if (Fm.set(mask, 3)) 1f else alpha, if (Fm.set(mask, 4) || style == null) Fill else style,
)

/** drawLine(color, start, end, strokeWidth, cap) with its $default mask (bit 4 strokeWidth, 5 cap). */
fun DrawScope.Companion.z(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int) = scope.drawLine(
    Fm.color(color), offset(start), offset(end),
    if (Fm.set(mask, 4)) 0f else strokeWidth,
    if (Fm.set(mask, 5)) StrokeCap.Butt else StrokeCap::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, cap) as StrokeCap,
)
