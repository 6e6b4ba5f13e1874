/*
 * Bridges a Compose enum state to a DataStore preference: reads come from the wrapped state, while
 * every write, including the destructured setter, launches an AutoPreferenceWriter through h0_2.F
 * with scope.
 */
package app.theme

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import mi.h0_2

class AutoPreferenceState(state: MutableState<Enum<*>>, val scope: CoroutineScope, val context: Context, val key: Preferences.Key<String>) : MutableState<Enum<*>> {
    val state: State<Enum<*>> = state

    override var value: Enum<*>
        get() = state.value
        set(v) {
            // The wrapped state is not set here, so value changes only when that state itself
            // does.
            h0_2.F(scope, null, null, AutoPreferenceWriter(context, key, v), 3)
        }

    override operator fun component1(): Enum<*> {
        return state.value
    }

    override operator fun component2(): (Enum<*>) -> Unit {
        return { v -> value = v }

    }

}
