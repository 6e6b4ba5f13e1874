/*
 * Saves an enum preference by getting the DataStore through getDataStore2 and passing it the key
 * and value, wrapped in StoreEnumPreference, to edit.
 */
package app.library2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2
import app.artist.edit

suspend fun saveEnumValue(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    val store: DataStore<Preferences> = getDataStore2(context)
    store.edit(StoreEnumPreference(key, value))
}
