/*
 * Presents an enum preference as a Compose MutableState. Reads come from valueState, while writes
 * launch ChipComponents, built from context, prefKey and the new value, in scope.
 */
package app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import app.player2.ChipsLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreferenceState2(
    val valueState: MutableState<Enum<*>>, val scope: CoroutineScope,
    val context: Context, val prefKey : Preferences.Key<*>
) : MutableState<Enum<*>> {

override var value: Enum<*>
    get() = valueState.value
    set(value) {
        // The setter never assigns valueState, so a read right after a write returns the old value
        // unless valueState is changed elsewhere.
        scope.launch(block = ChipComponents(context, prefKey, value))
    }

override fun component1(): Enum<*> = valueState.value
override fun component2(): (Enum<*>) -> Unit = ChipsLambda(this, 6)


}
