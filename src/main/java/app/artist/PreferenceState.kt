package app.artist

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A setting as Compose state ([rememberPreference]): reads follow the stored value; a write is saved
 * to the settings store in the background and shows once the store hands it back.
 */
class PreferenceState<T>(
    /** The stored value as state (callers read `rememberPreference(...).state.value`). */
    val state: State<T>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<T>,
) : MutableState<T> {
    override var value: T
        get() = state.value
        set(newValue) {
            scope.launch { context.dataStore.edit { it[key] = newValue } }
        }

    override fun component1(): T = value

    override fun component2(): (T) -> Unit = { value = it }
}
