package app.cast

import androidx.media3.common.MediaItem
import app.errors.ErrorReporter
import app.mapping.QueueItemMapper
import app.paging.MediaMetadata
import app.tasks.MediaTask
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import org.dalratia.sender_sdk.Metadata

/**
 * Loads a song onto the connected DalraTia receiver: resolves the song's stream URL and
 * hands it to the receiver together with the item's display metadata and start position.
 */
class DalraTiaStreamLoader(
    val controller: PlaybackTracker,
    val songId: String,
    val proxied: Boolean,
    val mediaItem: MediaItem,
    val position: Double,
) {
    /**
     * Runs inside the caller's load job; each isActive check stops a superseded load from reaching
     * the receiver after a newer song was requested.
     */
    suspend fun load(coroutineScope: CoroutineScope) {
        val service: MusicService = controller.service

        val streamUrl: String? = service.resolveStreamUrl(songId)
        // Resolution may suspend long enough for another loadItem to cancel this scope.
        if (!coroutineScope.isActive) return

        if (streamUrl == null) {
            // Could not obtain a stream URL -> nothing to load on the receiver.
            if (controller.currentSongId == songId) {
                controller.currentSongId = null
            }
            ErrorReporter.report(
                null,
                IllegalStateException("DalraTia: could not resolve a stream URL for $songId"),
            )
            return
        }

        var resolvedUrl: String = streamUrl
        if (proxied) {
            // Proxied loads replace the direct URL with the MediaTask result; the 3 selects that
            // task's mode.
            resolvedUrl = withContext(Dispatchers.IO) { MediaTask(service, songId, streamUrl, 3)() } as String
        }

        // Checked again because the IO step above can outlast a cancellation.
        if (!coroutineScope.isActive) return

        val contentId: String = service.contentIdFor(songId)
        val metadata: MediaMetadata? = QueueItemMapper.toMediaMetadata(mediaItem)

        // Display info only; no metadata is sent when the item has none.
        val mappedMetadata: Metadata? = metadata?.let(DalraTiaMetadataMapper::map)

        // Position is the start offset chosen in loadItem, already zeroed when playback must start
        // from the beginning.
        service.castManager.load(resolvedUrl, contentId, mappedMetadata, position)
    }

}
