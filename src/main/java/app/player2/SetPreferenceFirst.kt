/*
 * Saves the given enum constant's name as a string under key in context.dataStore through a
 * suspending edit, so renaming a constant changes what is stored.
 */
package app.player2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import kotlinx.coroutines.CoroutineScope

class SetPreferenceFirst(
    val context: Context,
    val key: Preferences.Key<String>,
    val value: Enum<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // edit suspends until the change is committed, and a constant that is renamed later no
        // longer matches the stored text.
        context.dataStore.edit { prefs ->
            prefs[key] = value.name
        }
    }
}
