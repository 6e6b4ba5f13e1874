package app.cast

import org.dalratia.sender_sdk.CastingDevice
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.DeviceEventHandler
import org.dalratia.sender_sdk.KeyEvent
import org.dalratia.sender_sdk.MediaEvent
import org.dalratia.sender_sdk.PlaybackState
import org.dalratia.sender_sdk.Source

/**
 * Feeds what the connected [device] reports into the cast [session]: connection state, position,
 * duration, playback state and volume. On the first Connected it loads the item the session was
 * set up with (the hand-off) and calls [onDeviceAdded] with the device name; when the receiver
 * drops an established connection it resets the session and calls [onDisconnected]. Events of a
 * device the session no longer holds are ignored.
 */
class CastDeviceEventHandler(
    private val session: CastSessionManager,
    private val device: CastingDevice,
    private val onDisconnected: () -> Unit,
    private val onDeviceAdded: (String) -> Unit,
) : DeviceEventHandler {
    @Volatile
    private var wasConnected = false

    private val isCurrent: Boolean
        get() = session.castingDevice === device

    override fun connectionStateChanged(state: DeviceConnectionState) {
        if (!isCurrent) return
        session.connectionState.value = state
        when (state) {
            is DeviceConnectionState.Connected -> {
                session.isReady = true
                if (!wasConnected) {
                    wasConnected = true
                    onDeviceAdded(runCatching { device.name() }.getOrDefault(""))
                    val url = session.streamUrl
                    if (url != null) {
                        session.load(url, session.contentType ?: DEFAULT_CONTENT_TYPE, session.metadata, session.startTime)
                    }
                }
            }
            is DeviceConnectionState.Disconnected -> {
                session.isReady = false
                if (wasConnected) {
                    wasConnected = false
                    session.reset()
                    onDisconnected()
                }
            }
            else -> session.isReady = false
        }
    }

    override fun volumeChanged(volume: Double) {
        if (isCurrent) session.volumeUpdater.update(volume)
    }

    override fun timeChanged(time: Double) {
        if (!isCurrent) return
        session.positionState.value = time
        session.lastKnownPosition = time
        session.playbackStartedAt = System.currentTimeMillis()
    }

    override fun playbackStateChanged(state: PlaybackState) {
        if (!isCurrent) return
        // The interpolation restarts from the last reported position.
        session.playbackStartedAt = System.currentTimeMillis()
        session.playbackState.value = state
        when (state) {
            PlaybackState.PLAYING -> session.isResumed = true
            PlaybackState.PAUSED -> session.isResumed = false
            else -> Unit
        }
        session.events.tryEmit(CastSessionEvent.StateChanged(state, session.positionState.value))
    }

    override fun durationChanged(duration: Double) {
        if (isCurrent) session.durationState.value = duration
    }

    override fun speedChanged(speed: Double) = Unit

    override fun sourceChanged(source: Source) = Unit

    override fun keyEvent(event: KeyEvent) = Unit

    override fun mediaEvent(event: MediaEvent) = Unit

    override fun playbackError(message: String) {
        if (isCurrent) session.events.tryEmit(CastSessionEvent.Error(message))
    }

    companion object {
        /** Sent when the player did not tell the stream's type. */
        const val DEFAULT_CONTENT_TYPE = "audio/mp4"
    }
}
