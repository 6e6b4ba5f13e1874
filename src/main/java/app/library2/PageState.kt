/*
 * Works like EnumPreferenceStateAlt2: reads come from source, and each assignment launches a
 * coroutine in scope that stores the value through saveEnumValue.
 */
package app.library2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageState(
    val source: State<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<String>
) : MutableState<Enum<*>> {

    override var value: Enum<*>
        get() = source.value
        set(value) {
            // Nothing is written to source here, so reading value right after setting it returns
            // the previous value until source updates.
            scope.launch {
                saveEnumValue(context, key, value)
            }
        }

    override fun component1(): Enum<*> = value

    override fun component2(): (Enum<*>) -> Unit = { value = it }
}
