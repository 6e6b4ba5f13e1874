package app.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore

/**
 * Same write as SetEnumPreferenceAlt: suspends until committed, and stores only the constant's
 * name.
 */
suspend fun syncLatestPreference(context: Context, key: Preferences.Key<String>, value: Enum<*>) {
    // Ottiene il DataStore dall'istanza Context
    val dataStore = getDataStore(context)
    // Esegue la modifica del DataStore
    dataStore.edit { preferences -> preferences[key] = value.name }
}
