/*
 * Adapts an enum MutableState: reads return the wrapped state, and writes, direct or through the
 * destructured setter, launch EnumPrefWriteJobAlt on the given scope.
 */
package app.library

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPrefStateD(
    private val state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    override var value: Enum<*>
        get() = state.value
        set(newValue) {
            // The job runs after the setter returns and state is not assigned, so the getter keeps
            // the old enum until state changes.
            scope.launch {
                EnumPrefWriteJobAlt(context, key, newValue)
            }
        }

    override operator fun component1(): Enum<*> = value

    override operator fun component2(): (Enum<*>) -> Unit = { newValue -> value = newValue }
}
