package app.library

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Enum preference exposed as [MutableState]: reads come from the collected preference,
 * writes are persisted to the data store.
 */
class EnumPreferenceState2<T : Enum<T>>(
    state: MutableState<T>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>,
) : MutableState<T> {

    /**
     * Kept read-only; writes go through the data store and reach the UI only once the collected
     * preference emits again.
     */
    private val state: State<T> = state

    override var value: T
        get() = state.value
        set(value) {
            // Fire-and-forget: reading value right after setting it still returns the old value
            // until the store write completes and is collected back.
            scope.launch { setEnumPreferenceSuspend(context, key, value) }
        }

    override fun component1(): T = value

    /**
     * The setter lambda goes through value, so destructured writes also persist.
     */
    override fun component2(): (T) -> Unit = { value = it }
}
