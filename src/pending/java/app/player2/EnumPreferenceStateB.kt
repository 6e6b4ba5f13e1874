/*
 * Reads come from upstream, which is held only as State, so this class never writes it. A write
 * through value or through the component2 lambda launches setEnumPreferenceJob on scope and
 * returns at once. Until upstream changes, value still reads the old enum.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 /**
  * Same read-upstream and async-write split as EnumPreferenceStateA, persisting through
  * setEnumPreferenceJob.
  */
 class EnumPreferenceStateB(upstream: MutableState<Enum<*>>, val scope: CoroutineScope, val context: android.content.Context, val key: Preferences.Key<Int>) : MutableState<Enum<*>> {
    val upstream: State<Enum<*>> = upstream

    override var value: Enum<*>
        get() = upstream.value
        set(rawValue) {
            scope.launch {
                setEnumPreferenceJob(context, key, rawValue)
            }
        }

    override fun component1(): Enum<*> = value

    override fun component2(): (Enum<*>) -> Unit = { newValue -> value = newValue }
}
