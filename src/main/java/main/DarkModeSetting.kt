package main

import android.content.Context
import androidx.compose.runtime.State
import androidx.datastore.preferences.core.Preferences
import app.artist.writePreferenceSuspend
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The dark-mode setting as ComposeBlock kind 16 holds it: [value] is the stored mode (collected from the settings
 * store into [state]); setting it stores the new mode in the background.
 */
class DarkModeSetting(
    private val state: State<Any?>,
    private val scope: CoroutineScope,
    private val context: Context,
    private val key: Preferences.Key<*>,
) {
    var value: Any?
        get() = state.value
        set(mode) {
            scope.launch { writePreferenceSuspend(context, key, mode) }
        }
}
