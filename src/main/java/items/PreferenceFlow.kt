package items

import androidx.datastore.preferences.core.Preferences
import app.settings.DarkMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * One setting read out of the settings store's data as a flow (ComposeBlock kind 16 collects the dark mode so);
 * [kind] picks how the stored value is read. 23: the dark mode, stored by name, AUTO when absent or unknown.
 */
class PreferenceFlow(
    private val data: Flow<Preferences>,
    private val key: Preferences.Key<*>,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        data.collect { preferences ->
            val stored = preferences[key]
            collector.emit(
                when (kind) {
                    23 -> DarkMode.entries.firstOrNull { it.name == stored } ?: DarkMode.AUTO
                    else -> stored
                },
            )
        }
    }
}
