/*
 * Wraps a Compose MutableState so that reads come from it, while writes launch a coroutine that
 * stores the enum's name under a DataStore key.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreferenceEnumState<T : Enum<T>>(
    private val state: MutableState<T>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>
) : MutableState<T> {
    override var value: T
        get() = state.value
        set(value) {
            // Writes only the stored preference; the wrapped state is not updated here.
            scope.launch { context.dataStore.edit { it[key] = value.name } }
        }

    override fun component1() = value

    /**
     * Lets destructuring yield the value and a setter that goes through the storing setter above.
     */
    override fun component2(): (T) -> Unit {
        return { value = it }
    }
}
