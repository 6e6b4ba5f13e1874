/*
 * Wraps a read-only State<Enum<*>> as a MutableState. Reads come straight from the wrapped state.
 * Each write launches a coroutine in the given scope that persists the enum under key through
 * SavePreferenceEnumJob.
 */
package app.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreferenceEnumState(
    private val state: State<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>
) : MutableState<Enum<*>> {
    override operator fun component1(): Enum<*> {
        return this.value
    }

    override operator fun component2(): (Enum<*>) -> Unit {
        return { this.value = it }
    }

    /**
     * A set does not change what get returns. The new value shows up only once the wrapped state
     * itself changes, so a read right after a write still gives the old value.
     */
    override var value: Enum<*>
        get() = this.state.value
        set(value) {
            this.scope.launch {
                SavePreferenceEnumJob(
                    this@PreferenceEnumState.context,
                    this@PreferenceEnumState.key,
                    value
                )
            }
        }
}
