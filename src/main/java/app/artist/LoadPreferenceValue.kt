package app.artist

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/**
 * Coroutine for loading a preference value by key from DataStore.
 */
internal class LoadPreferenceValue<T>(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<T>
) {
    suspend operator fun invoke(): T? {
        // Takes one snapshot via first() and returns null when the key has no stored value.
        return dataStore.data.first()[key]
    }
}
