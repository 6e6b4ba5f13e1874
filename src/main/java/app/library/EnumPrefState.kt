/*
 * Adapts an enum MutableState: reads return the wrapped state, while writes launch
 * SavePreferenceEnumCoroutineB on the given scope with the context, key and new value.
 */
package app.library

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings.SavePreferenceEnumJob as SavePreferenceEnumCoroutineB

class EnumPrefState(
    private val state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    override var value: Enum<*>
        get() = state.value
        set(newValue) {
            // Nothing assigns state here, so reading value right after a set still returns the old
            // enum until the wrapped state changes.
            scope.launch {
                SavePreferenceEnumCoroutineB(context, key, newValue)
            }
        }

    override operator fun component1(): Enum<*> = value

    override operator fun component2(): (Enum<*>) -> Unit = { newValue ->
        value = newValue
    }
}
