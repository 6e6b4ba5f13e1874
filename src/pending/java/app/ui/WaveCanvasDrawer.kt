/*
 * Paints a horizontal track with ticks on a draw scope. It works out tick fractions and where the
 * current value lies between range.a and range.b. It then passes a full segment in startColor, a
 * filled segment in endColor, and a mark per tick to the draw scope. Offsets are built by hand as
 * packed longs. Right-to-left layouts swap the track's ends, so the filled part grows from the
 * right.
 */
package app.ui

import app.prefs.e8_2
import n3.h0
import y1.x
import y1.z

class WaveCanvasDrawer(
    val stops: x0.x7_2,
    val range: gi.d_2,
    val startColor: Long,
    val endColor: Long,
    val tickColor: Long,
    val highlightColor: Long,
    val strokeWidth: Float
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val range = this.range
        val start = range.a
        val drawScope = p1 as y1.d_2
        val state = this.stops
        val steps = state.a
        val fractions: FloatArray
        if (steps == 0) {
            fractions = FloatArray(0)
        } else {
            // Tick positions including both ends of the track
            val count = steps + 2
            // With n read from stops.a, the ticks sit at i / (n + 1). n = 3 gives 5 ticks at 0,
            // 0.25, 0.5, 0.75 and 1, and n = 0 gives none.
            fractions = FloatArray(count)
            for (i in 0 until count) {
                fractions[i] = i.toFloat() / (steps + 1)
            }
        }
        val end = range.b
        val value = androidx.glance.appwidget.protobuf.c1_2.x(state.d(), start, end)
        val span = end - start
        // A zero-width range yields 0 instead of dividing by zero, and the result passes through
        // c1_2.x with bounds 0 and 1. With range 0..10 and value 4, the fraction is 0.4.
        val fraction = androidx.glance.appwidget.protobuf.c1_2.x(if (span == 0.0f) 0.0f else (value - start) / span, 0.0f, 1.0f)
        val isRtl = drawScope.layoutDirection == androidx.compose.ui.unit.LayoutDirection.Rtl

        // Offsets are packed as x in the high 32 bits and y in the low 32 bits
        val leftY = Float.fromBits((drawScope.t0() and 0xffffffffL).toInt())
        // Left end: x is 0 and y is the low half of drawScope.t0(). The right end takes its x from
        // the high half of drawScope.d() and the same y.
        val leftOffset = (0.0f.toRawBits().toLong() shl 32) or (leftY.toRawBits().toLong() and 0xffffffffL)
        val rightX = Float.fromBits((drawScope.d() shr 32).toInt())
        val rightY = Float.fromBits((drawScope.t0() and 0xffffffffL).toInt())
        val rightOffset = (rightY.toRawBits().toLong() and 0xffffffffL) or (rightX.toRawBits().toLong() shl 32)
        val trackStart: Long
        val trackEnd: Long
        // In RTL the start is the right end, so the filled segment and the tick order run from
        // right to left.
        if (isRtl) {
            trackStart = rightOffset
            trackEnd = leftOffset
        } else {
            trackStart = leftOffset
            trackEnd = rightOffset
        }

        val tickSize = drawScope.h0(2.0f)
        val trackWidth = drawScope.h0(strokeWidth)
        y1.d_2.z(drawScope, startColor, trackStart, trackEnd, trackWidth, 1, 480)

        val startXBits = (trackStart shr 32).toInt()
        val startX = Float.fromBits(startXBits)
        val endXBits = (trackEnd shr 32).toInt()
        // Interpolates from trackStart toward trackEnd. On a 200-wide track at fraction 0.4, x is
        // 80 in LTR. In RTL, where start is 200 and end is 0, x is 200 - 80 = 120.
        val activeEndX = (Float.fromBits(endXBits) - Float.fromBits(startXBits)) * fraction + startX
        val activeEndY = Float.fromBits((drawScope.t0() and 0xffffffffL).toInt())
        val activeEnd = (activeEndY.toRawBits().toLong() and 0xffffffffL) or (activeEndX.toRawBits().toLong() shl 32)
        // Multiplying by 0.0f makes the filled segment start exactly at trackStart's x.
        val activeStartX = (Float.fromBits(endXBits) - Float.fromBits(startXBits)) * 0.0f + Float.fromBits(startXBits)
        val activeStartY = Float.fromBits((drawScope.t0() and 0xffffffffL).toInt())
        val activeStart = (activeStartX.toRawBits().toLong() shl 32) or (activeStartY.toRawBits().toLong() and 0xffffffffL)
        y1.d_2.z(drawScope, endColor, activeStart, activeEnd, trackWidth, 1, 480)

        for (tick in fractions) {
            // A tick at or below the fraction, and not negative, takes highlightColor; all other
            // ticks take tickColor. At fraction 0.4, the ticks at 0 and 0.25 are highlighted.
            val color = if (!(tick > fraction) && !(tick < 0.0f)) highlightColor else tickColor
            // Only the x half of the interpolated offset is used. The y again comes from
            // drawScope.t0(), and the radius is half of tickSize.
            val tickX = Float.fromBits((e8_2.z(tick, trackStart, trackEnd) shr 32).toInt())
            val tickY = Float.fromBits((drawScope.t0() and 0xffffffffL).toInt())
            y1.d_2.x(drawScope, color, tickSize / 2.0f, (tickY.toRawBits().toLong() and 0xffffffffL) or (tickX.toRawBits().toLong() shl 32), null, 120)
        }
        return Unit
    }
}
