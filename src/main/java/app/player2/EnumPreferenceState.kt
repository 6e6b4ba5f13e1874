/*
 * Wraps a read-only Compose State as a MutableState. Reads come straight from that state, and each
 * write is launched on the given scope to store the enum's name under key in the context's
 * DataStore. Both classes behave the same way. A read right after a write still returns the old
 * value until state itself reports the stored one.
 */
package app.player2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPreferenceState<T : Enum<T>>(
    private val state: State<T>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>,
) : MutableState<T> {
    override var value: T
        get() = state.value
        set(value) {
            // The edit is only launched here, so setting value returns at once and never blocks
            // the caller.
            scope.launch {
                context.dataStore.edit { preferences ->
                    preferences[key] = value.name
                }
            }
        }

    override fun component1(): T = state.value

    override fun component2(): (T) -> Unit = { value = it }
}

class StoredEnumState<T : Enum<T>>(
    private val state: State<T>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>,
) : MutableState<T> {
    override var value: T
        get() = state.value
        set(value) {
            scope.launch {
                context.dataStore.edit { preferences ->
                    preferences[key] = value.name
                }
            }
        }

    override fun component1(): T = state.value

    override fun component2(): (T) -> Unit = { value = it }
}
