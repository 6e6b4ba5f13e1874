/*
 * Measures a slider's thumb and track and places them side by side along the slider's axis. In
 * mode 0 it instead takes the full maximum constraints and hands placement to ChildPlacement. The
 * thumb is measured first because the track's constraints subtract its size. The totals are
 * written back into the SliderState during measurement.
 */
package app.sync

import app.foundation.Orientation
import app.layout.Measurable
import app.layout.MeasurePolicy
import app.layout.MeasureResult
import app.layout.MeasureScope
import app.layout.layoutId
import app.material.SliderLayout
import app.material.SliderOffsetLine
import app.material.SliderPart
import app.material.SliderState
import app.unit.ConstraintOffsets
import app.unit.Constraints
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Any mode other than 0 requires state to be a SliderState.
 */
class SliderMeasurePolicy(val state: Any?, val mode: Int) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Long): MeasureResult {
        when (mode) {

            0 -> {
                return layout(
                    Constraints.maxWidth(constraints),
                    Constraints.maxHeight(constraints),
                    emptyMap(),
                    ChildPlacement(1, measurables, this@SliderMeasurePolicy)
                )
            }

            else -> {
                val b = state as SliderState
                val a = b.steps
                val g = b.tickFractions
                val m = b.orientation

                // first throws NoSuchElementException if no child has the THUMB id; the same holds
                // for TRACK below.
                val k1 = measurables.first { it.layoutId == SliderPart.THUMB }.measure(constraints)
                val track = measurables.first { it.layoutId == SliderPart.TRACK }

                val y1 = m == Orientation.Vertical
                // The track gets the space that the thumb leaves along the slider's axis.
                val k0 = if (y1) {
                    // For a vertical slider with a 20 px thumb, the track's max height shrinks by
                    // 20 and its min width drops to 0, so the track may be narrower than the
                    // thumb.
                    track.measure(
                        Constraints.copy(ConstraintOffsets.offset(constraints, vertical = -k1.height), minWidth = 0)
                    )
                } else {
                    track.measure(
                        Constraints.copy(ConstraintOffsets.offset(constraints, horizontal = -k1.width), minHeight = 0)
                    )
                }

                val thumbY = Ref.IntRef()
                val v = b.valueFraction()
                // With no tick fractions both sides compare against null, so rangeEndpoint is
                // false.
                val rangeEndpoint = (v == g.firstOrNull()) || (v == g.lastOrNull())

                val offsetLine = k0[SliderOffsetLine]
                // Int.MIN_VALUE means the track did not provide SliderOffsetLine, so no inset is
                // applied.
                val offset = if (offsetLine != Int.MIN_VALUE) offsetLine else 0

                val w: Int
                val h: Int
                val x: Int
                val y: Int
                val thumbX: Int

                if (y1) {
                    w = maxOf(k0.width, k1.width)
                    h = k1.height + k0.height
                    x = (w - k0.width) / 2
                    y = k1.height / 2
                    thumbX = (w - k1.width) / 2
                    // Example: track height 200, offset 10, v 0.25, steps above 0 and not at an
                    // endpoint gives (180 * 0.25) rounded + 10 = 55; otherwise it is 200 * 0.25 =
                    // 50.
                    thumbY.element = if (a > 0 && !rangeEndpoint) ((k0.height - offset * 2) * v).roundToInt() + offset
                    else (k0.height * v).roundToInt()
                } else {
                    w = k1.width + k0.width
                    h = maxOf(k0.height, k1.height)
                    // The track starts half a thumb in, so the thumb's centre sits at the track
                    // start plus thumbX and can reach both track ends.
                    x = k1.width / 2
                    y = (h - k0.height) / 2
                    thumbX =
                        if (a > 0 && !rangeEndpoint) ((k0.width - offset * 2) * v).roundToInt() + offset
                        else (k0.width * v).roundToInt()
                    thumbY.element = (h - k1.height) / 2
                }

                b.totalWidth.intValue = w
                b.totalHeight.intValue = h
                val layoutAction = SliderLayout(k0, x, y, k1, thumbX, thumbY)
                return layout(w, h, emptyMap(), layoutAction)
            }

        }

    }

}
