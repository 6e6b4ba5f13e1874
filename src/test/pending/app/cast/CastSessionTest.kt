package app.cast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.IpAddr
import org.dalratia.sender_sdk.Metadata
import org.dalratia.sender_sdk.PlaybackState
import org.dalratia.sender_sdk.ProtocolType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.cast.FCastFraming
import standin.cast.FCastReceiverStandIn

/**
 * The cast session as CastSessionManager2 sets it up (session fields, SDK device, CastDeviceEventHandler,
 * ConnectionStateAwaiter), then remote control through CastSessionManager and back to local playback.
 */
@RunWith(RobolectricTestRunner::class)
class CastSessionTest {
    private val receiver = FCastReceiverStandIn(mediaDurationSeconds = 180.0, tickMillis = 100).start()
    private val session = CastSessionManager()

    @After
    fun tearDown() = receiver.close()

    private fun connect(onDisconnected: () -> Unit = {}): AwaitResult {
        val target = DeviceInfo("Den", ProtocolType.F_CAST, listOf(IpAddr.V4(127u, 0u, 0u, 1u)), receiver.port.toUShort())
        session.isResumed = true
        session.streamUrl = "http://127.0.0.1:9/stream/beef"
        session.contentType = "audio/webm"
        session.metadata = Metadata("Song - Artist", null)
        session.startTime = 42.0
        session.positionState.value = 42.0
        val device = with(session.lazyScope.value) { createDeviceFromInfo(target) }
        session.castingDevice = device
        session.connectionState.tryEmit(DeviceConnectionState.Connecting)
        device.connect(null, CastDeviceEventHandler(session, device, onDisconnected, {}), 1000u)
        return runBlocking { ConnectionStateAwaiter.awaitResult(session.connectionState, 10000L) }
    }

    @Test
    fun connectHandOffControlAndDisconnect() {
        assertEquals(AwaitResult.Success, connect())
        assertTrue(session.isConnected())
        // Hand-off: the receiver plays the session's stream from the start position.
        assertTrue(receiver.awaitOpcode(FCastFraming.PLAY))
        assertEquals("http://127.0.0.1:9/stream/beef", receiver.url)
        assertTrue(receiver.position() >= 42.0)
        assertTrue(receiver.awaitCondition(3000) { session.playbackState.value == PlaybackState.PLAYING && session.durationState.value == 180.0 })

        session.pause()
        assertTrue(receiver.awaitCondition(3000) { session.playbackState.value == PlaybackState.PAUSED })
        assertFalse(session.isPlaying)
        session.seek(100.0)
        assertTrue(receiver.awaitCondition(3000) { session.positionState.value == 100.0 })
        assertEquals(100.0, session.position(), 0.0)
        session.resume()
        assertTrue(receiver.awaitCondition(3000) { session.isPlaying })

        // Volume steps start from the level the receiver reported (1.0): three steps down is 0.8.
        assertTrue(receiver.awaitCondition(3000) { session.volumeUpdater.enabled })
        session.setVolume(-3)
        assertTrue(receiver.awaitCondition(3000) { Math.abs(receiver.volume - 0.8) < 1e-9 })

        var stoppedAt = -1L
        session.disconnectCallback = { stoppedAt = it }
        session.disconnect()
        assertTrue(receiver.awaitOpcode(FCastFraming.STOP))
        assertFalse(session.isConnected())
        assertTrue(stoppedAt >= 100_000L)
        assertTrue(receiver.awaitCondition(3000) { receiver.connectedClients() == 0 })
    }

    @Test
    fun trackEndReachesSessionEvents() {
        val events = java.util.concurrent.CopyOnWriteArrayList<CastSessionEvent>()
        val collector = kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch { session.events.collect { events.add(it) } }
        assertEquals(AwaitResult.Success, connect())
        assertTrue(receiver.awaitCondition(3000) { session.playbackState.value == PlaybackState.PLAYING })
        receiver.finishTrack()
        // The tracker advances the queue on this event (PlaybackTracker.handleEvent).
        assertTrue(receiver.awaitCondition(3000) { events.any { it is CastSessionEvent.StateChanged && it.state == PlaybackState.IDLE && it.position >= 177.0 } })
        collector.cancel()
        session.disconnect()
    }

    @Test
    fun receiverDropEndsSession() {
        var disconnected = false
        assertEquals(AwaitResult.Success, connect { disconnected = true })
        receiver.close()
        assertTrue(receiver.awaitCondition(5000) { disconnected })
        assertEquals(DeviceConnectionState.Disconnected, session.connectionState.value)
        assertEquals(null, session.castingDevice)
    }

    @Test
    fun unreachableReceiverFails() {
        receiver.close()
        assertEquals(AwaitResult.Failed, connect())
    }
}
