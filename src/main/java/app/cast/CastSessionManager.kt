/*
 * Tracks one cast receiver session: the discovered devices, the connected CastingDevice, the
 * loaded stream, and the receiver's playback, position, duration and connection states as flows.
 * Discovery callbacks and updateDevices rewrite the name-keyed device map under lock, then publish
 * a list snapshot to devicesFlow outside the lock. Commands such as load, pause, resume, seek,
 * volume and stop go to castingDevice through sdkExec, which logs SDK failures instead of
 * throwing, so the local fields are updated even when the call fails or no device is set. stop and
 * reset clear the session and pass the last position in milliseconds to disconnectCallback.
 */
package app.cast

import app.audio.VolumeUpdater
import app.log.logError
import app.queue.QueueItemMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.dalratia.sender_sdk.ProtocolType
import org.dalratia.sender_sdk.CastingDevice
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.DeviceDiscovererEventHandler
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.LoadRequest
import org.dalratia.sender_sdk.Metadata
import org.dalratia.sender_sdk.PlaybackState

class CastSessionManager : DeviceDiscovererEventHandler {

    /**
     * Keyed by device name, so a later report with the same name replaces the earlier entry; in
     * this class it is read and written only inside synchronized(lock).
     */
    val devicesByName = mutableMapOf<String, DeviceInfo>()
    val lock = Any()

    /**
     * load reads this flag to send a pause right after loading, and isPlaying uses it while the
     * receiver has reported no playback state.
     */
    @Volatile
    var isResumed = true

    @Volatile
    var streamUrl: String? = null

    @Volatile
    var contentType: String? = null

    @Volatile
    var metadata: Metadata? = null

    /** Set while a full-screen viewer holds the app's playback (PlayerActionHandler kind 0, PlayerDisposable). */
    @Volatile
    var playbackHeld = false

    val playbackState = MutableStateFlow<PlaybackState?>(null)
    val positionState = MutableStateFlow(0.0)
    val durationState = MutableStateFlow(0.0)
    val connectionState = MutableStateFlow<DeviceConnectionState>(DeviceConnectionState.Disconnected)

    val volumeUpdater = VolumeUpdater(1)

    @Volatile
    var lastKnownPosition: Double = 0.0

    @Volatile
    var startTime: Double = 0.0

    @Volatile
    var castingDevice: CastingDevice? = null

    /**
     * Base timestamp for the interpolation in currentPosition; load and the positionUpdatedAt
     * setter move it.
     */
    @Volatile
    var playbackStartedAt: Long = System.currentTimeMillis()

    val devicesFlow = MutableStateFlow(emptyList<DeviceInfo>())

    val pendingCommand = MutableStateFlow<Any?>(null)

    @Volatile
    var disconnectCallback: ((Long) -> Unit)? = null

    @Volatile
    var isReady: Boolean = false

    /**
     * The IO scope is created only on first access; with a SupervisorJob, one failing child does
     * not cancel the others.
     */
    val lazyScope: Lazy<CoroutineScope> = lazy {
        CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /** Whether a receiver is connected, as it changes. */
    val connectedState: Flow<Boolean> =
        connectionState.map { it is DeviceConnectionState.Connected }.distinctUntilChanged()

    /** The receiver's state changes and errors, for the playback tracker. */
    val events = MutableSharedFlow<CastSessionEvent>(extraBufferCapacity = 64)

    /** The receiver's duration in seconds (0 while unknown). */
    val duration: StateFlow<Double>
        get() = durationState

    /** When the position was last set; the position moves on from it while playing. */
    var positionUpdatedAt: Long
        get() = playbackStartedAt
        set(value) {
            playbackStartedAt = value
        }

    fun position(): Double = currentPosition()

    /** Ends the cast session: stops and disconnects the receiver and resets the session. */
    fun disconnect() = stop()

    /**
     * Does nothing while the updater is disabled; otherwise it adds one fifteenth per step to the
     * current level, stores the result and sends it to the receiver.
     */
    fun setVolume(deltaPercent: Int) {
        val updater = volumeUpdater
        var volume: Double? = null
        if (updater.enabled) {
            @Suppress("UNCHECKED_CAST")
            val level = updater.level as MutableStateFlow<Double>
            // For example, deltaPercent 3 at level 0.5 gives 0.5 + 0.2 = 0.7, and -15 at level 0.5
            // gives -0.5, which is clamped to 0.0.
            val newVolume = (deltaPercent * 0.06666666666666667 + level.value)
                .coerceIn(0.0, 1.0)
                .coerceIn(0.0, 1.0)
            level.value = newVolume
            updater.enabled = true
            volume = newVolume
        }
        if (volume != null) {
            sdkExec { castingDevice?.changeVolume(volume) }
        }
    }

    fun updateDevices(fresh: List<DeviceInfo>, authoritativeProtocols: Set<ProtocolType>) {
        // The merge and the snapshot both happen inside the lock, so devicesFlow never receives a
        // map that is half replaced.
        val devices = synchronized(lock) {
            val merged = QueueItemMapper.mergeDevices(devicesByName.toMap(), fresh, authoritativeProtocols)
            devicesByName.clear()
            devicesByName.putAll(merged)
            devicesByName.values.toList()
        }
        devicesFlow.value = devices
    }

    /**
     * Stop and disconnect each run in their own sdkExec, so a failing stop still lets the
     * disconnect run; reset runs even when no device is set.
     */
    fun stop() {
        castingDevice?.let {
            sdkExec { it.stopPlayback() }
            sdkExec { it.disconnect() }
        }
        reset()
    }

    /**
     * Returns the latest known receiver playback position in seconds,
     * interpolated against the wall clock while the receiver is playing.
     */
    fun currentPosition(): Double {
        // For example, with pos 10.0, a duration of 60 and PLAYING set 2500 ms ago, the result is
        // 12.5; after 55 s the result is capped at 60. An unknown duration (0) or any state other
        // than PLAYING returns pos unchanged.
        val pos = positionState.value
        val duration = durationState.value
        if (duration <= 0) return pos
        val state = playbackState.value
        if (state != PlaybackState.PLAYING) return pos
        // The clamp keeps a wall clock that has stepped backwards from moving the position back.
        val elapsedMs = (System.currentTimeMillis() - playbackStartedAt).coerceAtLeast(0L)
        val interpolated = pos + elapsedMs / 1000.0
        return if (interpolated > duration) duration else interpolated
    }

    override fun deviceAvailable(deviceInfo: DeviceInfo) = putDevice(deviceInfo)
    override fun deviceChanged(deviceInfo: DeviceInfo) = putDevice(deviceInfo)
    override fun deviceRemoved(deviceName: String) {
        val devices = synchronized(lock) {
            devicesByName.remove(deviceName)
            devicesByName.values.toList()
        }
        devicesFlow.value = devices
    }

    /**
     * Without the rename, this getter and the isConnected() function below would share one JVM
     * signature.
     */
    @get:JvmName("isConnectedNow")
    val isConnected: Boolean
        get() = connectionState.value is DeviceConnectionState.Connected

    /** The same check as [isConnected], in the call form the forwarding player uses. */
    fun isConnected(): Boolean = connectionState.value is DeviceConnectionState.Connected

    val isPlaying: Boolean
        get() {
            // With no receiver connected nothing plays remotely (the resume flag outlives a session).
            if (connectionState.value !is DeviceConnectionState.Connected) return false
            val state = playbackState.value
            val resumed = isResumed
            // The receiver's reported state wins; only while it is null does the local resume flag
            // decide.
            if (state != null) return state == PlaybackState.PLAYING
            return resumed
        }

    fun load(streamUrl: String, contentType: String, metadata: Metadata?, startTime: Double) {
        this.streamUrl = streamUrl
        this.contentType = contentType
        this.metadata = metadata
        this.startTime = startTime
        // The position is set to startTime and the duration to 0, so currentPosition returns
        // startTime without interpolating until the receiver reports a duration.
        this.positionState.value = startTime
        this.durationState.value = 0.0
        this.playbackStartedAt = System.currentTimeMillis()
        this.lastKnownPosition = startTime

        castingDevice?.let { device ->
            sdkExec {
                device.load(LoadRequest.Url(contentType, streamUrl, startTime, null, null, metadata, null))
            }
            // The load request starts playback, so a session that was paused before the load is
            // paused again right after it.
            if (!isResumed) {
                sdkExec { device.pausePlayback() }
            }
        }
    }

    fun reset() {
        // The position is captured before any state is cleared, for example 12.5 s becomes 12500
        // ms; positionState and durationState keep their values.
        val positionMs = (positionState.value * 1000).toLong()

        castingDevice = null
        pendingCommand.value = null
        playbackState.value = null
        connectionState.value = DeviceConnectionState.Disconnected
        lastKnownPosition = 0.0

        // Runs last, so the callback sees the session already marked disconnected.
        disconnectCallback?.invoke(positionMs)
    }


    fun pause() {
        isResumed = false
        sdkExec { castingDevice?.pausePlayback() }
    }

    fun resume() {
        isResumed = true
        sdkExec { castingDevice?.resumePlayback() }
    }

    fun seek(position: Double) {
        sdkExec { castingDevice?.seek(position) }
    }

    fun putDevice(info: DeviceInfo) {
        val devices = synchronized(lock) {
            devicesByName[info.name] = info
            devicesByName.values.toList()
        }
        devicesFlow.value = devices
    }

    /** Runs an DalraTia SDK call, logging its failure instead of propagating it. */
    private inline fun sdkExec(block: () -> Unit) {
        runCatching { block() }.exceptionOrNull()?.let { logError("DalraTia SDK call", it) }
    }
}
