/*
 * Works like the other enum adapter: reads come from [state], and each assignment is persisted
 * through a new PreferenceWriter under [key].
 */
package app.library

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPreferenceWriterState(val state: MutableState<Enum<*>>, val scope: CoroutineScope, val context: Context, val key: Preferences.Key<String>): MutableState<Enum<*>> {
    override var value: Enum<*>
        get() = state.value
        set(value) {
                // The assigned enum is not copied into [state], so the getter keeps returning
                // [state].value until that state is changed.
                scope.launch {
                    PreferenceWriter(context, key, value).write()
                }
        }

    override operator fun component1(): Enum<*> = value
    override operator fun component2(): (Enum<*>) -> Unit = { value = it }
}
