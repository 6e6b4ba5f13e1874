package app.artist

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first

/**
 * Coroutine for loading a preference value with a default fallback.
 */
internal class LoadPreferenceWithDefault<T>(
    private val dataStore: DataStore<Preferences>,
    private val key: Preferences.Key<T>,
    private val defaultValue: T
) {
    suspend operator fun invoke(): T {
        // A stored value always wins over defaultValue; the default applies only when the key is
        // absent.
        return dataStore.data.first()[key] ?: defaultValue
    }
}
