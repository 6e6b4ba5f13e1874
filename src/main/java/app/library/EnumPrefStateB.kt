/*
 * Adapts an enum MutableState for Compose: reads come from the wrapped state, and each write
 * launches EnumPrefWriteJob on the given scope to store the enum's name under key.
 */
package app.library

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPrefStateB(
    private val state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    override var value: Enum<*>
        get() = state.value
        set(newValue) {
            // The launch returns at once and state itself is never assigned here, so reads keep
            // the old value until it changes.
            scope.launch {
                EnumPrefWriteJob(context, key, newValue)
            }
        }

    override fun component1(): Enum<*> = value

    override fun component2(): (Enum<*>) -> Unit = { newValue ->
        value = newValue
    }
}
