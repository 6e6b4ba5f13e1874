/*
 * Adapts an enum preference to Compose's MutableState: reads come from the wrapped state, while
 * each assignment launches an asynchronous preference write in the given scope.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import app.artist.writePreferenceSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** [MutableState] over an enum preference; writes are stored asynchronously. */
class PreferenceState(
    delegate: MutableState<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<*>,
) : MutableState<Enum<*>> {
    val delegate: State<Enum<*>> = delegate

    /**
     * Setting leaves delegate unchanged, so value keeps returning the old enum until delegate
     * itself changes.
     */
    override var value: Enum<*>
        get() = delegate.value
        set(value) {
            scope.launch {
                writePreferenceSuspend(context, key, value)
            }
        }

    override fun component1(): Enum<*> = delegate.value

    override fun component2(): (Enum<*>) -> Unit = { value = it }
}
