/*
 * Exposes a MutableState whose reads come from the wrapped state but whose writes launch a
 * PreferenceWriter coroutine in [scope] with the context, key and new value. The getter keeps
 * returning the old value until the wrapped state itself changes.
 */
package app.player2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reads the enum from [state]; writes go to the preference store instead of the state.
class PreferenceWriterState(
    state: MutableState<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<String>,
) : MutableState<Enum<*>> {
    val state: State<Enum<*>> = state

    override var value: Enum<*>
        get() = state.value
        set(value) {
            val e = value
            scope.launch(block = PreferenceWriter(context, key, e))
        }

    override operator fun component1(): Enum<*> = state.value

    /**
     * The setter returned by destructuring goes through the same launch path and never writes
     * [state] directly.
     */
    override operator fun component2(): (Enum<*>) -> Unit = { v -> value = v }
}
