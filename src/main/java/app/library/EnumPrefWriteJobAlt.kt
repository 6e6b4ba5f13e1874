/*
 * Saves an enum under a string preference key by writing its constant name inside edit.
 */
package app.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

suspend fun EnumPrefWriteJobAlt(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    // The call suspends until edit's transaction is committed to the store.
    context.getDataStore2().edit { prefs ->
        prefs[key] = value.name
    }
}
