/*
 * Captures a key press into a DataStore preference and moves the owner on to the next category;
 * clearPreference deletes the same key.
 */
package app.prefs

import androidx.datastore.preferences.core.edit
import app.artist.KeyEventBridge
import app.artist.getDataStore2
import app.paging.Direction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class KeyEventCollector(
    private val owner: CategoryViewModel,
    private val settings: Direction
) {
    suspend fun handleKeyEvent() {
        val keyEvent = KeyEventBridge.flow
            .map {
                it
            }
            .first()
        // Stores the keyCode of the first event under the settings key. It then waits for a
        // further event before advancing index and reloading the category.
        owner.context.getDataStore2().edit { preferences ->
            preferences[settings] = keyEvent.keyCode
        }
        KeyEventBridge.awaitNextEvent()
        owner.index++
        owner.loadCategory()
    }
    suspend fun clearPreference() {
        owner.context.getDataStore2().edit { preferences ->
            preferences.remove(settings)
        }
    }
}
