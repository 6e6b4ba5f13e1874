/*
 * Wraps a Compose MutableState holding any enum. Reads return the wrapped state's value, while
 * each assignment stores the enum's name under key, so a read right after a set still sees the old
 * value.
 */
package app.library

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reads from the given state; writes are persisted to the DataStore instead of being set directly
internal class PreferenceState internal constructor(
    state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    private val state: State<Enum<*>> = state

    override var value: Enum<*>
        get() = state.value
        set(value) {
            // The edit runs asynchronously on scope, so the setter returns at once and the
            // DataStore write finishes later.
            scope.launch {
                getDataStore(context).edit { preferences -> preferences[key] = value.name }
            }
        }

    override fun component1(): Enum<*> = state.value

    override fun component2(): (Enum<*>) -> Unit = { value = it }

}
