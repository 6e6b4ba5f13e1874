package app.cast

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.dalratia.sender_sdk.PlaybackState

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

    /** [currentSongId] under the name the player connection clears (the next item is then loaded on the receiver). */
    var currentMediaId: String?
        get() = currentSongId
        set(value) {
            currentSongId = value
        }
    var loadJob: Job? = null
    var bufferingCount: Int = 0
    var lastPositionMs: Long = 0L

    var result: Long = 0L

    val isPlaying: Boolean get() = service.castManager.isPlaying

    /** Position (s) of the receiver at its last state change. */
    var lastPosition: Double = 0.0
    var sessionStartTime: Long = System.currentTimeMillis()
    /** The receiver's last reported state. */
    var pendingState: PlaybackState? = null
    var retryCount: Int = 0
    var errorCount: Int = 0
    var lastErrorTime: Long = 0L
    /** When playback was last recovered after an error (ms); recoveries are spaced 8 s apart. */
    var durationMs: Long = 0L

    /** The load (song and start time) whose end was last handled, so one end advances the queue once. */
    @Volatile
    private var endedSongId: String? = null
    @Volatile
    private var endedLoadTime: Long = 0L

    fun hasSeekableMedia(): Boolean = hasSeekableMedia(this)

    /** Loads [item] on the receiver from its start, when a receiver is connected. */
    fun reportMediaItem(item: MediaItem?) {
        if (service.castManager.isConnected) loadItem(item, 0.0, true)
    }

    /** Handles what the receiver reported (see CastSessionMonitor variant 1). */
    fun handleEvent(event: CastSessionEvent) {
        when (event) {
            is CastSessionEvent.StateChanged -> {
                val previous = pendingState
                pendingState = event.state
                lastPosition = event.position
                val duration = service.castManager.durationState.value
                // A receiver that goes idle from playing at the end of the item has finished it.
                if (event.state == PlaybackState.IDLE && previous == PlaybackState.PLAYING &&
                    duration > 0.0 && event.position >= duration - 3.0
                ) {
                    scope.launch { handleTrackEnded() }
                }
                if (event.state == PlaybackState.PLAYING) retryCount = 0
            }
            is CastSessionEvent.Error -> {
                errorCount++
                lastErrorTime = System.currentTimeMillis()
                val songId = currentSongId
                if (retryCount < MAX_RETRIES && songId != null) {
                    // Load the same song again where it stopped.
                    retryCount++
                    scope.launch {
                        val item = withContext(Dispatchers.Main) { service.player.currentMediaItem }
                        if (item?.mediaId == songId) loadItem(item, lastPosition, true)
                    }
                } else {
                    retryCount = 0
                    scope.launch { handleTrackEnded() }
                }
            }
        }
    }

    /**
     * The item on the receiver has ended: the local queue moves to the next item and that item is
     * loaded on the receiver. At the end of the queue the receiver is left idle.
     */
    suspend fun handleTrackEnded() {
        val ended = currentSongId ?: return
        if (ended == endedSongId && startTime == endedLoadTime) return
        endedSongId = ended
        endedLoadTime = startTime
        withContext(Dispatchers.Main) {
            if (!hasSeekableMedia(this@PlaybackTracker)) return@withContext
            service.player.seekToNextMediaItem()
            skipCount = 0
            loadItem(service.player.currentMediaItem, 0.0, true)
        }
    }
    companion object {
        private const val MAX_RETRIES = 2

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
