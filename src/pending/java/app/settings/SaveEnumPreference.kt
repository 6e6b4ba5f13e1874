package app.settings

import android.content.Context
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2

suspend fun <T : Enum<T>> saveEnumPreference(
    context: Context,
    key: androidx.datastore.preferences.core.Preferences.Key<String>,
    enumValue: T
) {
    // Stores the constant's name, so renaming a constant orphans saved values.
    getDataStore2(context).edit { prefs ->
        prefs[key] = enumValue.name
    }
}
