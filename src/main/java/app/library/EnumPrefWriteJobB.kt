/*
 * Writes an enum preference as its name string in one DataStore edit, suspending until it commits.
 */
package app.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

suspend fun EnumPrefWriteJobB(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    // Reading back needs a lookup by name, so renamed constants stop matching.
    context.getDataStore2().edit { prefs ->
        prefs[key] = value.name
    }
}
