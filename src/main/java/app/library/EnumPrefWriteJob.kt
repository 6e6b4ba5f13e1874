/*
 * Persists an enum preference as its constant name through a DataStore edit transaction.
 */
package app.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

suspend fun EnumPrefWriteJob(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    // Only name is stored, so renaming a constant orphans values saved earlier.
    context.getDataStore2().edit { prefs ->
        prefs[key] = value.name
    }
}
