/*
 * Saves an enum preference by fetching the context's DataStore and applying an edit built by
 * EnumPreferenceWriter from the key and value.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.edit
import app.artist.getDataStore2

suspend fun SavePreferenceEnumJob(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>
) {
    val datastore = context.getDataStore2()
    datastore.edit(EnumPreferenceWriter(key, value))
}
