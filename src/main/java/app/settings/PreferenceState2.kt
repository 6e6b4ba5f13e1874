/*
 * Wraps a MutableState of an enum. Reads come from the wrapped state, while writes store the enum
 * constant's name under key in the context's dataStore, launched in scope.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreferenceState2<T : Enum<T>>(
    private val state: MutableState<T>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>
) : MutableState<T> {

    override var value: T
        get() = state.value
        set(newValue) {
            // The setter never assigns state. Reading value straight after a set still returns the
            // previous constant.
            scope.launch {
                context.dataStore.edit { prefs ->
                    prefs[key] = newValue.name
                }
            }
        }

    override fun component1(): T = value
    override fun component2(): (T) -> Unit = { value = it }
}
