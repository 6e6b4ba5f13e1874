/*
 * Writes one enum value to the DataStore under a string key by handing SaveEnumPreference to the
 * store's edit.
 */
package app.core4

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.edit
import app.artist.getDataStore2

class SaveEnumPreference2(private val context: Context, private val key:Preferences.Key<String>, private val enumValue:Enum<*>) {
    suspend fun save() {
        val store = getDataStore2(context)
        store.edit(SaveEnumPreference(key, enumValue))
    }
}
