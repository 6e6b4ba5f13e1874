/*
 * Applies the edit built by setEnumPreferenceEditAlt for key and value to the DataStore from
 * getDataStore2, suspending until it completes.
 */
package app.player2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun setEnumPreferenceJobAlt(context: android.content.Context, key: Preferences.Key<Int>, value: Enum<*>) {
    val store = app.artist.getDataStore2(context)
    store.edit(setEnumPreferenceEditAlt(key, value))
}
