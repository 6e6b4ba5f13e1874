package app.cast

import android.os.Handler
import android.os.Looper
import android.view.TextureView
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.extensions.metadata
import com.talvito.ellavan.playback.MusicService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/** Where the current item's video comes from: the device ([LOCAL]) or the stream service. */
enum class VideoSourceType { LOCAL, REMOTE }

/** The current item's video: its source and, for a streamed one, its video id (null: none known). */
class VideoSource(val type: VideoSourceType, val videoId: String?)

/** One quality of a video: its label ("720p"), its height, and whether it is a progressive stream. */
data class VideoQuality(val label: String, val height: Int, val progressive: Boolean)

/** Picks the quality for a label among a video's qualities. */
object QualitySelector {
    /**
     * The quality labelled [label]; otherwise, when [nearest] is set, the highest one at or below the
     * label's height (the lowest when all are above). With [progressiveOnly] only progressive
     * streams count. Null when none fits.
     */
    fun select(qualities: List<VideoQuality>, label: String, progressiveOnly: Boolean, nearest: Boolean): VideoQuality? {
        val candidates = if (progressiveOnly) qualities.filter { it.progressive } else qualities
        candidates.firstOrNull { it.label == label }?.let { return it }
        if (!nearest || candidates.isEmpty()) return null
        val height = label.takeWhile { it.isDigit() }.toIntOrNull() ?: return candidates.maxByOrNull { it.height }
        return candidates.filter { it.height <= height }.maxByOrNull { it.height } ?: candidates.minByOrNull { it.height }
    }
}

/**
 * Video mode of the service's player ([MusicService.videoController]): the state the player
 * connection shows (mode, qualities, the chosen one, buffering, errors) and the switch of the current
 * queue item between its audio item and a video item (a `video:<id>[:p|:q<height>]` uri) at the same
 * index and position.
 */
class VideoController(val service: MusicService) : Player.Listener {
    val handler = Handler(Looper.getMainLooper())

    val videoModeState = MutableStateFlow(false)
    val qualitiesState = MutableStateFlow<List<VideoQuality>>(emptyList())
    val qualityState = MutableStateFlow("auto")
    val bufferingState = MutableStateFlow(false)
    val errorState = MutableStateFlow<String?>(null)

    /** "unavailable" when the current item has no video; the other events name a finished switch. */
    val events = MutableSharedFlow<String>(extraBufferCapacity = 16)

    val isVideoMode: StateFlow<Boolean> get() = videoModeState
    val isBuffering: StateFlow<Boolean> get() = bufferingState
    val videoError: StateFlow<String?> get() = errorState
    val selectedQuality: StateFlow<String> get() = qualityState

    /** The labels of the current video's qualities. */
    val availableQualities: StateFlow<List<String>> =
        qualitiesState.map { list -> list.map { it.label } }.stateIn(service.scope, SharingStarted.Eagerly, emptyList())

    /** The item being shown as video: its id, its audio item, where it comes from. */
    var mediaId: String? = null
    var mediaItem: MediaItem? = null
    var sourceType: VideoSourceType? = null
    var videoId: String? = null
    var currentUri: String? = null
    var currentHeight: Int? = null
    var isSwitching = false
    var retrying = false
    val attemptedUris: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The id of the item whose switch is under way (the player's transition to it is not a new song). */
    val mediaIdHolder = Holder()

    class Holder {
        @JvmField
        var c: String? = null
    }

    /** The quality chosen per song (this session), and the choices kept for later sessions. */
    val preferredQualities: MutableMap<String, String> = ConcurrentHashMap()
    val savedQualities: MutableMap<String, String> = ConcurrentHashMap()
    var defaultQuality: String = "auto"

    /** The known qualities per video id. */
    val qualitiesByVideo: MutableMap<String, List<VideoQuality>> = ConcurrentHashMap()

    /** The view the video is drawn on (set by the player screen). */
    var textureView: TextureView? = null

    init {
        service.player.addListener(this)
    }

    /** The current item's video source, or null when nothing plays. */
    fun currentSource(): VideoSource? {
        val meta = service.player.currentMediaItem?.metadata ?: return null
        if (meta.isLocal) return VideoSource(VideoSourceType.LOCAL, null)
        return VideoSource(VideoSourceType.REMOTE, if (meta.isVideo) meta.id else meta.alternateId)
    }

    /** The current item has no video: video mode stays off and the screen is told. */
    fun markUnavailable() {
        errorState.value = "unavailable"
        events.tryEmit("unavailable")
    }

    /** Draws on [textureView], if one is set. */
    fun updateSurface() {
        textureView?.let { service.player.setVideoTextureView(it) }
    }

    /** Plays [uri] in place of the current item (same index, position and play state), labelled [label]. */
    fun switchSource(uri: String, label: String) {
        val player = service.player
        val index = player.currentMediaItemIndex
        val item = player.currentMediaItem ?: return
        if (index == -1) return
        val position = player.currentPosition
        val wasPlaying = player.playWhenReady
        mediaIdHolder.c = item.mediaId
        isSwitching = true
        attemptedUris.add(uri)
        player.replaceMediaItem(index, item.buildUpon().setUri(uri).setCustomCacheKey(uri).build())
        player.seekTo(index, position)
        player.prepare()
        player.playWhenReady = wasPlaying
        handler.post { updateSurface() }
        currentUri = uri
        qualityState.value = label
    }

    /** Switches the video to [quality]. */
    fun switchQuality(quality: VideoQuality) {
        val id = videoId ?: return
        currentHeight = quality.height
        switchSource("video:" + id + (if (quality.progressive) ":p" else ":q") + quality.height, quality.label)
    }

    /** Leaves video mode: the song's audio item comes back at the same index and position. */
    fun disable() {
        if (!videoModeState.value) return
        val player = service.player
        val audio = mediaItem
        val index = player.currentMediaItemIndex
        if (audio != null && index != -1 && player.currentMediaItem?.mediaId == audio.mediaId) {
            val position = player.currentPosition
            val wasPlaying = player.playWhenReady
            mediaIdHolder.c = audio.mediaId
            player.replaceMediaItem(index, audio)
            player.seekTo(index, position)
            player.prepare()
            player.playWhenReady = wasPlaying
        }
        textureView?.let { player.clearVideoTextureView(it) }
        videoModeState.value = false
        qualitiesState.value = emptyList()
        qualityState.value = "auto"
        currentUri = null
        currentHeight = null
        attemptedUris.clear()
        isSwitching = false
        errorState.value = null
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        bufferingState.value = videoModeState.value && playbackState == Player.STATE_BUFFERING
        if (playbackState == Player.STATE_READY && isSwitching) {
            isSwitching = false
            mediaIdHolder.c = null
            events.tryEmit("switched")
        }
    }

    /** Another song leaves video mode (the video belongs to the song it was chosen for). */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED && mediaItem?.mediaId == mediaIdHolder.c) return
        if (videoModeState.value && mediaItem?.mediaId != mediaId) {
            videoModeState.value = false
            qualitiesState.value = emptyList()
            qualityState.value = "auto"
            currentUri = null
            isSwitching = false
        }
    }
}
