/*
 * Builds a suspend block that, once run in a coroutine scope, stores an enum constant's name under
 * a string preference key in the app DataStore.
 */
package app.ui

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import kotlinx.coroutines.CoroutineScope

fun saveEnumPreference(
    context: Context,
    key: Preferences.Key<String>,
    value: Enum<*>,
): suspend CoroutineScope.() -> Unit = {
    context.dataStore.edit { preferences ->
        preferences[key] = value.name
    }
}
