/*
 * Wraps a Compose MutableState holding an enum: reads come from the wrapped state, and assignments
 * launch an EnumPreferenceWriter in scope that stores the value under key.
 */
package app.library2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import app.core4.CallbackAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPreferenceState(
    state: MutableState<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    val state: State<Enum<*>> = state

    override var value: Enum<*>
        get() = state.value
        set(value) {
            // The new value is written to the preference store asynchronously.
            val writer = EnumPreferenceWriter(context, key, value, null)
            // state is not assigned here, so reading value right after a set may still return the
            // previous enum.
            scope.launch(block = writer)
        }

    override fun component1(): Enum<*> = state.value

    override fun component2(): (Enum<*>) -> Unit = CallbackAdapter(this, 6)
}
