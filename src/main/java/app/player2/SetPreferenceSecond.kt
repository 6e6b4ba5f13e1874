package app.player2

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import kotlinx.coroutines.CoroutineScope

class SetPreferenceSecond(
    val context: Context,
    val key: Preferences.Key<String>,
    val value: Enum<*>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Saves the enum name, not its ordinal, so reordering constants keeps stored choices valid.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        context.dataStore.edit { prefs ->
            prefs[key] = value.name
        }
    }
}
