/*
 * Works like EnumPreferenceState, but writes go through EnumPreferenceWriterAlt, and component2
 * passes 4 to CallbackAdapter where that class passes 6.
 */
package app.library2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import app.core4.CallbackAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPreferenceStateAlt(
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
            val writer = EnumPreferenceWriterAlt(context, key, value, null)
            // The setter never touches state, so value keeps returning the old enum until the
            // wrapped state itself changes.
            scope.launch(block = writer)
        }

    override fun component1(): Enum<*> = state.value

    override fun component2(): (Enum<*>) -> Unit = CallbackAdapter(this, 4)
}
