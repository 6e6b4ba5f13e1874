/*
 * Same wrapper shape as EnumPreferenceState, but each write launches PreferenceWriter, which
 * stores the enum's name under the key.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPreferenceStateV2(
    private val state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    @Suppress("UNCHECKED_CAST")
    private val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    override var value: Enum<*>
        get() = state.value
        set(newValue) {
            // The wrapped state is not set here, and the setter returned by component2 also goes
            // through this launch.
            scope.launch { PreferenceWriter(context, key, newValue) }
        }

    override fun component1(): Enum<*> = state.value

    override fun component2(): (Enum<*>) -> Unit = { value = it }
}
