/*
 * A suspending function object reads the service's preferences DataStore through
 * MappedPreferencesFlow and passes each changed value to a HistoryListener. It suspends until the
 * flow ends or the calling coroutine is cancelled.
 */
package app.cast

import app.artist.dataStore
import app.prefs.MappedPreferencesFlow
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Collects the distinct changes of the service's stored preferences into a [HistoryListener].
 */
class PlaybackDataCollector(val service: MusicService) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferencesDataStore = service.dataStore
        val broadcastReceiver = HistoryListener(service, 1)
        // distinctUntilChanged drops equal values that follow one another, so the listener is not
        // called again for an unchanged mapped value.
        MappedPreferencesFlow(preferencesDataStore.data, 9)
            .distinctUntilChanged()
            .collect(broadcastReceiver)
    }
}
