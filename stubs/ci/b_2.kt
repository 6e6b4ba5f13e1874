// androidx.activity.compose.BackHandlerKt (a = BackHandler) and kotlin.math.MathKt (z = roundToInt), statics R8 merged
// into one class.
@file:Suppress("UNCHECKED_CAST")

package ci

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer
import kotlin.math.roundToInt
import lowered.Fm

object b_2 {
    /** BackHandler(enabled, onBack); defaults bit 0 = enabled left at its default (true). */
    @JvmStatic fun a(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, defaults: Int) {
        val on = if (defaults and 1 != 0) true else enabled
        Fm.run(composer) { BackHandler(on, onBack as () -> Unit) }
    }

    /** x.roundToInt(). */
    @JvmStatic fun z(x: Float): Int = x.roundToInt()
}
