/*
 * Wraps a Compose MutableState so reads return the wrapped state's value, while each assignment
 * launches a coroutine in scope that saves the enum's name under key with PreferenceWriter. The
 * wrapped state is never set here.
 */
package app.playback.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Reads from [state]; writes go only to the preferences store.
 */
class PersistedEnumState(
    val state: MutableState<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<String>,
) : MutableState<Enum<*>> {
    override var value: Enum<*>
        get() = state.value
        set(value) {
            scope.launch {
                PreferenceWriter(context, key, value).write()
            }
        }

    override fun component1(): Enum<*> = value

    /**
     * The setter lambda assigns through value, so calling it persists the enum rather than
     * updating state directly.
     */
    override fun component2(): (Enum<*>) -> Unit = { value = it }
}
