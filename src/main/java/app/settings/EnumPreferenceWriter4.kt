/*
 * Saves an enum value under a string preference key by applying SaveEnumPreferenceAction inside an
 * edit of the getDataStore2 store.
 */
package app.settings

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import app.artist.getDataStore2
import androidx.datastore.preferences.core.edit
import app.artist.edit

suspend fun EnumPreferenceWriter4(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>,
) {
    context.getDataStore2().edit(SaveEnumPreferenceAction(key, value, null))
}
