/*
 * Persists an enum preference by name through the DataStore that getDataStore2 returns, inside
 * edit.
 */
package app.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

suspend fun EnumPrefWriteJobD(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    // Because only name is kept, renaming a constant leaves stored strings unmatched.
    context.getDataStore2().edit { prefs ->
        prefs[key] = value.name
    }
}
