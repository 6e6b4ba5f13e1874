package com.talvito.ellavan.playback

import android.app.PendingIntent
import app.cast.RadioQueueLoader
import com.talvito.ellavan.playback.queues.EllavanRadioQueue
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes as PlatformAudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.audiofx.LoudnessEnhancer
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.ResolvingDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.session.CommandButton
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaSession
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import app.cast.AudioFocusHandler
import app.cast.CachedMediaSourceFactory
import app.cast.CaptionTrackInjector
import app.cast.CastDiscovery
import app.cast.CastForwardingPlayer
import app.cast.CastSessionManager
import app.cast.CastSessionManager2
import app.cast.PlaybackTracker
import app.cast.Server
import app.cast.DataSpecResolver
import app.cast.MusicServiceHeartbeat
import app.cast.PlaybackTrackingReporter
import app.cast.MusicServiceBinder
import app.cast.MusicServiceEntryPoint
import app.cast.StreamInsertQuery
import app.artist.ResolvedStream
import app.artist.StreamResolver
import app.database.migration.AppDatabase
import app.db.entities.FormatEntity
import app.settings.AutoMode
import app.settings.PreferenceKeys
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.PlaybackStats
import androidx.media3.exoplayer.analytics.PlaybackStatsListener
import app.extensions.currentMetadata
import app.extensions.mediaItems
import app.extensions.metadata
import app.extensions.toMediaItem
import app.paging.MediaMetadata
import com.google.common.collect.ImmutableList
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.talvito.ellavan.models.ListQueueType
import com.talvito.ellavan.models.PersistQueue
import com.talvito.ellavan.models.QueueData
import com.talvito.ellavan.models.QueueType
import com.talvito.ellavan.playback.queues.EmptyQueue
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.queues.Queue
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient

/**
 * The playback service: one ExoPlayer, the current [Queue], and the media3 library session that
 * the system (notification, media buttons, Bluetooth, Android Auto) and the app's own UI (through
 * [MusicServiceBinder]) control it with.
 *
 * The player reads through the download cache, then the player cache, then the network; a
 * [DataSpecResolver] turns a song id into its stream URL at read time. Audio goes through
 * [CachedMediaSourceFactory]'s sink (skip silence, Sonic); focus is [AudioFocusHandler]'s. The queue
 * is saved to [PERSISTENT_QUEUE_FILE] and restored on the next start.
 */
@androidx.annotation.OptIn(UnstableApi::class)
class MusicService : MediaLibraryService(), GeneratedComponentManagerHolder, Player.Listener {

    // ---- Hilt: the service component (Hilt's generated base, merged into the service) --------

    @Volatile
    var serviceComponentManager: ServiceComponentManager? = null
    private val componentLock = Any()
    private var injected = false

    override fun componentManager(): GeneratedComponentManager<*> {
        serviceComponentManager?.let { return it }
        synchronized(componentLock) {
            return serviceComponentManager ?: ServiceComponentManager(this).also { serviceComponentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /** Fields set by the service component ([MusicServiceEntryPoint.injectMusicService]). */
    lateinit var playerCache: SimpleCache
    lateinit var downloadCache: SimpleCache
    /** The downloads (provider index 9), which the clear-downloads job removes from. */
    lateinit var downloadRepository: app.cast.DownloadController

    /** The library database (set by the service component; absent in a bare service). */
    var database: AppDatabase
        get() = databaseOrNull ?: throw UninitializedPropertyAccessException("database")
        set(value) {
            databaseOrNull = value
        }
    private var databaseOrNull: AppDatabase? = null

    fun database(): AppDatabase = database

    val hasDatabase: Boolean get() = databaseOrNull != null

    // ---- player, session, scope ---------------------------------------------------------------

    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    val binder = MusicServiceBinder(this)
    lateinit var player: ExoPlayer
    lateinit var mediaSession: MediaLibrarySession
    lateinit var sleepTimer: SleepTimer

    /** The sleep timer under the name the lowered player screen uses. */
    fun getPlaybackTimer(): SleepTimer = sleepTimer

    val dataStore: DataStore<Preferences>
        get() = settingsDataStore(this)

    lateinit var connectivityManager: ConnectivityManager
    lateinit var audioManager: AudioManager

    // ---- queue ------------------------------------------------------------------------------

    /** The queue being played; [queue] is the same. */
    var currentQueue: Queue = EmptyQueue.INSTANCE
    val queue: Queue get() = currentQueue
    var queueTitle: String? = null
    private var queueLoadJob: Job? = null
    private var continuationJob: Job? = null

    /** The queue's type and restore data as last saved (kept for the next save of a restored queue). */
    private var savedQueueType: QueueType = ListQueueType
    private var savedQueueData: QueueData? = null

    val currentMediaMetadata = MutableStateFlow<MediaMetadata?>(null)

    /** While set, the UI's seek and skip controls do nothing (e.g. during an ad-like locked section). */
    val controlsLocked = MutableStateFlow(false)

    /** Items handed to the player before playback started; PlayerScreen starts the first ([playItem]). */
    val pendingQueue = MutableStateFlow(emptyList<MediaItem>())

    /** Plays [item], the pending item at [index], and takes it off the pending list. */
    fun playItem(index: Int, item: MediaItem) {
        pendingQueue.value = pendingQueue.value.filterIndexed { i, _ -> i != index }
        player.setMediaItem(item)
        player.prepare()
        player.playWhenReady = true
    }

    // ---- audio --------------------------------------------------------------------------------

    /** The user volume, restored after ducking (see [AudioFocusHandler]). */
    val volume = MutableStateFlow(1f)
    var audioFocusRequest: AudioFocusRequest? = null
    var hasAudioFocus = false
    var wasPlayingBeforeFocusLoss = false
    private lateinit var audioFocusHandler: AudioFocusHandler
    var loudnessEnhancer: LoudnessEnhancer? = null
    var skipSilence = false
        private set
    var normalizeLoudness = false
        private set

    // ---- streams ------------------------------------------------------------------------------

    /** The audio quality setting (AUTO: the lower bitrate on a metered network). */
    @Volatile
    var audioQuality: AutoMode = AutoMode.AUTO

    /** The same setting under the name other callers read. */
    val autoMode: AutoMode get() = audioQuality

    /** Null until the connection type has been read once (see app.cast.StreamSourceProvider). */
    var useRelay: Boolean? = null

    /** The audio MIME type of each resolved stream, by song id. */
    val mimeTypes: MutableMap<String, String> = ConcurrentHashMap()

    /** Ids whose stream is being resolved now. */
    val resolvingIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The data sources the player reads through (download cache, player cache, network). */
    val directDataSourceFactory: Lazy<DataSource.Factory> = lazy { buildDataSourceFactory(null) }

    /** The chain the RELAY stream source reads through: built as the direct one (nothing in the code says what the relay adds). */
    val relayDataSourceFactory: Lazy<DataSource.Factory> = lazy { buildDataSourceFactory(emptyMap()) }

    override fun onCreate() {
        if (!injected) {
            injected = true
            (generatedComponent() as MusicServiceEntryPoint).injectMusicService(this)
        }
        super.onCreate()
        connectivityManager = getSystemService(ConnectivityManager::class.java)!!
        audioManager = getSystemService(AudioManager::class.java)!!

        StreamResolver.attach(this)
        running = this
        val prefs = runBlocking { dataStore.data.first() }
        audioQuality = audioQualityOf(prefs[PreferenceKeys.MODE])
        skipSilence = prefs[SkipSilenceKey] ?: false
        normalizeLoudness = prefs[AudioNormalizationKey] ?: true
        volume.value = (prefs[PlayerVolumeKey] ?: 1f).coerceIn(0f, 1f)

        player = ExoPlayer.Builder(this)
            .setMediaSourceFactory(DefaultMediaSourceFactory(app.cast.StreamSourceProvider(this)))
            .setRenderersFactory(CachedMediaSourceFactory(this))
            .setHandleAudioBecomingNoisy(true)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            // Focus is this service's own (AudioFocusHandler), so the player does not take it.
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .build(),
                false,
            )
            .setSeekBackIncrementMs(5_000)
            .setSeekForwardIncrementMs(5_000)
            .build()
        player.addListener(this)
        player.skipSilenceEnabled = skipSilence
        player.volume = volume.value
        sleepTimer = SleepTimer(scope, player)
        player.addListener(sleepTimer)
        // Each finished play goes to the listen history (the history route's events). The queue's last play finishes
        // its session only when something else plays: it is written when the queue ends.
        val playbackStats = PlaybackStatsListener(false) { eventTime, stats -> recordPlay(eventTime, stats) }
        player.addAnalyticsListener(playbackStats)
        player.addAnalyticsListener(object : AnalyticsListener {
            override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
                if (state == Player.STATE_ENDED) playbackStats.playbackStats?.let { recordPlay(eventTime, it, ended = true) }
            }
        })
        audioFocusHandler = AudioFocusHandler(this)

        mediaSession = MediaLibrarySession.Builder(this, player, LibrarySessionCallback())
            .setId(SESSION_ID)
            .setSessionActivity(sessionActivity())
            .build()
        updateMediaSession()
        addSession(mediaSession)

        restoreState()
        // A session ended from the app (or lost) hands playback back to the local player.
        scope.launch { castSessionManager.connectedState.collect { connected -> if (!connected) onCastDisconnected() } }
        // Every 30 s the queue is saved (while the auto-save setting is on).
        scope.launch { MusicServiceHeartbeat(this@MusicService) }
        // The clients switched off in the settings are left out of stream resolution.
        scope.launch(Dispatchers.IO, block = StreamResolver(2, this@MusicService, 0))
        // The service's watchers: the stored player settings, the network, video mode's events.
        scope.launch { activityCallbacks.observeSettings() }
        scope.launch { activityCallbacks.observeConnectivity() }
        scope.launch { activityCallbacks.observeVideo() }
        // The user volume reaches the player through the code's collector.
        @Suppress("UNCHECKED_CAST")
        scope.launch { volume.collectLatest(app.cast.VolumeSetLambda(this@MusicService, null) as suspend (Float) -> Unit) }
    }

    private fun sessionActivity(): PendingIntent {
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        return PendingIntent.getActivity(this, 0, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /** The app's own clients bind with [ACTION_BIND_LOCAL] (or no action) and get [binder]. */
    override fun onBind(intent: Intent?): IBinder? {
        val action = intent?.action
        if (action == null || action == ACTION_BIND_LOCAL) return binder
        return super.onBind(intent)
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession = mediaSession

    /** The widget's and notification's button intents. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.action) {
            ACTION_PREVIOUS -> player.seekToPrevious()
            ACTION_PLAY_PAUSE -> if (player.playWhenReady) player.pause() else {
                if (player.playbackState == Player.STATE_IDLE) player.prepare()
                if (player.playbackState == Player.STATE_ENDED) player.seekToDefaultPosition()
                player.play()
            }
            ACTION_NEXT -> player.seekToNext()
        }
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        saveState()
        if (!player.playWhenReady || player.mediaItemCount == 0) stopSelf()
    }

    override fun onDestroy() {
        if (running === this) running = null
        saveState()
        if (castSessionManager.castingDevice != null) castSessionManager.disconnect()
        if (relayServerLazy.isInitialized()) relayServer.stop()
        abandonAudioFocus()
        releaseLoudnessEnhancer()
        if (::mediaSession.isInitialized) {
            removeSession(mediaSession)
            mediaSession.release()
        }
        if (::player.isInitialized) player.release()
        scope.cancel()
        super.onDestroy()
    }

    // ---- queue ------------------------------------------------------------------------------

    /**
     * Makes [queue] the current queue and plays it: its preload item at once when it has one, then
     * its initial status once fetched.
     */
    fun playQueue(queue: Queue, playWhenReady: Boolean = true) {
        currentQueue = queue
        queueTitle = null
        savedQueueType = ListQueueType
        savedQueueData = null
        player.shuffleModeEnabled = false
        val preload = queue.preloadItem
        if (preload != null) {
            // playWhenReady first: the item's transition is then reported as a play (reportPlay).
            player.playWhenReady = playWhenReady
            player.setMediaItem(preload.toMediaItem())
            player.prepare()
        }
        queueLoadJob?.cancel()
        queueLoadJob = scope.launch {
            // The radio after a song that plays at once: the radio loader puts the radio's songs after it.
            if (queue is EllavanRadioQueue && queue.kind == "song" && preload != null) return@launch RadioQueueLoader(preload, this@MusicService).load()
            val status = try {
                withContext(Dispatchers.IO) { queue.getInitialStatus() }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                if (currentQueue === queue && preload == null) playQueue(EmptyQueue.INSTANCE, false)
                updateQueueState()
                return@launch
            }
            if (currentQueue !== queue) return@launch
            status.title?.let { queueTitle = it }
            if (status.items.isEmpty()) return@launch
            if (preload != null) {
                // The preloaded item is already playing: the others go before and after it.
                val at = status.mediaItemIndex.coerceIn(0, status.items.size - 1)
                player.addMediaItems(0, status.items.subList(0, at))
                player.addMediaItems(status.items.subList(at + 1, status.items.size))
            } else {
                player.playWhenReady = playWhenReady
                player.setMediaItems(status.items, status.mediaItemIndex.coerceAtLeast(0), status.position)
                player.prepare()
            }
            updateQueueState()
        }
    }

    /** [queue] becomes current without touching the player (e.g. a radio appended to it). */
    fun updateQueue(queue: Queue) {
        currentQueue = queue
        updateQueueState()
    }

    /** Re-publishes what the UI and the session show of the queue. */
    fun updateQueueState() {
        currentMediaMetadata.value = player.currentMetadata
        updateMediaSession()
    }

    /** A radio was asked for but the catalog had nothing to add. */
    fun onRadioUnavailable() {
        android.widget.Toast.makeText(this, getString(com.talvito.ellavan.R.string.no_results_found), android.widget.Toast.LENGTH_SHORT).show()
    }

    /** Appends the queue's next page when the player has reached its last few items. */
    private fun maybeLoadContinuation() {
        if (continuationJob?.isActive == true) return
        if (player.mediaItemCount - player.currentMediaItemIndex > 5) return
        val queue = currentQueue
        if (!queue.hasNextPage()) return
        continuationJob = scope.launch {
            val page = try {
                withContext(Dispatchers.IO) { queue.nextPage() }
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                return@launch
            }
            if (currentQueue !== queue) return@launch
            val known = player.mediaItems.map { it.mediaId }.toSet()
            player.addMediaItems(page.filterNot { it.mediaId in known })
        }
    }

    // ---- persistence ---------------------------------------------------------------------

    /** Writes the player's items, index and position to [PERSISTENT_QUEUE_FILE]. */
    fun saveState() {
        if (!::player.isInitialized) return
        val items = player.mediaItems.mapNotNull { it.metadata }
        val file = File(filesDir, PERSISTENT_QUEUE_FILE)
        if (items.isEmpty()) {
            file.delete()
            return
        }
        val state = PersistQueue(
            title = queueTitle,
            items = items,
            mediaItemIndex = player.currentMediaItemIndex,
            position = player.currentPosition,
            queueType = savedQueueType,
            queueData = savedQueueData,
        )
        runCatching {
            val tmp = File(filesDir, "$PERSISTENT_QUEUE_FILE.tmp")
            ObjectOutputStream(tmp.outputStream()).use { it.writeObject(state) }
            tmp.renameTo(file)
        }
    }

    /** Puts the saved queue back into the player, paused at its saved item and position. */
    fun restoreState() {
        val file = File(filesDir, PERSISTENT_QUEUE_FILE)
        if (!file.exists()) return
        val state = runCatching {
            ObjectInputStream(file.inputStream()).use { it.readObject() as PersistQueue }
        }.getOrNull() ?: return
        val queue = ListQueue(
            title = state.title,
            items = state.items.map { it.toMediaItem() },
            startIndex = state.mediaItemIndex,
            position = state.position,
        )
        playQueue(queue, playWhenReady = false)
        queueTitle = state.title
        savedQueueType = state.queueType
        savedQueueData = state.queueData
    }

    /** Re-reads the stored settings the player follows. */
    fun refreshState() {
        scope.launch {
            val prefs = dataStore.data.first()
            setSkipSilence(prefs[SkipSilenceKey] ?: false)
            setNormalizeLoudness(prefs[AudioNormalizationKey] ?: true)
            setPlayerVolume(prefs[PlayerVolumeKey] ?: volume.value)
        }
    }

    // ---- audio options ----------------------------------------------------------------------

    fun setSkipSilence(enabled: Boolean) {
        skipSilence = enabled
        player.skipSilenceEnabled = enabled
    }

    fun setNormalizeLoudness(enabled: Boolean) {
        normalizeLoudness = enabled
        applyLoudness()
    }

    fun setPlayerVolume(value: Float) {
        volume.value = value.coerceIn(0f, 1f)
    }

    /** Loudness of the current song in dB (from its stream format), when known. */
    val loudnessDb: MutableMap<String, Double> = ConcurrentHashMap()

    /**
     * Normalisation: a song measured at L dB is turned by -L dB (as millibels, within +-8 dB) on
     * the player's audio session.
     */
    private fun applyLoudness() {
        val id = player.currentMediaItem?.mediaId
        val loudness = id?.let { loudnessDb[it] }
        if (!normalizeLoudness || loudness == null) {
            loudnessEnhancer?.enabled = false
            return
        }
        runCatching {
            val enhancer = loudnessEnhancer ?: LoudnessEnhancer(player.audioSessionId).also { loudnessEnhancer = it }
            enhancer.setTargetGain((-loudness * 100).toInt().coerceIn(-800, 800))
            enhancer.enabled = true
        }
    }

    fun releaseLoudnessEnhancer() {
        runCatching { loudnessEnhancer?.release() }
        loudnessEnhancer = null
    }

    // ---- audio focus ------------------------------------------------------------------------

    fun requestAudioFocus(): Boolean {
        if (hasAudioFocus) return true
        val request = audioFocusRequest ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                PlatformAudioAttributes.Builder()
                    .setUsage(PlatformAudioAttributes.USAGE_MEDIA)
                    .setContentType(PlatformAudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setOnAudioFocusChangeListener(audioFocusHandler)
            .setWillPauseWhenDucked(false)
            .build()
            .also { audioFocusRequest = it }
        hasAudioFocus = audioManager.requestAudioFocus(request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return hasAudioFocus
    }

    fun abandonAudioFocus() {
        val request = audioFocusRequest ?: return
        if (hasAudioFocus) {
            audioManager.abandonAudioFocusRequest(request)
            hasAudioFocus = false
        }
    }

    // ---- streams ------------------------------------------------------------------------

    /**
     * The stream URL for [mediaId]: a still valid resolved one, or the item's own content URL (a
     * local or direct item).
     */
    fun resolveStreamUrl(mediaId: String): String? {
        CaptionTrackInjector.streamUrls[mediaId]?.let { (url, expiresAt) ->
            if (expiresAt > System.currentTimeMillis()) return url
        }
        findMetadata(mediaId)?.contentUrl?.let { return it }
        // An online song: its stream comes from innertube's player answer (on the loader thread).
        if (mediaId.contains('/') || mediaId.contains(':')) return null
        resolvingIds.add(mediaId)
        try {
            val stream = runBlocking { StreamResolver.resolve(mediaId, audioQuality, connectivityManager) }.getOrNull()
                ?: return null
            val expiresAt = System.currentTimeMillis() + stream.expiresInSeconds * 1000L
            cacheStreamUrl(mediaId, stream.url, stream.format.itag, expiresAt)
            onStreamResolved(mediaId, stream)
            return stream.url
        } finally {
            resolvingIds.remove(mediaId)
        }
    }

    /**
     * A stream was resolved for [mediaId]: its MIME type and loudness are kept, and its format row is
     * written to the database (with the song's row when the song is known there).
     */
    fun onStreamResolved(mediaId: String, stream: ResolvedStream) {
        mimeTypes[mediaId] = stream.mimeType
        stream.loudnessDb?.let { loudnessDb[mediaId] = it }
        // The current song's loudness is known only now (after its transition): normalise it at once.
        if (stream.loudnessDb != null) scope.launch { if (player.currentMediaItem?.mediaId == mediaId) applyLoudness() }
        if (!hasDatabase) return
        val db = database
        val length = stream.format.contentLength ?: 0L
        db.query {
            val song = getSongById(mediaId)?.song
            if (song != null) StreamInsertQuery(mediaId, stream.format, length, stream, song).invoke(this)
            else upsert(streamFormatEntity(mediaId, stream, length))
        }
    }

    /** Keeps a resolved stream URL until [expiresAtMs]; casting reads the same store. */
    fun cacheStreamUrl(mediaId: String, url: String, itag: Int, expiresAtMs: Long) {
        CaptionTrackInjector.put(mediaId, url, expiresAtMs)
    }

    /** The MIME type a receiver is told for [mediaId]'s stream. */
    fun contentTypeFor(mediaId: String): String = mimeTypes[mediaId] ?: "audio/mp4"

    /** What the cast loader sends as the load's content type: the MIME type of [mediaId]'s stream. */
    fun contentIdFor(mediaId: String): String = contentTypeFor(mediaId)

    /** The metadata of the player's items by id, readable from the loader threads. */
    private val itemMetadata: MutableMap<String, MediaMetadata> = ConcurrentHashMap()

    private fun findMetadata(mediaId: String): MediaMetadata? = itemMetadata[mediaId]

    /** Download cache (read-only) over the player cache over the network, ids resolved at read time. */
    private fun buildDataSourceFactory(headers: Map<String, String>?): DataSource.Factory {
        val client = OkHttpClient.Builder().build()
        val http = OkHttpDataSource.Factory(client)
        if (!headers.isNullOrEmpty()) http.setDefaultRequestProperties(headers)
        val playerCached = CacheDataSource.Factory()
            .setCache(playerCache)
            .setUpstreamDataSourceFactory(DefaultDataSource.Factory(this, http))
        val downloadCached = CacheDataSource.Factory()
            .setCache(downloadCache)
            .setUpstreamDataSourceFactory(playerCached)
            .setCacheWriteDataSinkFactory(null)
            .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
        return ResolvingDataSource.Factory(downloadCached, DataSpecResolver(this))
    }


    // ---- cast ---------------------------------------------------------------------------

    /**
     * The cast session: the connected receiver, its state and its controls. The code reads it as
     * [castManager], [castSessionManager] and [castController].
     */
    val castSessionManager = CastSessionManager()
    val castManager: CastSessionManager get() = castSessionManager
    val castController: CastSessionManager get() = castSessionManager

    /** The local player, or the receiver while casting (what the cast screen's controls use). */
    val castPlayer: CastForwardingPlayer by lazy { CastForwardingPlayer(player, castSessionManager, scope) }

    /** Finds receivers on the local network (NSD) into [castSessionManager]. */
    val castDiscovery: Lazy<CastDiscovery> = lazy { CastDiscovery(this, castSessionManager) }

    /** Hands the playing song to a receiver ([CastSessionManager2.connectAndNotify]). */
    val castConnector: CastSessionManager2 by lazy { CastSessionManager2(this) }

    /** Follows the receiver's playback: loads each queue item on it and advances at its end. */
    val castPlaybackStats: Lazy<PlaybackTracker> = lazy { PlaybackTracker(this, scope) }

    /** The receiver as the player connection sees it (session, playing, transport, seconds). */
    val remotePlayer: app.cast.RemotePlayer by lazy { app.cast.RemotePlayer(castSessionManager) }

    /** The tracker under the name the player connection uses when a new queue plays during a session. */
    val castHandler: PlaybackTracker get() = castPlaybackStats.value

    /** Video mode of the player (built on first use, after the player). */
    val videoController: app.cast.VideoController by lazy { app.cast.VideoController(this) }

    /** Low data mode: video mode then plays without choosing a quality (null: not set). */
    var lowDataMode: Boolean? = null

    /** The relay that serves streams to receivers on the local network. */
    private val relayServerLazy = lazy { Server(this) }
    val relayServer: Server get() = relayServerLazy.value

    /** Where the native sender library is installed and how its install stands (`CoroutineLaunchSpec`). */
    private val libraryInstaller by lazy { app.cast.NativeLibraryInstaller(this) }
    fun dalratiaLibraryInstaller(): app.cast.NativeLibraryInstaller = libraryInstaller

    /** The audio effect the service applies to its output: the loudness enhancer, when one is made. */
    val audioEffect: android.media.audiofx.AudioEffect? get() = loudnessEnhancer

    /** Where the connected receiver is (the relay URL uses the phone address facing it). */
    val network = CastNetwork()

    class CastNetwork {
        @Volatile
        var deviceIpv4Addr: InetAddress? = null
    }

    /** Whether playback was handed to a receiver and not yet taken back. */
    @Volatile
    var castActive: Boolean = false
        private set

    /** The relay URL of [mediaId]'s stream [streamUrl] for the connected receiver, or null. */
    fun relayStreamUrl(mediaId: String, streamUrl: String): String? =
        relayServer.relayUrlFor(streamUrl, contentTypeFor(mediaId), network.deviceIpv4Addr)

    /** A receiver connected and took the song: the local player stays paused, the tracker follows. */
    fun onCastDeviceAdded(deviceName: String) {
        castActive = true
        scope.launch {
            player.pause()
            val tracker = castPlaybackStats.value
            tracker.currentSongId = player.currentMediaItem?.mediaId
            tracker.startTime = System.currentTimeMillis()
        }
    }

    /** The receiver is gone: local playback takes over where the receiver was. */
    fun onCastDisconnected() {
        if (!castActive) return
        castActive = false
        val positionMs = (castSessionManager.positionState.value * 1000).toLong()
        val wasPlaying = castSessionManager.isResumed
        scope.launch {
            if (player.mediaItemCount > 0) {
                player.seekTo(player.currentMediaItemIndex, positionMs.coerceAtLeast(0L))
                if (wasPlaying) {
                    player.prepare()
                    player.play()
                }
            }
        }
    }

    /** While a receiver plays, a change of the local item (next, previous, a new queue) is sent to it. */
    private fun castMediaItemTransition(mediaItem: MediaItem?) {
        if (!castActive || !castSessionManager.isConnected) return
        val tracker = castPlaybackStats.value
        if (tracker.currentSongId != mediaItem?.mediaId) {
            tracker.reportMediaItem(mediaItem)
            remotePlayer.suspended = false
        }
    }

    // ---- session ------------------------------------------------------------------------

    /** The notification's custom buttons: like, shuffle, repeat. */
    fun updateMediaSession() {
        if (!::mediaSession.isInitialized) return
        val liked = player.currentMetadata?.liked == true
        mediaSession.setCustomLayout(
            ImmutableList.of(
                CommandButton.Builder()
                    .setDisplayName(if (liked) "Unlike" else "Like")
                    .setIconResId(if (liked) com.talvito.ellavan.R.drawable.favorite else com.talvito.ellavan.R.drawable.favorite_border)
                    .setSessionCommand(SessionCommand(COMMAND_TOGGLE_LIKE, Bundle.EMPTY))
                    .build(),
                CommandButton.Builder()
                    .setDisplayName("Shuffle")
                    .setIconResId(com.talvito.ellavan.R.drawable.shuffle)
                    .setSessionCommand(SessionCommand(COMMAND_TOGGLE_SHUFFLE, Bundle.EMPTY))
                    .build(),
                CommandButton.Builder()
                    .setDisplayName("Repeat")
                    .setIconResId(com.talvito.ellavan.R.drawable.repeat)
                    .setSessionCommand(SessionCommand(COMMAND_TOGGLE_REPEAT, Bundle.EMPTY))
                    .build(),
            )
        )
    }

    fun updateNotification() {
        if (::mediaSession.isInitialized) onUpdateNotification(mediaSession, player.playWhenReady)
    }

    /** Answers media browsers: a root, the current queue under it, and searches within it. */
    inner class LibrarySessionCallback : MediaLibrarySession.Callback {
        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
        ): MediaSession.ConnectionResult {
            val result = super.onConnect(session, controller)
            val commands = result.availableSessionCommands.buildUpon()
                .add(SessionCommand(COMMAND_TOGGLE_LIKE, Bundle.EMPTY))
                .add(SessionCommand(COMMAND_TOGGLE_SHUFFLE, Bundle.EMPTY))
                .add(SessionCommand(COMMAND_TOGGLE_REPEAT, Bundle.EMPTY))
                .build()
            return MediaSession.ConnectionResult.accept(commands, result.availablePlayerCommands)
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle,
        ): ListenableFuture<SessionResult> {
            when (customCommand.customAction) {
                COMMAND_TOGGLE_SHUFFLE -> player.shuffleModeEnabled = !player.shuffleModeEnabled
                COMMAND_TOGGLE_REPEAT -> player.repeatMode = when (player.repeatMode) {
                    Player.REPEAT_MODE_OFF -> Player.REPEAT_MODE_ALL
                    Player.REPEAT_MODE_ALL -> Player.REPEAT_MODE_ONE
                    else -> Player.REPEAT_MODE_OFF
                }
                COMMAND_TOGGLE_LIKE -> {
                    val index = player.currentMediaItemIndex
                    val meta = player.currentMetadata
                    if (meta != null && index >= 0) {
                        player.replaceMediaItem(index, meta.copy(liked = !meta.liked).toMediaItem())
                        // The song's library row is liked or unliked with it (a song not in the library writes nothing).
                        if (hasDatabase) database.query { getSongById(meta.id)?.song?.let { update(it.toggleLike()) } }
                    }
                }
                else -> return Futures.immediateFuture(SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED))
            }
            updateMediaSession()
            return Futures.immediateFuture(SessionResult(SessionResult.RESULT_SUCCESS))
        }

        override fun onGetLibraryRoot(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<MediaItem>> =
            Futures.immediateFuture(LibraryResult.ofItem(browsableItem(ROOT, getString(com.talvito.ellavan.R.string.app_name)), params))

        override fun onGetChildren(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            parentId: String,
            page: Int,
            pageSize: Int,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> {
            val children: List<MediaItem> = when (parentId) {
                ROOT -> listOf(browsableItem(QUEUE, queueTitle ?: "Queue"))
                QUEUE -> player.mediaItems.mapNotNull { it.metadata?.toMediaItem() }
                else -> return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE))
            }
            return Futures.immediateFuture(LibraryResult.ofItemList(page(children, page, pageSize), params))
        }

        override fun onGetItem(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            mediaId: String,
        ): ListenableFuture<LibraryResult<MediaItem>> {
            val item = player.mediaItems.firstOrNull { it.mediaId == mediaId }?.metadata?.toMediaItem()
                ?: return Futures.immediateFuture(LibraryResult.ofError(LibraryResult.RESULT_ERROR_BAD_VALUE))
            return Futures.immediateFuture(LibraryResult.ofItem(item, null))
        }

        override fun onSearch(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            query: String,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<Void>> {
            session.notifySearchResultChanged(browser, query, searchQueue(query).size, params)
            return Futures.immediateFuture(LibraryResult.ofVoid())
        }

        override fun onGetSearchResult(
            session: MediaLibrarySession,
            browser: MediaSession.ControllerInfo,
            query: String,
            page: Int,
            pageSize: Int,
            params: LibraryParams?,
        ): ListenableFuture<LibraryResult<ImmutableList<MediaItem>>> =
            Futures.immediateFuture(LibraryResult.ofItemList(page(searchQueue(query), page, pageSize), params))

        /** A browser's chosen items arrive without their local configuration: put the known ones back. */
        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
        ): ListenableFuture<MutableList<MediaItem>> {
            val known = player.mediaItems.associateBy { it.mediaId }
            return Futures.immediateFuture(mediaItems.map { known[it.mediaId] ?: it }.toMutableList())
        }
    }

    /** Queue items whose title or artists contain [query] (case-insensitive), as browsable results. */
    fun searchQueue(query: String): List<MediaItem> {
        val q = query.trim()
        return player.mediaItems.mapNotNull { it.metadata }
            .filter { m -> m.title.contains(q, true) || m.artists.any { it.name.contains(q, true) } }
            .map { it.toMediaItem() }
    }

    private fun <T> page(items: List<T>, page: Int, pageSize: Int): List<T> {
        if (pageSize <= 0 || pageSize == Int.MAX_VALUE) return items
        val from = (page.toLong() * pageSize).coerceAtMost(items.size.toLong()).toInt()
        return items.subList(from, (from + pageSize).coerceAtMost(items.size))
    }

    private fun browsableItem(id: String, title: String): MediaItem = MediaItem.Builder()
        .setMediaId(id)
        .setMediaMetadata(
            androidx.media3.common.MediaMetadata.Builder()
                .setTitle(title)
                .setIsBrowsable(true)
                .setIsPlayable(false)
                .setMediaType(androidx.media3.common.MediaMetadata.MEDIA_TYPE_FOLDER_MIXED)
                .build()
        )
        .build()

    // ---- player events ----------------------------------------------------------------------

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        currentMediaMetadata.value = mediaItem?.metadata
        castMediaItemTransition(mediaItem)
        reportPlay(mediaItem)
        applyLoudness()
        updateMediaSession()
        maybeLoadContinuation()
    }

    /**
     * A play that ended ([stats] of the item [eventTime] names) is written to the listen history, unless paused in
     * the settings: the song's row where it has none, its play time added, an event of now with that play time.
     * [ended]: the queue ended on it (its session is still open).
     */
    private fun recordPlay(eventTime: AnalyticsListener.EventTime, stats: PlaybackStats, ended: Boolean = false) {
        val timeline = eventTime.timeline
        if (!hasDatabase || eventTime.windowIndex >= timeline.windowCount) return
        val meta = timeline.getWindow(eventTime.windowIndex, androidx.media3.common.Timeline.Window()).mediaItem.metadata ?: return
        // A play written when the queue ended is not written again when its session finishes later.
        if (!ended && endedPlayId == meta.id) {
            endedPlayId = null
            return
        }
        if (ended) endedPlayId = meta.id
        val playTime = stats.totalPlayTimeMs
        scope.launch(Dispatchers.IO) {
            if (dataStore.data.first()[PreferenceKeys.listenHistoryToggleKey] == true) return@launch
            val db = database
            try {
                db.insert(meta)
                db.addPlayTime(playTime, meta.id)
                db.insert(app.db.entities.Event(0L, meta.id, java.time.LocalDateTime.now(), playTime))
            } catch (e: android.database.SQLException) {
            }
        }
    }

    /** The song whose play was written when the queue ended (its session is still open). */
    private var endedPlayId: String? = null

    /** A streamed song that starts playing is reported to its tracking URL (a local or direct item is not). */
    private fun reportPlay(mediaItem: MediaItem?) {
        val meta = mediaItem?.metadata ?: return
        if (!player.playWhenReady || meta.isLocal || meta.contentUrl != null) return
        scope.launch(Dispatchers.IO) { PlaybackTrackingReporter(mediaItem).run() }
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        if (playWhenReady) requestAudioFocus()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_IDLE && player.mediaItemCount == 0) currentMediaMetadata.value = null
    }

    override fun onTimelineChanged(timeline: androidx.media3.common.Timeline, reason: Int) {
        for (item in player.mediaItems) item.metadata?.let { itemMetadata[item.mediaId] = it }
        if (currentMediaMetadata.value == null) currentMediaMetadata.value = player.currentMetadata
    }

    override fun onPlayerError(error: PlaybackException) {
        // An unplayable item is skipped rather than stopping the queue.
        if (player.hasNextMediaItem()) {
            player.seekToNextMediaItem()
            player.prepare()
        }
    }

    // ---- the service's watchers (app.cast.ActivityCallbacks) -----------------------------------

    /** Pushes the playing song to the home-screen widget ([observePlayback][app.cast.ActivityCallbacks.observePlayback]). */
    val activityCallbacks: app.cast.ActivityCallbacks by lazy { app.cast.ActivityCallbacks(this) }

    /** Whether the device is online, as it changes. */
    val connectivityObserver: app.artist.NetworkConnectivity by lazy { app.artist.NetworkConnectivity(this) }

    /** Back online: a song that stopped on a network error is prepared again. */
    fun onNetworkStatusChanged(online: Boolean) {
        if (online && player.playerError != null) player.prepare()
    }

    /** Video mode's events ("unavailable", "switched"). */
    val playbackEvents: kotlinx.coroutines.flow.SharedFlow<String> get() = videoController.events

    /** A finished switch to the video draws on the screen's surface. */
    fun onPlaybackEvent(event: String) {
        if (event == "switched") videoController.updateSurface()
    }

    /** A new song, play state or position goes to the home-screen widget. */
    override fun onEvents(player: Player, events: Player.Events) {
        if (events.containsAny(
                Player.EVENT_MEDIA_ITEM_TRANSITION,
                Player.EVENT_IS_PLAYING_CHANGED,
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_POSITION_DISCONTINUITY,
            )
        ) scope.launch { activityCallbacks.observePlayback() }
    }

    companion object {
        /** The running service, for the settings watcher ([app.cast.SettingsObserver]). */
        @Volatile
        var running: MusicService? = null

        const val ACTION_PREVIOUS = "com.talvito.ellavan.ACTION_PREVIOUS"
        const val ACTION_PLAY_PAUSE = "com.talvito.ellavan.ACTION_PLAY_PAUSE"
        const val ACTION_NEXT = "com.talvito.ellavan.ACTION_NEXT"

        /** The action the app's own clients bind with to get the [MusicServiceBinder]. */
        const val ACTION_BIND_LOCAL = "com.talvito.ellavan.BIND_LOCAL"

        const val PERSISTENT_QUEUE_FILE = "persistent_queue.data"
        const val SESSION_ID = "ellavan"
        const val ROOT = "root"
        const val QUEUE = "queue"
        const val COMMAND_TOGGLE_LIKE = "TOGGLE_LIKE"
        const val COMMAND_TOGGLE_SHUFFLE = "TOGGLE_SHUFFLE"
        const val COMMAND_TOGGLE_REPEAT = "TOGGLE_REPEAT"

        val SkipSilenceKey = booleanPreferencesKey("skipSilence")
        val AudioNormalizationKey = booleanPreferencesKey("audioNormalization")
        val PlayerVolumeKey = floatPreferencesKey("playerVolume")

        /** Episode ids the user blocked; continuation pages drop them. */
        @JvmField
        val sharedSet: MutableSet<String> = ConcurrentHashMap.newKeySet()

        @JvmStatic
        fun blockedEpisodeIds(): Boolean = sharedSet.isNotEmpty()
    }
}

/** The stored audio quality ("auto", "high", "low"; any case) as the setting. */
internal fun audioQualityOf(value: String?): AutoMode =
    AutoMode.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: AutoMode.AUTO

/** The format row of a resolved stream. */
internal fun streamFormatEntity(mediaId: String, stream: ResolvedStream, contentLength: Long) = FormatEntity(
    id = mediaId,
    itag = stream.format.itag,
    mimeType = stream.mimeType,
    codecs = stream.format.mimeType.substringAfter("codecs=", "").trim().removeSurrounding("\""),
    bitrate = stream.format.bitrate,
    sampleRate = stream.format.audioSampleRate,
    contentLength = contentLength,
    loudnessDb = stream.loudnessDb,
    playbackUrl = stream.playbackTracking?.videostatsPlaybackUrl?.baseUrl,
    streamClient = stream.client.clientName,
)

/** The app's settings store ("settings"). */
internal fun settingsDataStore(context: Context): DataStore<Preferences> = app.artist.getDataStore2(context)
