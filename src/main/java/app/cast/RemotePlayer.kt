package app.cast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import org.dalratia.sender_sdk.CastingDevice
import org.dalratia.sender_sdk.DeviceConnectionState

/**
 * The receiver as the player connection sees it ([com.talvito.ellavan.playback.MusicService.remotePlayer]):
 * the session (the connected device, or null), whether it plays, its transport and its position and
 * duration in seconds, over the cast session [manager].
 */
class RemotePlayer(private val manager: CastSessionManager) {

    private val suspendedState = MutableStateFlow(false)

    /**
     * Set while a new queue is being loaded during a session: the receiver still plays the old song,
     * which does not count as playing until the tracker loads the new queue's first item on it.
     */
    var suspended: Boolean
        get() = suspendedState.value
        set(value) {
            suspendedState.value = value
        }

    /** The connected device, or null when no receiver is connected. */
    val session: Flow<CastingDevice?> =
        combine(manager.connectionState, manager.playbackState) { state, _ ->
            if (state is DeviceConnectionState.Connected) manager.castingDevice else null
        }.distinctUntilChanged()

    /** Whether the receiver plays, as it changes. */
    val playingState: Flow<Boolean> =
        combine(manager.connectionState, manager.playbackState, suspendedState) { _, _, _ -> isPlaying() }
            .distinctUntilChanged()

    fun isPlaying(): Boolean = !suspended && manager.isPlaying

    fun play() = manager.resume()

    fun pause() = manager.pause()

    /** Seeks the receiver to [seconds]. */
    fun seekTo(seconds: Double) = manager.seek(seconds)

    /** The receiver's duration in seconds (0 while unknown). */
    val duration: StateFlow<Double> get() = manager.duration

    /** The receiver's position in seconds. */
    fun currentPosition(): Double = manager.currentPosition()
}
