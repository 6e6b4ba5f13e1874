package app.artist

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/**
 * Lambda for loading a preference value by key from DataStore.
 */
internal class LoadPreference<T>(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<T>
) {
    suspend operator fun invoke(): T? {
        // Reads only the first snapshot of the flow, so later changes to the key are not observed;
        // null when the key is unset.
        return dataStore.data.first()[key]
    }
}
