/*
 * Adapts a read-only enum State into a MutableState whose writes are persisted. Reads come
 * straight from the wrapped state, and each assignment launches a coroutine in scope that saves
 * the value to the DataStore under key.
 */
package app.core4

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class PersistedEnumState(private val state:State<Enum<*>>, private val scope:CoroutineScope, private val context:Context, private val key:Preferences.Key<String>) : MutableState<Enum<*>> {

  override operator fun component1() : Enum<*> {
      return state.value
  }

  override operator fun component2() : (Enum<*>) -> Unit {
      return { value = it }
  }

  public override var value: Enum<*>
    get() = state.value
        set(v:Enum<*>) {
        // The setter changes nothing locally, so value keeps returning the old enum until the
        // wrapped state itself changes.
        scope.launch { SaveEnumPreference2(context, key, v).save() }
    }
}
