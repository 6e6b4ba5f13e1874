/*
 * Saves an enum setting by writing its constant name as a string under the given DataStore key.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore

public suspend fun <T : Enum<T>> Context.EnumPreferenceUpdate(key: Preferences.Key<String>, value: T) {
    getDataStore().edit { it[key] = value.name }
}
