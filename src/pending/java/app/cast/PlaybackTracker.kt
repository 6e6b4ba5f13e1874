package app.cast

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PlaybackTracker(
    val service: MusicService,
    val scope: CoroutineScope,
) {
    var startTime: Long = System.currentTimeMillis()
    var lastTickTime: Long = System.currentTimeMillis()

    init {
        // Disconnecting cancels any load in flight so it does not send to a gone receiver.
        service.castManager.disconnectCallback = { loadJob?.cancel() }
        // Three background tasks run for the tracker's lifetime, selected by kinds 1, 2 and 4.
        scope.launch { PlaybackTrackerTask(this@PlaybackTracker, 1)() }
        scope.launch { PlaybackTrackerTask(this@PlaybackTracker, 2)() }
        scope.launch { PlaybackTrackerTask(this@PlaybackTracker, 4)() }
    }

    /** Start position of the song most recently loaded on the receiver. */
    var progress: Double = 0.0
    var skipCount: Int = 0

    /**
     * Loads [item] on the receiver starting at [resumePositionMs], cancelling any load still
     * in progress.
     */
    fun loadItem(item: MediaItem?, resumePositionMs: Double, previousExists: Boolean) {
        // A null item or one without a media id loads nothing and leaves state untouched.
        val songId = item?.mediaId ?: return
        val position = resumePositionMs
        currentSongId = songId
        this.progress = position
        startTime = System.currentTimeMillis()
        lastTickTime = System.currentTimeMillis()
        // Position state is reset before the load starts so the display shows the new start at
        // once.
        service.castManager.positionState.value = position
        // The new song's duration is unknown until the receiver reports it.
        service.castManager.durationState.value = 0.0
        service.castManager.positionUpdatedAt = System.currentTimeMillis()
        service.castManager.lastKnownPosition = position
        // Only one load runs at a time; the previous one stops at its next isActive check.
        loadJob?.cancel()
        loadJob = scope.launch {
            // previousExists is passed as the proxied flag.
            DalraTiaStreamLoader(this@PlaybackTracker, songId, previousExists, item, position).load(this)
        }
    }

    var currentSongId: String? = null
    var loadJob: Job? = null
    var bufferingCount: Int = 0
    var lastPositionMs: Long = 0L

    var result: Long = 0L

    val isPlaying: Boolean get() = service.castManager.isPlaying
    companion object {
        fun hasSeekableMedia(r: PlaybackTracker): Boolean {
            val service = r.service
            // An empty timeline has nothing to skip to.
            if (service.player.currentTimeline.isEmpty) return false
            return service.player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
        }

        /** Bit 2 of [defaultMask] makes the load start from the beginning. */
        fun playItem(r: PlaybackTracker, item: MediaItem?, resumePositionMs: Double, defaultMask: Int) =
            r.loadItem(item, if ((defaultMask and 2) != 0) 0.0 else resumePositionMs, true)
    }

}
