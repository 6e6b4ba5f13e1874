/*
 * Stores an enum value's name under the given string key in getDataStore2, suspending until the
 * edit completes.
 */
package app.library

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

suspend fun setEnumPreferenceAltSuspend(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>,
) {
    context.getDataStore2().edit { prefs -> prefs[key] = value.name }
}
