/*
 * Writes the enum's name, not its ordinal, as a string under key, suspending until the data store
 * edit completes.
 */
package app.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

suspend fun setEnumPreferenceSuspend(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>,
) {
    context.getDataStore2().edit { prefs -> prefs[key] = value.name }
}
