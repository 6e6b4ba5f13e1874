/*
 * Adapts an enum MutableState: reads return the wrapped state, and writes launch EnumPrefWriteJobC
 * on the given scope to store the enum's name under key.
 */
package app.library

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPrefStateE(
    private val state: MutableState<Enum<*>>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    override var value: Enum<*>
        get() = state.value
        set(newValue) {
            scope.launch {
                EnumPrefWriteJobC(context, key, newValue)
            }
        }

    override fun component1(): Enum<*> = value

    /**
     * Assigns through value, so destructured setters take the same launch path as direct writes.
     */
    override fun component2(): (Enum<*>) -> Unit = { value = it }
}
