/*
 * A suspend action, run by a coroutine launch, that stores an enum's name under a string key.
 */
package app.ui2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.getDataStore
import kotlinx.coroutines.CoroutineScope

// Writes the chosen enum value into the preferences DataStore.
class SavePreferenceAction(
    private val context: Context,
    private val datastoreKey: Preferences.Key<String>,
    private val enum: Enum<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // Only the constant's name is stored, so renaming a constant leaves older saved strings
        // matching no constant.
        context.getDataStore().edit { preferences ->
            preferences[datastoreKey] = enum.name
        }
    }
}
