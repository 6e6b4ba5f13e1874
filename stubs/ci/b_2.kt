// androidx.activity.compose.BackHandlerKt (a = BackHandler(enabled, onBack), with the caller's composer).
package ci

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composer

object b_2 {
    /** a(enabled, onBack, composer, changed, mask): BackHandler(enabled, onBack); mask bit 0 = enabled defaulted (true). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(enabled: Boolean, onBack: Function0<*>, composer: Composer, changed: Int, mask: Int) =
        lowered.Fm.run(composer) { BackHandler(if (mask and 1 != 0) true else enabled, onBack as () -> Unit) }
}
