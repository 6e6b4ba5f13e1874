/*
 * Stores an enum's name as a string under one preferences key in the context's DataStore. write
 * suspends until the edit has been applied.
 */
package app.playback.ui

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.dataStore

class PreferenceWriter(val context: Context, val key: Preferences.Key<String>, val value: Enum<*>) {
    suspend fun write() {
        context.dataStore
            .edit {
                it[key] = value.name
            }
    }
}
