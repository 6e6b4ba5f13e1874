package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * MutableState wrapper around a DataStore preference key. Reads return
 * the wrapped state's value; writes launch a coroutine in [scope] that
 * saves the new value through PreferenceSaveAction.
 */
class PreferenceMutableState(
    val state: MutableState<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<Any>,
) : MutableState<Enum<*>> {
    override var value: Enum<*>
        get() = state.value
        set(newValue) {
            scope.launch(
                block = PreferenceSaveAction(context, key, newValue, null) as suspend CoroutineScope.() -> Unit,
            )
        }
    override fun component1(): Enum<*> = value
    override fun component2(): (Enum<*>) -> Unit = { v -> value = v }
}
