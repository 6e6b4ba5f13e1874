/*
 * Saves the service state every 30 seconds until the scope is cancelled, whenever AutoSaveKey
 * (read with a default of true) allows it; the first save comes only after a full interval.
 */
package app.cast

import com.talvito.ellavan.playback.MusicService
import app.settings.AutoSaveKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.artist.dataStore
import app.artist.get
import kotlin.time.Duration.Companion.seconds

suspend fun CoroutineScope.MusicServiceHeartbeat(service: MusicService) {
    while (isActive) {
        delay(30.seconds)

        // Every 30 seconds, save the service state while the setting is enabled
        val context = service
        val isEnabled = context.dataStore.get(AutoSaveKey, true)
        if (isEnabled) {
            context.saveState()
        }
    }
}
