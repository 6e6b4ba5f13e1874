// ci.MathUtils -> kotlin.math.MathKt (roundToInt), under the made-up name ThumbOffsetProvider calls it by
package ci

import kotlin.math.roundToInt as realRoundToInt

object MathUtils {
    @JvmStatic
    fun roundToInt(x: Float): Int = x.realRoundToInt()
}
