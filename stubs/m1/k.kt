// m1.k -> androidx.compose.runtime.saveable.RememberSaveableKt (d = rememberSaveable(*inputs, init) with the auto saver)
@file:Suppress("UNCHECKED_CAST")
package m1

import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.rememberSaveable
import lowered.Fm

object k {
    /** rememberSaveable(*inputs, init = init as () -> Any): the value survives recreation through the saveable registry. */
    @JvmStatic fun d(inputs: Array<out Any?>, init: () -> Any?, composer: Composer, changed: Int): Any? =
        Fm.get(composer) { rememberSaveable(*inputs, init = init as () -> Any) }
}
