/*
 * Mirrors the bound music service's ExoPlayer into state flows for the player screen, and sends
 * user actions to that player or, while a cast session exists, to the service's remote player.
 * Init registers the class as the player's listener and copies the current values once; the
 * callbacks then keep the flows current, and each queue or item change also recomputes the skip
 * buttons. Derived flows run in a scope tied to the lifecycle, and dispose unregisters the
 * listener and cancels that scope. Video mode swaps the current media item in place for one with a
 * video uri.
 */
package app.cast

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.queues.Queue
import app.database.migration.AppDatabase
import app.extensions.metadata
import io.ktor.network.sockets.p_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.logging.reportException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * ViewModel для управления состоянием плеера
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlayerViewModel(
    context: Context,
    binder: MusicBinder,
    val database: AppDatabase,
    lifecycleScope: LifecycleCoroutineScope,
) : Player.Listener {

    val service: MusicService = binder.service
    @JvmField
    val player: ExoPlayer = service.player

    // Own scope whose job is a child of the lifecycle job, so that it can be cancelled separately
    val scope = CoroutineScope(lifecycleScope.coroutineContext + SupervisorJob(lifecycleScope.coroutineContext[Job]))

    val playbackState = MutableStateFlow(player.playbackState)
    val playWhenReady = MutableStateFlow(player.playWhenReady)

    /**
     * True while the remote player has a session. It is shared lazily, so its value stays false
     * until something collects it, and the play, seek and position methods below all read that
     * value.
     */
    val isCasting: StateFlow<Boolean> = service.remotePlayer.session
        .map { it != null }
        .stateIn(scope, SharingStarted.Lazily, false)

    /**
     * While casting, only the remote playing state counts. Otherwise playback is running when
     * play-when-ready is set and the state is not ENDED, so ready=true with STATE_ENDED gives
     * false. The initial value applies the same local rule directly to the player.
     */
    val isPlaying: StateFlow<Boolean> = combine(
        playbackState,
        playWhenReady,
        isCasting,
        service.remotePlayer.playingState,
    ) { state, ready, casting, remotePlaying ->
        if (casting) remotePlaying else ready && state != Player.STATE_ENDED
    }.stateIn(scope, SharingStarted.Lazily, player.playWhenReady && player.playbackState != Player.STATE_ENDED)

    val mediaMetadata = MutableStateFlow(p_2.C(player))
    /**
     * Each new metadata value switches to a fresh database query for its id and drops the previous
     * one; a null item passes a null id.
     */
    val currentSong = mediaMetadata.flatMapLatest { database.song(it?.id) }
    val currentLyrics = mediaMetadata.flatMapLatest { database.lyrics(it?.id) }

    init {
        mediaMetadata.flatMapLatest { database.format(it?.id) }
    }

    val queueTitle = MutableStateFlow<String?>(null)
    val queueWindows = MutableStateFlow(emptyList<Timeline.Window>())
    val currentMediaItemIndex = MutableStateFlow(-1)
    val currentWindowIndex = MutableStateFlow(-1)
    val shuffleModeEnabled = MutableStateFlow(false)
    val repeatMode = MutableStateFlow(0)
    val playbackParameters = MutableStateFlow(player.playbackParameters)
    /**
     * Both start true and stay true until the first transition, timeline, repeat or shuffle
     * callback runs updateCanSkipPreviousAndNext.
     */
    val canSkipPrevious = MutableStateFlow(true)
    val canSkipNext = MutableStateFlow(true)
    val playerError = MutableStateFlow<PlaybackException?>(null)

    val controlsLocked = service.controlsLocked

    // PlayerScreen's states (app.player2.PlayerComponents).
    /** While the service locks the controls, the player shows the plain progress instead of the seek slider. */
    val showAltProgress: StateFlow<Boolean> = service.controlsLocked
    /** A request to expand the player sheet once the song's metadata is loaded (cleared when the player shows). */
    val expandRequested = MutableStateFlow(false)
    /** A sheet over the player is open: the player stays expanded under it. */
    val overlaySheetOpen = MutableStateFlow(false)
    /** The player has had a song since the connection was made. */
    val playbackStarted: StateFlow<Boolean> = mediaMetadata.map { it != null }.stateIn(scope, SharingStarted.Eagerly, mediaMetadata.value != null)

    fun onPlayerShown(context: Context) {
        expandRequested.value = false
    }

    /** Likes or unlikes the playing song in the library. */
    fun toggleLike() {
        // first() waits for the song lookup's first value. With no song it returns without a
        // change; otherwise the toggled row is written through database.query.
        scope.launch {
            val song = currentSong.first() ?: return@launch
            database.query { update(song.song.toggleLike()) }
        }
    }

    /** Off → all → one → off. */
    fun toggleRepeatMode() {
        // Any mode other than OFF or ALL, including ONE, goes back to OFF.
        player.repeatMode = when (player.repeatMode) {
            Player.REPEAT_MODE_OFF -> Player.REPEAT_MODE_ALL
            Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
            else -> Player.REPEAT_MODE_OFF
        }
    }
    val isVideoBuffering = service.videoController.isBuffering
    val videoError = service.videoController.videoError
    val isVideoMode = service.videoController.isVideoMode
    val videoEvents = service.videoController.events
    val videoQualities = service.videoController.availableQualities
    val videoQuality = service.videoController.selectedQuality

    init {
        // The listener is registered before the copies below: a later change reaches the
        // callbacks, and the copies pick up anything that changed since the fields were
        // initialised.
        player.addListener(this)
        playbackState.value = player.playbackState
        playWhenReady.value = player.playWhenReady
        mediaMetadata.value = p_2.C(player)
        queueTitle.value = service.queueTitle
        queueWindows.value = p_2.F(player)
        currentWindowIndex.value = p_2.D(player)
        currentMediaItemIndex.value = player.currentMediaItemIndex
        shuffleModeEnabled.value = player.shuffleModeEnabled
        repeatMode.value = player.repeatMode
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // A null item clears the metadata, which turns playbackStarted false and points the song
        // and lyrics lookups at a null id.
        mediaMetadata.value = mediaItem?.metadata
        currentMediaItemIndex.value = player.currentMediaItemIndex
        currentWindowIndex.value = p_2.D(player)
        updateCanSkipPreviousAndNext()
    }

    fun togglePlayPause() {
        val remotePlayer = service.remotePlayer
        // While casting, the remote player is toggled according to its own playing state, and the
        // local player is left alone.
        if (isCasting.value) {
            if (remotePlayer.isPlaying()) {
                remotePlayer.pause()
                return
            }
            remotePlayer.play()
            return
        }
        p_2.T(player)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        this.playbackParameters.value = playbackParameters
    }

    fun playPause(restart: Boolean) {
        // A restart applies only locally: it jumps to the first queue item at 0 ms and starts
        // playback. While casting, the flag is ignored and the call just toggles play and pause.
        if (restart && !isCasting.value) {
            player.seekTo(0, 0L)
            player.playWhenReady = true
            return
        }
        togglePlayPause()
    }

    fun playQueue(queue: Queue) {
        service.playQueue(queue, true)
        // After the queue starts while casting, the local player is paused, the remote player is
        // suspended and the cast handler's current media id is cleared.
        if (isCasting.value) {
            val castHandler = service.castHandler
            castHandler.service.player.pause()
            castHandler.service.remotePlayer.suspended = true
            castHandler.currentMediaId = null
        }
    }

    /** [playQueue] under the name some screens call it by. */
    fun play(queue: Queue) = playQueue(queue)

    /** [togglePlayPause] under the name some screens call it by. */
    fun togglePlayback() = togglePlayPause()

    /** Sets or clears the hold on the cast playback (PlayerActionHandler kinds 1 and 2). */
    fun setEnabled(enabled: Boolean) {
        service.castController.playbackHeld = enabled
    }

    fun seekTo(position: Long) {
        // This is ignored while controls are locked. Positions are in milliseconds, and the remote
        // player takes seconds, so 90000 becomes 90.0.
        if (controlsLocked.value) {
            return
        }
        if (isCasting.value) {
            service.remotePlayer.seekTo(position / 1000.0)
            return
        }
        player.seekTo(position)
    }

    fun seekToNext() {
        if (!controlsLocked.value) {
            // A skip happens only when the queue is non-empty and the player allows the command.
            // Locally it also prepares and starts playback, so a skip from a paused player plays
            // the next item. Any exception is caught and the call returns quietly.
            if (!player.currentTimeline.isEmpty && player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)) {
                try {
                    player.seekToNextMediaItem()
                    if (!isCasting.value) {
                        player.prepare()
                        player.playWhenReady = true
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    fun seekToPrevious() {
        if (!controlsLocked.value) {
            if (!player.currentTimeline.isEmpty && player.isCommandAvailable(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)) {
                try {
                    // When casting, seekToPrevious may restart the current item instead of moving
                    // back; the local path always moves to the previous item and starts it.
                    if (isCasting.value) {
                        player.seekToPrevious()
                        return
                    }
                    player.seekToPreviousMediaItem()
                    player.prepare()
                    player.playWhenReady = true
                } catch (e: Exception) {
                }
            }
        }
    }

    fun setVideoMode(enabled: Boolean) {
        val video = service.videoController
        val modeState = video.videoModeState
        // Turning the mode on changes nothing if it is already on, or if there is no video source,
        // no current item or an index of -1.
        if (enabled) {
            if (!modeState.value) {
                val source = video.currentSource()
                if (source != null) {
                    val type = source.type
                    val owner = video.service
                    val index = owner.player.currentMediaItemIndex
                    val mediaItem = owner.player.currentMediaItem
                    if (mediaItem != null) {
                        val mediaId = mediaItem.mediaId
                        if (index != -1) {
                            // These fields are set before the checks on the source below, so they
                            // stay set even when the item turns out to be unavailable.
                            video.mediaId = mediaId
                            video.mediaItem = mediaItem
                            val videoId = source.videoId
                            video.sourceType = type
                            video.videoId = videoId
                            video.textureView?.let { owner.player.setVideoTextureView(it) }
                            if (type == VideoSourceType.LOCAL) {
                                modeState.value = true
                                return
                            }
                            if (videoId == null) {
                                video.markUnavailable()
                                return
                            }
                            // The label is the item's own preference, or the default. In low data
                            // mode no quality list is used, so the uri carries only the video id
                            // and the quality shows as auto.
                            val label = video.preferredQualities[mediaId] ?: video.defaultQuality
                            val qualities = if (owner.lowDataMode == true) null else video.qualitiesByVideo[videoId]
                            // For video id abc, a progressive 720 result gives the uri
                            // video:abc:p720, and a non-progressive one gives video:abc:q720.
                            val quality = if (qualities != null) QualitySelector.select(qualities, label, false, true) else null
                            // The stream uri encodes the video id and, when known, the chosen quality
                            val uri = if (quality != null) {
                                "video:" + videoId + (if (quality.progressive) ":p" else ":q") + quality.height
                            } else {
                                "video:$videoId"
                            }
                            video.qualitiesState.value = qualities ?: emptyList()
                            video.qualityState.value = quality?.label ?: "auto"
                            video.currentHeight = quality?.height
                            // Position and play-when-ready are captured before the swap and set
                            // again after prepare, so the video picks up where the audio was,
                            // playing or paused as before.
                            val position = owner.player.currentPosition
                            val wasPlaying = owner.player.playWhenReady
                            video.mediaIdHolder.c = mediaId
                            video.isSwitching = true
                            // The uri also serves as the cache key, so each quality is cached
                            // apart from the others.
                            val videoItem = mediaItem.buildUpon()
                                .setUri(uri)
                                .setCustomCacheKey(uri)
                                .build()
                            owner.player.replaceMediaItem(index, videoItem)
                            owner.player.seekTo(index, position)
                            owner.player.prepare()
                            owner.player.playWhenReady = wasPlaying
                            video.handler.post { video.updateSurface() }
                            video.currentUri = uri
                            // This resets retry tracking, so attempts made for an earlier uri do
                            // not carry over to this one.
                            video.attemptedUris.clear()
                            video.retrying = false
                            modeState.value = true
                            return
                        }
                    }
                }
            }
            return
        }
        video.disable()
    }

    fun setVideoQuality(label: String) {
        val video = service.videoController
        val mediaId = video.mediaId
        // A quality choice applies only to a non-local source with a known media id outside low
        // data mode. The label is stored as both preferred and saved before anything is switched.
        if (mediaId != null && video.sourceType != VideoSourceType.LOCAL && video.service.lowDataMode != true) {
            video.preferredQualities[mediaId] = label
            video.savedQualities[mediaId] = label
            val videoId = video.videoId
            if (videoId != null) {
                // auto forgets the current height and switches to the uri that has no quality
                // suffix.
                if (label == "auto") {
                    video.currentHeight = null
                    video.switchSource("video:$videoId", "auto")
                    return
                }
                val qualities = video.qualitiesByVideo[videoId]
                if (qualities != null) {
                    val quality = QualitySelector.select(qualities, label, false, true)
                    if (quality != null) {
                        val currentHeight = video.currentHeight
                        // If the label resolves to the height already playing, only the shown
                        // label changes, so asking for 720 while 720 plays reloads nothing. A
                        // label with no match does nothing.
                        if (currentHeight != null && quality.height == currentHeight) {
                            video.qualityState.value = quality.label
                            return
                        }
                        video.switchQuality(quality)
                    }
                }
            }
        }
    }

    fun updateCanSkipPreviousAndNext() {
        // Locked controls disable both buttons, and so does an empty timeline.
        if (service.controlsLocked.value) {
            canSkipPrevious.value = false
            canSkipNext.value = false
            return
        }
        if (!player.currentTimeline.isEmpty) {
            val window = player.currentTimeline.getWindow(player.currentMediaItemIndex, Timeline.Window())
            // && binds tighter than ||. Previous stays enabled for any non-live item, or when the
            // player can seek within the item or back to the one before. Next needs a live dynamic
            // window or the next-item command.
            canSkipPrevious.value = player.isCommandAvailable(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM) ||
                !window.isLive ||
                player.isCommandAvailable(Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM)
            canSkipNext.value = window.isLive && window.isDynamic ||
                player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM)
            return
        }
        canSkipPrevious.value = false
        canSkipNext.value = false
    }

    fun duration(): Long {
        if (isCasting.value) {
            // The remote duration is in seconds, so 215.5 becomes 215500 ms. The local value is
            // returned as the player gives it.
            return (service.remotePlayer.duration.value.toDouble() * 1000).toLong()
        }
        return player.duration
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        // Repeat mode changes which items have a neighbour, so the skip buttons are recomputed.
        this.repeatMode.value = repeatMode
        updateCanSkipPreviousAndNext()
    }

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        // A new timeline can change the queue, its title and the current index, so all of them are
        // read again before the skip buttons are recomputed.
        queueWindows.value = p_2.F(player)
        queueTitle.value = service.queueTitle
        currentMediaItemIndex.value = player.currentMediaItemIndex
        currentWindowIndex.value = p_2.D(player)
        updateCanSkipPreviousAndNext()
    }

    fun currentPosition(): Long {
        if (isCasting.value) {
            return (service.remotePlayer.currentPosition() * 1000).toLong()
        }
        return player.currentPosition
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        this.playWhenReady.value = playWhenReady
    }

    fun dispose() {
        // Once this runs, the player no longer calls back into this object, and cancelling the
        // scope ends every flow shared in it.
        player.removeListener(this)
        scope.cancel()
    }

    override fun onPlaybackStateChanged(state: Int) {
        playbackState.value = state
        // The error is read again on every state change, so it clears once the player no longer
        // reports one.
        playerError.value = player.playerError
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        if (error != null) {
            reportException(null, error)
        }
        playerError.value = error
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        this.shuffleModeEnabled.value = shuffleModeEnabled
        // Shuffle reorders the windows, so the list and the current window index are rebuilt.
        queueWindows.value = p_2.F(player)
        currentWindowIndex.value = p_2.D(player)
        updateCanSkipPreviousAndNext()
    }
}
