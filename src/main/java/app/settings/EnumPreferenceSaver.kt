/*
 * Suspends while edit applies SetEnumPreference(prefKey, newValue) to the DataStore that
 * context.getDataStore() returns, so callers must run it from a coroutine or another suspend
 * function.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.edit
import app.artist.getDataStore

/**
 * Saves [newValue] under [prefKey] in the app's [DataStore].
 */
suspend inline fun EnumPreferenceSaver(
    context: Context,
    prefKey: Preferences.Key<String>,
    newValue: Enum<*>,
) {
    context.getDataStore().edit(SetEnumPreference(prefKey, newValue))
}
