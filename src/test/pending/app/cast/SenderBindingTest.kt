package app.cast

import java.util.concurrent.CopyOnWriteArrayList
import org.dalratia.sender_sdk.CastContext
import org.dalratia.sender_sdk.CastingDeviceException
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.DeviceEventHandler
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.IpAddr
import org.dalratia.sender_sdk.KeyEvent
import org.dalratia.sender_sdk.LoadRequest
import org.dalratia.sender_sdk.MediaEvent
import org.dalratia.sender_sdk.Metadata
import org.dalratia.sender_sdk.PlaybackState
import org.dalratia.sender_sdk.ProtocolType
import org.dalratia.sender_sdk.Source
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.cast.FCastFraming
import standin.cast.FCastReceiverStandIn

/**
 * The sender SDK binding (CastContext, CastingDevice, the callback vtable) over the native-library
 * stand-in, under Robolectric, against the stand-in receiver: connect, commands out, updates back.
 */
@RunWith(RobolectricTestRunner::class)
class SenderBindingTest {
    private val receiver = FCastReceiverStandIn(mediaDurationSeconds = 240.0, tickMillis = 100).start()
    private val loopback = IpAddr.V4(127u, 0u, 0u, 1u)

    @After
    fun tearDown() = receiver.close()

    private class Handler : DeviceEventHandler {
        val states = CopyOnWriteArrayList<DeviceConnectionState>()
        val playback = CopyOnWriteArrayList<PlaybackState>()
        val times = CopyOnWriteArrayList<Double>()
        val volumes = CopyOnWriteArrayList<Double>()
        @Volatile var duration = 0.0
        override fun connectionStateChanged(state: DeviceConnectionState) { states.add(state) }
        override fun volumeChanged(volume: Double) { volumes.add(volume) }
        override fun timeChanged(time: Double) { times.add(time) }
        override fun playbackStateChanged(state: PlaybackState) { playback.add(state) }
        override fun durationChanged(duration: Double) { this.duration = duration }
        override fun speedChanged(speed: Double) = Unit
        override fun sourceChanged(source: Source) = Unit
        override fun keyEvent(event: KeyEvent) = Unit
        override fun mediaEvent(event: MediaEvent) = Unit
        override fun playbackError(message: String) = Unit
    }

    @Test
    fun connectControlAndUpdatesThroughBinding() {
        val context = CastContext()
        val device = context.createDeviceFromInfo(DeviceInfo("Kitchen", ProtocolType.F_CAST, listOf(loopback), receiver.port.toUShort()))
        assertEquals(ProtocolType.F_CAST, device.castingProtocol())
        assertEquals("Kitchen", device.name())
        assertEquals(listOf<IpAddr>(loopback), device.getAddresses())

        val handler = Handler()
        device.connect(null, handler, 1000u)
        assertTrue(receiver.awaitCondition(5000) { handler.states.any { it is DeviceConnectionState.Connected } })
        assertTrue(device.isReady())

        device.load(LoadRequest.Url("audio/webm", "http://127.0.0.1:1/stream/0a", 12.0, null, null, Metadata("T - A", "http://t/1.jpg"), null))
        assertTrue(receiver.awaitCondition(3000) { handler.playback.lastOrNull() == PlaybackState.PLAYING && handler.duration == 240.0 })
        assertEquals("http://127.0.0.1:1/stream/0a", receiver.url)

        device.pausePlayback()
        assertTrue(receiver.awaitCondition(3000) { handler.playback.lastOrNull() == PlaybackState.PAUSED })
        device.seek(60.0)
        assertTrue(receiver.awaitCondition(3000) { handler.times.lastOrNull() == 60.0 })
        device.changeVolume(0.5)
        assertTrue(receiver.awaitCondition(3000) { handler.volumes.lastOrNull() == 0.5 })
        assertTrue(receiver.awaitOpcode(FCastFraming.SET_VOLUME))

        device.disconnect()
        assertTrue(receiver.awaitCondition(3000) { handler.states.lastOrNull() == DeviceConnectionState.Disconnected })
        // Commands on a disconnected device fail as the SDK's error type.
        try {
            device.resumePlayback()
            fail("resume on a disconnected device")
        } catch (e: CastingDeviceException.FailedToSendCommand) {
        }
        device.destroy()
        context.destroy()
    }

    @Test
    fun chromecastIsReportedUnsupported() {
        val device = CastContext().createDeviceFromInfo(DeviceInfo("TV", ProtocolType.CHROMECAST, listOf(loopback), 8009u))
        try {
            device.connect(null, Handler(), 1000u)
            fail("Chromecast connect")
        } catch (e: CastingDeviceException.FailedToSendCommand) {
        }
    }
}
