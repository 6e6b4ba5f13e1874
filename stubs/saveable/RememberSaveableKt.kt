// androidx.compose.runtime.saveable.RememberSaveableKt.rememberSaveable(vararg inputs, stateSaver, key, init) (the MutableState overload)
package saveable

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import lowered.Fm

@Suppress("UNCHECKED_CAST")
fun rememberSaveableValue(inputs: Array<Any?>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int): MutableState<Any?> =
    Fm.get(composer) {
        // No key is passed, so the position-based default key always applies.
        rememberSaveable(*inputs, stateSaver = saver as Saver<Any?, Any>, init = init as () -> MutableState<Any?>)
    }
