package app.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore

/**
 * Stores value.name under prefKey; suspends until the edit is committed and propagates any write
 * exception to the caller.
 */
suspend fun SetEnumPreferenceAlt(context: Context, prefKey: Preferences.Key<String>, value: Enum<*>) {
    // Ottiene il DataStore dall'istanza Context
    val dataStore = getDataStore(context)
    // Esegue la modifica del DataStore
    dataStore.edit { preferences -> preferences[prefKey] = value.name }
}
