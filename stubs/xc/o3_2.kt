// xc.o3_2: the app's app.ui2.PreferenceState (an enum setting as state: reads the collected store value, writes save it) under its renamed name.
package xc

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.datastore.preferences.core.Preferences
import app.ui2.PreferenceState
import kotlinx.coroutines.CoroutineScope

typealias o3_2 = PreferenceState<*>

/** `xc.o3_2(state, scope, context, key)`: the callers hold the collected state untyped. */
@Suppress("UNCHECKED_CAST")
fun o3_2(state: MutableState<*>, scope: CoroutineScope, context: Context, key: Preferences.Key<String>): PreferenceState<*> =
    PreferenceState(state as MutableState<Nothing>, scope, context, key)
