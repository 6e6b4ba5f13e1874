/*
 * Wraps a Compose state holding an enum so that reads come from that state and writes go to the
 * preferences store in a coroutine on the given scope.
 */
package app.player2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads the current value from [state]; writes are persisted to the preferences asynchronously.
 */
class PreferenceEnumState(
    private val state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>,
) : MutableState<Enum<*>> {

    override var value: Enum<*>
        get() = state.value
        set(v) {
            // The setter never writes to state, so reading value right after a set still returns
            // the old enum until state is changed elsewhere.
            scope.launch {
                setEnumPreference(context, key, v)
            }
        }

    override fun component1(): Enum<*> = value

    /**
     * The setter returned for destructuring goes through value, so it persists the same way.
     */
    override fun component2(): (Enum<*>) -> Unit = { value = it }
}
