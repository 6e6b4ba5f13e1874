/*
 * Adapts an enum MutableState: reads come from the wrapped state, and both the value setter and
 * the destructured setter funnel into saveValue, which launches EnumPrefWriteJobB.
 */
package app.library

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPrefStateC(
    private val state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    override var value: Enum<*>
        get() = state.value
        set(newValue) {
            saveValue(newValue)
        }

    override operator fun component1(): Enum<*> = state.value

    override operator fun component2(): (Enum<*>) -> Unit = { newValue ->
        saveValue(newValue)
    }

    fun saveValue(value: Enum<*>) {
        // saveValue returns before the write finishes and never assigns state, so reads keep the
        // previous enum until state changes.
        scope.launch {
            EnumPrefWriteJobB(context, key, value)
        }
    }
}
