/*
 * Persists an enum to the preferences data store by its name, so renaming a constant changes the
 * string that is stored.
 */
package app.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

class PreferenceWriter(val context: Context, val key: Preferences.Key<String>, val defaultValue: Enum<*>) {
    suspend fun write() {
        val dataStore = getDataStore2(context)
        dataStore.edit { prefs ->
            prefs[key] = defaultValue.name
        }
    }
}
