/*
 * Wraps a Compose enum state so that reads come from that state, while every write launches a
 * DataStore edit that stores the enum's name under the given key.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.artist.dataStore

class EnumPreferenceState2(
    val mutableState: MutableState<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<String>
) : MutableState<Enum<*>> {
    override var value: Enum<*>
        get() = mutableState.value
        set(value) {
            // Only persisted here; the getter keeps reading the observed state
            scope.launch {
                context.dataStore.edit { it[key] = value.name }
            }
        }
    override fun component1() = mutableState.value
    /**
     * The setter lambda goes through value's setter, so writes made through destructuring are also
     * persisted and likewise leave the wrapped state unchanged.
     */
    override fun component2() = { it: Enum<*> ->
        value = it
    }
}
