/*
 * Suspends while the edit built by setEnumPreferenceEdit for key and value is applied to the
 * DataStore from getDataStore2.
 */
package app.player2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

suspend fun setEnumPreferenceJob(context: android.content.Context, key: Preferences.Key<Int>, value: Enum<*>) {
    val store = app.artist.getDataStore2(context)
    store.edit(setEnumPreferenceEdit(key, value))
}
