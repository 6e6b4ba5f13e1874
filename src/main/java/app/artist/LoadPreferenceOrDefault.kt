package app.artist

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/**
 * Coroutine for loading a preference value with a default fallback.
 */
internal class LoadPreferenceOrDefault<T>(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T
) {
    suspend operator fun invoke(): T {
        // Returns defaultValue only when the key is absent from the first snapshot of the
        // preferences.
        return dataStore.data.first()[key] ?: defaultValue
    }
}
