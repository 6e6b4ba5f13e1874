/*
 * The upstream argument is kept only as State, so this class never writes it. Writes through value
 * and through the component2 lambda both just launch on scope, so value keeps reading the old enum
 * until upstream changes.
 */
package app.player2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

 /**
  * Same read-from-upstream, write-to-preferences split as EnumPreferenceStateA, but persisting
  * through setEnumPreferenceB.
  */
 class EnumPreferenceCallbackState(upstream: MutableState<Enum<*>>, val scope: CoroutineScope, val context: android.content.Context, val key: Preferences.Key<Int>) : MutableState<Enum<*>> {
    val upstream: State<Enum<*>> = upstream

    override var value: Enum<*>
        get() = this.upstream.value
        set(rawValue) {
            // The raw enum is passed on unchanged, and turning it into the Int stored under key is
            // left to setEnumPreferenceB.
            this.scope.launch { setEnumPreferenceB(context, key, rawValue) }
        }

    override fun component1(): Enum<*> {
        return this.value
    }

    override fun component2(): Function1<Enum<*>, Unit> {
        return { newValue: Enum<*> -> this.value = newValue }
    }
}
