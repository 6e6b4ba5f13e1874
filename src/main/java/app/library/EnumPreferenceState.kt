/*
 * Adapts a Compose MutableState of an enum so reads come from [state] while writes are persisted
 * with writePreferenceSuspend under [key].
 */
package app.library

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import app.artist.writePreferenceSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EnumPreferenceState(val state: MutableState<Enum<*>>, val scope: CoroutineScope, val context: Context, val key: Preferences.Key<String>): MutableState<Enum<*>> {
    override var value: Enum<*>
        get() = state.value
        set(value) {
                // Assignment never touches [state]. It launches the write in [scope] and returns
                // at once, so value keeps returning the old enum until [state] itself changes.
                scope.launch {
                    writePreferenceSuspend(context, key, value)
                }
        }

    override operator fun component1(): Enum<*> = value
    override operator fun component2(): (Enum<*>) -> Unit = { value = it }
}
