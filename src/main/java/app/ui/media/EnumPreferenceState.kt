/*
 * Wraps a Compose MutableState so that assigning a value launches an asynchronous preference save,
 * while reading returns whatever source currently holds.
 */
package app.ui.media

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Reads the enum from the backing state; writes go to the preferences store.
class EnumPreferenceState(
    source: MutableState<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<String>,
) : MutableState<Enum<*>> {
    /**
     * Held as a read-only State, so this class never writes to source directly; source changes
     * only if something else updates it.
     */
    val source: State<Enum<*>> = source

    override var value: Enum<*>
        get() = source.value
        set(v) {
            // Fire-and-forget: the setter returns before the save finishes, so reading value right
            // after assigning it can still return the old enum.
            scope.launch { EnumPreferenceSaver(context, key, v).save() }
        }

    override fun component1(): Enum<*> {
        return source.value
    }

    override fun component2(): (Enum<*>) -> Unit {
        return { v -> this.value = v }
    }
}
