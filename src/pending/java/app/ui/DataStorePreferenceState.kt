package app.ui

import android.content.Context
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.g_2
import androidx.compose.runtime.State as j3
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import mi.h0_2

/**
 * Enum-valued state backed by a DataStore preference: reads come from [state], and each
 * write launches a coroutine in [scope] that stores the new value under [key].
 */
class DataStorePreferenceState(
    state: d1_2<Enum<*>>,
    val scope: CoroutineScope,
    val context: Context,
    val key: Preferences.Key<String>,
) : d1_2<Enum<*>> {
    /**
     * Reading through this field does not by itself trigger a write.
     */
    val state: j3<Enum<*>> = state

    override fun a(): (Enum<*>) -> Unit = g_2(this, 23)
    override fun f(): Enum<*> = state.value

    /**
     * The setter never updates state directly; the new value only appears once the stored
     * preference flows back.
     */
    override var value: Enum<*>
        get() = state.value
        set(value) {
            // The launch is fire-and-forget, so consecutive writes may finish in any order.
            h0_2.F(
                scope,
                null,
                null,
                SaveEnumPreferenceCoroutine(context, key, value, null),
                3
            )
        }
}
