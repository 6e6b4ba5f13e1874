/*
 * Provides a preferences DataStore named settings on Context, with blocking and suspending read
 * and write helpers and a Compose state that follows one key.
 */
package app.artist

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * Blocks the calling thread until DataStore emits its first snapshot, and returns null when the
 * key is absent.
 */
fun <T> DataStore<Preferences>.readPreference(key: Preferences.Key<T>): T? = runBlocking(Dispatchers.IO) {
    data.first()[key]
}

fun <T> DataStore<Preferences>.readPreference(key: Preferences.Key<T>, defaultValue: T): T = runBlocking(Dispatchers.IO) {
    data.first()[key] ?: defaultValue
}

suspend fun <T> DataStore<Preferences>.writePreferenceSuspend(key: Preferences.Key<T>, value: T) {
    withContext(Dispatchers.IO) {
        edit { it[key] = value }
    }
}

@Composable
fun <T> rememberPreference(key: Preferences.Key<T>, defaultValue: T): PreferenceState<T> {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered without keys, so the flow stays bound to the first key and default for this
    // composition slot; distinctUntilChanged stops edits to other keys from re-emitting the same
    // value.
    val flow = remember {
        context.dataStore.data.map { it[key] ?: defaultValue }.distinctUntilChanged()
    }
    // Shows defaultValue until the first stored value arrives.
    val state = flow.collectAsState(defaultValue)
    return remember { PreferenceState(state, scope, context, key) }
}
