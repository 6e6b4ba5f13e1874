/*
 * Registers a playback for a song by fetching its player response and passing the
 * playback-tracking base URL on. A missing response or URL returns quietly, and registration
 * failures are reported.
 */
package app.cast

import androidx.media3.common.MediaItem
import app.artist.StreamResolver
import app.innertube.ContentFilterRepository
import app.logging.reportException

class PlaybackTrackingReporter(
    private val song: MediaItem,
) {
    suspend fun run() {
        val playbackInfo = StreamResolver.fetchPlayerResponse(song.mediaId).getOrNull()
        val playbackTrackingUrl = playbackInfo?.playbackTracking?.videostatsPlaybackUrl?.baseUrl
            ?: return
        ContentFilterRepository.registerPlayback(playbackTrackingUrl)
            .onFailure { reportException(null, it) }
    }
}
