/*
 * Writes an enum constant into the app's DataStore preferences as its name, using the store that
 * getDataStore2 returns for the context.
 */
package app.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

/** Stores the name of [value] under [key] in the app's preference store. */
public suspend fun EnumPreferenceWriter3(context: Context, key: Preferences.Key<String>, value: Enum<*>): Unit {
    val dataStore: DataStore<Preferences> = getDataStore2(context)
    // edit runs the transform as one write and suspends until it is stored, so any earlier value
    // under key is replaced.
    dataStore.edit(
        transform = { mutablePreferences: MutablePreferences ->
            mutablePreferences[key] = value.name
        }
    )
}
