package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Writes go to the preference store, never to the wrapped state, so value reflects a change only
 * once that state is updated elsewhere.
 */
class PreferenceState4<T : Enum<T>>(
    state: MutableState<T>,
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val key: Preferences.Key<String>,
) : MutableState<T> {
    @JvmField val state: State<T> = state

    override fun component2(): (T) -> Unit = { value = it }

    override fun component1(): T = state.value

    override var value: T
        get() = state.value
        set(value) {
            // The write is asynchronous; reading value right after setting it may still return the
            // old one.
            scope.launch {
                updateEnumPreference(
                    context,
                    key,
                    value
                )
            }
        }
}
