/*
 * Wraps a Compose MutableState of an enum. Reads come straight from the wrapped state, and writes
 * go to a coroutine in the given scope.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPreferenceState(
    private val state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    @Suppress("UNCHECKED_CAST")
    private val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    override var value: Enum<*>
        get() = state.value
        set(newValue) {
            // The wrapped state is not set here, so reads keep returning the old value until
            // something else updates it.
            scope.launch { AppSettingsViewModel(context, key, newValue) }
        }

    override fun component1(): Enum<*> = state.value

    override fun component2(): (Enum<*>) -> Unit = { value = it }
}
