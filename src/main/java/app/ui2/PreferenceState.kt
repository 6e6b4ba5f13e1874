/*
 * Exposes an enum held in a MutableState as a MutableState whose writes are saved in the
 * background under the given key.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reads from the given state; writes are saved to the DataStore in the background.
class PreferenceState<T : Enum<T>>(
    private val state: MutableState<T>,
    private val composeLoader: CoroutineScope,
    private val appContext: Context,
    private val key: Preferences.Key<String>,
) : MutableState<T> {
    override var value: T
        get() = state.value
        set(value) {
            // The setter never assigns state, so value keeps returning the old entry until state
            // itself changes.
            composeLoader.launch(block = SavePreferenceAction(appContext, key, value))
        }

    override operator fun component1(): T = state.value

    override operator fun component2(): (T) -> Unit = { value = it }
}
