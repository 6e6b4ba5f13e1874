/*
 * Stores an enum constant's name as a string under the given key in the DataStore from
 * getDataStore2.
 */
package app.ui

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

class PreferenceWriter(
    private val context: Context,
    private val key: Preferences.Key<String>,
    private val value: Enum<*>,
) {
    suspend fun write() {
        context.getDataStore2().edit { store ->
            store[key] = value.name
        }
    }
}
