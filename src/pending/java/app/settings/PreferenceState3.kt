/*
 * Presents an enum preference as a MutableState, reading from a given State and writing the enum's
 * name to DataStore under one key.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import kotlinx.coroutines.CoroutineScope
import mi.launch

class PreferenceState3<T : Enum<T>>(
    private val state: State<T>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>,
) : MutableState<T> {
    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }

    override var value: T
        get() = state.value
        set(value) {
            // The setter only starts the write and returns; reading value afterwards still gives
            // whatever state holds, which this class never updates itself.
            scope.launch {
                context.dataStore.edit { preferences ->
                    preferences[key] = value.name
                }
            }
        }
}
