/*
 * Tracks video-stream state for the item the music service is playing, and swaps the player's
 * current item between stream variants. Collectors started in init tie it to the service: a change
 * of media id calls reset, turning the video setting off calls applyVideoSwitch, and videoFlow
 * re-runs resolvePlaybackSource on each media state or stream cache change. fetchVideoItems
 * filters formats and publishes them on queueFlow. selectFormat then turns a format into a cache
 * key, and switchStream replaces the current player item with that key while keeping its position
 * and play state.
 */
package app.cast

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.TextureView
import androidx.media3.common.MediaItem
import app.artist.dataStore
import app.settings.EnableVideoKey
import app.network.StreamCache
import com.talvito.ellavan.playback.MusicService
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class CastViewModel(
    internal val service: MusicService,
    private val scope: CoroutineScope
) {
    internal var currentMediaId: String? = null
    internal var currentMediaItem: MediaItem? = null
    internal var playbackSource: PlaybackSource? = null
    internal var videoId: String? = null
    internal var lastStreamUrl: String? = null


    /**
     * Set true just before a player item is replaced, and cleared only when the main looper runs
     * the posted message that follows the replacement.
     */
    internal var isSwitching = false

    internal var textureView: TextureView? = null
    internal var pendingIndex: Int? = null

    internal var isQueueDirty = false
    internal var resumePosition = 0L

    @Volatile internal var lastLoadTime = 0L

    @Volatile internal var autoPlayOverride: Boolean? = null

    private val mainHandler = Handler(Looper.getMainLooper())
    internal val streamCache = StreamCache()
    private val sessionCache = androidx.core.widget.k()
    @Volatile private var defaultMode: String = "auto"

    internal val urlStore = ConcurrentHashMap<String, String>()
    private val flowStore = ConcurrentHashMap<String, String>()
    private val formatStore = ConcurrentHashMap<String, List<VideoFormat>>()
    internal val queueFlags = MutableStateFlow<List<VideoFormat>>(emptyList())
    internal val queueFlow = queueFlags.asStateFlow()

    internal val autoPlayFlags = MutableStateFlow("auto")
    internal val modeFlow = autoPlayFlags.asStateFlow()

    private val videoItems = mutableListOf<VideoFormat>()

    internal val switchFlags = MutableStateFlow(false)
    internal val switchFlow = switchFlags.asStateFlow()
    private val counterFlow = MutableStateFlow(0)
    private val fetchEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    internal val fetchFlow = fetchEvents.asSharedFlow()

    private val selectedFlow = service.dataStore.data
        .map { it[EnableVideoKey] ?: false }
        .distinctUntilChanged()

    private val pendingFlags = MutableStateFlow(false)
    private val pendingFlow = pendingFlags.asStateFlow()

    /**
     * Starts eagerly with false and recomputes on every emission of either source. It is true
     * whenever resolvePlaybackSource yields a choice.
     */
    private val videoFlow = combine(service.mediaState, streamCache.version) { _, _ ->
        resolvePlaybackSource() != null
    }.stateIn(scope, SharingStarted.Eagerly, false)

    init {
        scope.launch {
            // Any emission whose id differs from currentMediaId triggers a reset, including a null
            // state while an id is held. A null state when no id is held does not.
            service.mediaState.collect { state ->
                if (state?.id != currentMediaId) reset()
            }
        }

        scope.launch {
            // The first stored value is collected too, so a setting that starts off calls
            // applyVideoSwitch at once. That call does nothing unless switchFlags is true.
            selectedFlow.collect { enabled ->
                if (!enabled) applyVideoSwitch()
            }
        }

        scope.launch {
            videoFlow.collect { pendingFlags.value = it }
        }

        scope.launch {
            fetchFlow.collect { counterFlow.value += 1 }
        }
    }

    private val available = LinkedHashSet<String>()

    /**
     * Clears per-item state and returns modeFlow to "auto" and switchFlow to false. The concurrent
     * stores and the stream cache are left untouched.
     */
    fun reset() {
        currentMediaId = null; currentMediaItem = null; playbackSource = null
        videoId = null; lastStreamUrl = null
        pendingIndex = null; videoItems.clear(); isQueueDirty = false; resumePosition = 0
        queueFlags.value = emptyList()
        autoPlayFlags.value = "auto"
        switchFlags.value = false
    }

    internal fun resolvePlaybackSource(): PlaybackSourceChoice? {
        val mediaState = service.mediaState.value ?: return null
        val mediaId = mediaState.id
        val song = streamCache.get(mediaId)
        val blocked = service.blocker.isBlocked()
        // With no override, auto is true and the method returns null at the first check. Only an
        // explicit false lets the later branches run.
        val auto = autoPlayOverride ?: true
        val play = service.playing.value
        val paused = mediaState.hasVideo && (service.linked[mediaId] == true)
        val toggle = service.generic.value

        val videoType = song?.musicVideoType
        val hasFormats = synchronized(CodecSupport.cache) {
            CodecSupport.cache[mediaId] != null
        } || mediaState.hasVideo
        val counterpart = song?.counterpartVideoId

        val decodable: (String) -> Boolean = { id ->
            synchronized(CodecSupport.cache) { CodecSupport.cache[id] != null }
        }

        if (blocked || auto || play) {
            return null
        } else if (paused && !decodable(mediaId)) {
            return PlaybackSourceChoice(PlaybackSource.LOCAL, null)
        }
        // Each branch returns a choice only when its target id has no codec cache entry. Example:
        // videoType "MUSIC_VIDEO_TYPE_ATV" with counterpart x absent from the cache gives
        // COUNTERPART with id x, while ATV with no counterpart falls through to null.
        if (toggle) {
            if (videoType != null && videoType != "MUSIC_VIDEO_TYPE_ATV") {
                if (!decodable(mediaId)) {
                    return PlaybackSourceChoice(PlaybackSource.SELF, mediaId)
                }
            } else if (counterpart != null) {
                if (!decodable(counterpart)) {
                    return PlaybackSourceChoice(PlaybackSource.COUNTERPART, counterpart)
                }
            } else if (videoType == null && hasFormats) {
                if (!decodable(mediaId)) {
                    return PlaybackSourceChoice(PlaybackSource.SELF, mediaId)
                }
            }
        }
        return null
    }

    internal fun applyVideoSwitch() {
        if (!switchFlags.value) return
        textureView?.let { service.player.setVideoTextureView(it) }

        val currentSource = playbackSource
        val loadedItem = currentMediaItem
        val currentIndex = service.player.currentMediaItemIndex
        // The current item counts only if its index is in range, its mediaId equals currentMediaId
        // and its custom cache key starts with "video:". An item without a cache key yields false.
        val preservesState = currentIndex != -1 && currentIndex < service.player.mediaItemCount &&
            service.player.getMediaItemAt(currentIndex).let { existing ->
                existing.localConfiguration?.customCacheKey?.let { cacheKey ->
                    existing.mediaId == currentMediaId && cacheKey.startsWith("video:")
                }
            } ?: false

        if (currentSource == PlaybackSource.LOCAL
            || loadedItem == null || !preservesState) {
            reset()
            return
        }

        // Position and playWhenReady are read before the replacement so the reloaded item resumes
        // at the same point and in the same play state.
        val playbackPosition = service.player.currentPosition
        val shouldPlay = service.player.playWhenReady
        currentMediaId?.let { sessionCache.c = it }
        lastLoadTime = SystemClock.elapsedRealtime()
        isSwitching = true
        service.player.replaceMediaItem(currentIndex, loadedItem)
        service.player.seekTo(currentIndex, playbackPosition)
        service.player.prepare()
        service.player.playWhenReady = shouldPlay
        switchFlags.value = false
        mainHandler.post { isSwitching = false }
    }

    fun fetchVideoItems(
        mediaId: String,
        fmts: List<VideoFormat>,
        defaultIdx: Int?
    ) {
        if (fmts.isEmpty()) return

        // Primary formats are always kept, and others only when FormatCompat reports them
        // decodable. If none survive, videoId and the queue stay unchanged.
        val deviceVideoFilter = { f: VideoFormat ->
            if (f.isPrimary) true
            else FormatCompat.isFormatDecodable(f)
        }

        val vf = fmts.filter(deviceVideoFilter)
        if (vf.isNotEmpty()) {
            scope.launch {
                videoId = mediaId
                queueFlags.value = vf
                // defaultIdx is compared with format height. For example, 720 selects the first
                // kept format of height 720, while null or no match selects nothing.
                vf.firstOrNull { it.height == defaultIdx }?.let { selectFormat(it) }
            }
        }
    }

    fun updateMusicVideoType(mediaId: String, videoType: String?) {
        streamCache.update(mediaId) { copy(musicVideoType = videoType ?: musicVideoType) }
    }

    fun selectFormat(format: VideoFormat) {
        val height = format.height
        // Returns before any change until fetchVideoItems has set videoId. Example: id abc with a
        // primary format of height 720 gives video:abc:p720, and a non-primary one gives
        // video:abc:q720.
        val id = videoId ?: return
        pendingIndex = height
        // Cache key format: video:<id>:<p|q><height>
        switchStream("video:" + id + (if (format.isPrimary) ":p" else ":q") + height, format.label)
    }

    fun switchStream(streamKey: String, label: String) {
        // Acts only when switchFlags is true, the source is not LOCAL and casting is not active,
        // with null counting as inactive. Otherwise the call does nothing, not even the label
        // update.
        if (switchFlags.value && playbackSource != PlaybackSource.LOCAL && service.castActive != true) {
            val currentIndex = service.player.currentMediaItemIndex
            if (currentIndex != -1 && currentIndex < service.player.mediaItemCount) {
                val existing = service.player.getMediaItemAt(currentIndex)
                val cacheKey = existing.localConfiguration?.customCacheKey
                if (cacheKey != null && existing.mediaId == currentMediaId && cacheKey.startsWith("video:")) {
                    // Requesting the key that is already loaded only updates the label and avoids
                    // a reload.
                    if (cacheKey == streamKey) {
                        autoPlayFlags.value = label
                        return
                    }
                    val playbackPosition = service.player.currentPosition
                    val shouldPlay = service.player.playWhenReady
                    currentMediaId?.let { sessionCache.c = it }
                    isSwitching = true
                    // buildUpon keeps the item's other fields and swaps only the URI and cache
                    // key, so the key comparison above matches on the next call with the same key.
                    val switchedItem = existing.buildUpon()
                        .setUri(streamKey)
                        .setCustomCacheKey(streamKey)
                        .build()
                    service.player.replaceMediaItem(currentIndex, switchedItem)
                    service.player.seekTo(currentIndex, playbackPosition)
                    service.player.prepare()
                    service.player.playWhenReady = shouldPlay
                    mainHandler.post { isSwitching = false }
                    lastStreamUrl = streamKey
                    autoPlayFlags.value = label
                    videoItems.clear()
                    isQueueDirty = false
                }
            }
        }
    }
}
