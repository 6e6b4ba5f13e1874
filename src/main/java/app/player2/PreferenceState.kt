/*
 * Wraps a Compose MutableState holding an enum. Reads come from the wrapped state. Assignments,
 * including through the setter returned by destructuring, launch SetPreferenceFirst in scope,
 * which saves the enum's name under key asynchronously.
 */
package app.player2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreferenceState(
    wrapped: MutableState<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    val state: State<Enum<*>> = wrapped

    override var value: Enum<*>
        get() = state.value
        // Writes go to the data store instead of the wrapped state
        set(v) {
            scope.launch(block = SetPreferenceFirst(context, key, v))
        }

    override fun component1(): Enum<*> = state.value

    override fun component2(): (Enum<*>) -> Unit = { value = it }
}
