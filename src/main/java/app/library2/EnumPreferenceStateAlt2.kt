/*
 * Turns a read-only State into a MutableState for an enum preference: reads return source's
 * current value, and each assignment launches a coroutine in scope that stores the new value
 * through editPreferenceAction.
 */
package app.library2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPreferenceStateAlt2(
    val source: State<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    override var value: Enum<*>
        get() = source.value
        set(value) {
            // The setter never writes to source, so a read right after an assignment still returns
            // the old value until source itself changes.
            scope.launch {
                editPreferenceAction(context, key, value)
            }
        }

    override fun component1(): Enum<*> = value

    override fun component2(): (Enum<*>) -> Unit = { value = it }
}
