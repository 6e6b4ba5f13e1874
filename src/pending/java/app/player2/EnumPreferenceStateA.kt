/*
 * Exposes an enum as a MutableState that reads from upstream and writes by launching
 * setEnumPreferenceA on scope with the Int-typed key. A write therefore returns at once, and value
 * keeps its old reading until upstream changes.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 class EnumPreferenceStateA(upstream: MutableState<Enum<*>>, val scope: CoroutineScope, val context: android.content.Context, val key: Preferences.Key<Int>) : MutableState<Enum<*>> {
    val upstream: State<Enum<*>> = upstream

    override var value: Enum<*>
        get() = upstream.value
        set(rawValue) {
            scope.launch {
                setEnumPreferenceA(context, key, rawValue)
            }
        }

    override fun component1(): Enum<*> = value

    override fun component2(): (Enum<*>) -> Unit = { newValue -> value = newValue }
}
