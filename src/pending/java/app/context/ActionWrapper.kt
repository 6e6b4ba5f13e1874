/*
 * Turns a no-argument delegate into a one-argument function whose behaviour depends on an integer
 * kind. Kinds 0 and 5 return the delegate's result, other listed kinds discard it and return Unit,
 * and kinds 7, 11 and 12 feed the value into the argument, which must then be a MeterSink or
 * ChartScope.
 */
package app.context

import app.graphics.MeterSink
import app.ranges.FloatRange
import app.semantics.ChartItem
import app.semantics.ChartScope
import app.semantics.setRangeInfo

class ActionWrapper(private val kind: Int, private val delegate: () -> Any?) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> delegate()
        1 -> {
            delegate()
            Unit
        }
        2 -> {
            delegate()
            Unit
        }
        3 -> {
            delegate()
            Unit
        }
        4 -> {
            delegate()
            Unit
        }
        5 -> delegate()
        6 -> {
            delegate()
            Unit
        }
        // The delegate must yield a Number, which is converted to Float, so an Int 3 is stored as
        // 3.0f.
        7 -> {
            (p as MeterSink).setValue((delegate() as Number).toFloat())
            Unit
        }
        8 -> {
            delegate()
            Unit
        }
        9 -> {
            delegate()
            Unit
        }
        10 -> {
            delegate()
            Unit
        }
        11 -> {
            // a NaN value is shown as zero
            (p as ChartScope).setRangeInfo(
                ChartItem(
                    (delegate() as Float).takeUnless { it.isNaN() } ?: 0f,
                    FloatRange(0f, 1f),
                    0,
                ),
            )
            Unit
        }
        // Behaves like kind 11: the value is set with a fixed range of 0 to 1.
        12 -> {
            (p as ChartScope).setRangeInfo(
                ChartItem(
                    (delegate() as Float).takeUnless { it.isNaN() } ?: 0f,
                    FloatRange(0f, 1f),
                    0,
                ),
            )
            Unit
        }
        else -> (delegate() as Number).toFloat()
    }
}
