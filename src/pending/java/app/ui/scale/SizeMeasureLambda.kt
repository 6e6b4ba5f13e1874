/*
 * A three-argument measure function that measures the content under the given constraints and
 * picks the size to report. It then lays out at that width and height, with no alignment lines and
 * a placement step over the result.
 */
package app.ui.scale

import androidx.compose.runtime.a3_2
import animation.MusicDatabase
import app.tasks.PlacementLambda
import kotlin.jvm.internal.Lambda
import layout.LazyGridMeasureScope
import layout.LazyGridScope
import unit.Constraints

class SizeMeasureLambda(
    private val sizeProvider: Function1<Any?, Any?>,
    private val measureState: MusicDatabase
) : Lambda<Any>(3),
    Function3<Any?, Any?, Any?, Any> {
    override fun invoke(scope: Any?, measureScope: Any?, constraints: Any?): Any {
        val lazyScope = scope as LazyGridScope
        val result = (measureScope as LazyGridMeasureScope).measure((constraints as Constraints).value)
        // Width and height packed into one Long; zero while looking ahead if the provider rejects the state.
        val intSize = if (lazyScope.isLookingAhead() && !(sizeProvider((measureState.currentState as a3_2).value) as Boolean)) {
            // The provider is asked only while looking ahead, since && stops at the first false; a
            // zero size gives a 0 by 0 layout.
            0L
        } else {
            (result.width.toLong() shl 32) or (result.height.toLong() and 0xFFFFFFFFL)
        }
        // Unpacking reverses the packing: width 100 and height 50 pack to (100 shl 32) or 50, and
        // shifting right by 32 or masking the low 32 bits returns 100 and 50.
        return lazyScope.layout(
            (intSize shr 32).toInt(),
            (intSize and 0xFFFFFFFFL).toInt(),
            emptyMap<Any?, Any?>(),
            PlacementLambda(result, 4)
        )
    }
}
