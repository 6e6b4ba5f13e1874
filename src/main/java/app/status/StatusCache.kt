package app.status

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The status-sources configuration in memory: restored from the settings store at app start
 * ([app.core4.RestoreSyncTimestamp]) and read by the feed ([FeedRepository]). Null until set.
 */
object StatusCache {
    private val state = MutableStateFlow<StatusSourcesConfig?>(null)

    val config: StateFlow<StatusSourcesConfig?> = state.asStateFlow()

    val current: StatusSourcesConfig? get() = state.value

    fun update(config: StatusSourcesConfig) {
        state.value = config
    }
}
