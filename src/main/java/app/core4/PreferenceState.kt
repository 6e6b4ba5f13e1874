/*
 * MutableState adapter for an enum preference. Reads come from the wrapped state. Writes launch an
 * EnumPreferenceWriter in the given scope, which persists the value under the key.
 */
package app.core4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreferenceState(
    private val state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>
) : MutableState<Enum<*>> {
    /**
     * Each assignment starts a separate coroutine, so reading value right after an assignment can
     * still return the earlier enum.
     */
    override var value: Enum<*>
        get() = state.value
        set(newValue) {
            // the new value is only persisted; the wrapped state follows the store
            scope.launch(block = EnumPreferenceWriter(context, key, newValue))
        }

    override fun component1(): Enum<*> = state.value
    /**
     * The setter returned for destructuring is built from this wrapper, so setting through it
     * takes the same path as assigning value.
     */
    override fun component2(): (Enum<*>) -> Unit = PreferenceStateSetter(this, 1)
}
