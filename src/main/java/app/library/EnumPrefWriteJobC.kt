/*
 * Stores the enum's constant name under key using a suspending DataStore edit transaction.
 */
package app.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

suspend fun EnumPrefWriteJobC(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    // Any earlier string under the same key is replaced by this name.
    context.getDataStore2().edit { prefs ->
        prefs[key] = value.name
    }
}
