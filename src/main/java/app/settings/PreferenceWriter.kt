/*
 * Stores an enum setting as its constant name, not its ordinal, under the given string key in
 * getDataStore2's preferences.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

suspend fun PreferenceWriter(
        context: Context,
        key: Preferences.Key<String>,
        value: Enum<*>
) {
    context
            .getDataStore2()
            .edit { preferences -> preferences[key] = value.name }
}
