package app.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

suspend fun <T : Enum<T>> updateEnumPreference(
    context: Context,
    key: androidx.datastore.preferences.core.Preferences.Key<String>,
    enumValue: T
) {
    // Stores the name, so reading back needs valueOf and fails on renamed constants.
    getDataStore2(context).edit { prefs ->
        prefs[key] = enumValue.name
    }
}
