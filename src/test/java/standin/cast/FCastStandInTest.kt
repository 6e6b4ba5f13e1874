package standin.cast

import java.util.concurrent.CopyOnWriteArrayList
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.IpAddr
import org.dalratia.sender_sdk.LoadRequest
import org.dalratia.sender_sdk.Metadata
import org.dalratia.sender_sdk.PlaybackState
import org.dalratia.sender_sdk.ProtocolType
import org.dalratia.sender_sdk.standin.FCastSenderDevice
import org.dalratia.sender_sdk.standin.SenderEventSink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The stand-in FCast sender against the stand-in receiver on loopback: commands go out, updates come back. */
class FCastStandInTest {
    private val receiver = FCastReceiverStandIn(mediaDurationSeconds = 200.0, tickMillis = 100).start()

    @After
    fun tearDown() = receiver.close()

    private class Events : SenderEventSink {
        val states = CopyOnWriteArrayList<DeviceConnectionState>()
        val playback = CopyOnWriteArrayList<PlaybackState>()
        val times = CopyOnWriteArrayList<Double>()
        val volumes = CopyOnWriteArrayList<Double>()
        val durations = CopyOnWriteArrayList<Double>()
        override fun connectionStateChanged(state: DeviceConnectionState) { states.add(state) }
        override fun volumeChanged(volume: Double) { volumes.add(volume) }
        override fun timeChanged(time: Double) { times.add(time) }
        override fun playbackStateChanged(state: PlaybackState) { playback.add(state) }
        override fun durationChanged(duration: Double) { durations.add(duration) }
        override fun speedChanged(speed: Double) = Unit
        override fun playbackError(message: String) = Unit
    }

    @Test
    fun commandsReachReceiverAndUpdatesComeBack() {
        val loopback = IpAddr.V4(127u, 0u, 0u, 1u)
        val device = FCastSenderDevice(DeviceInfo("Living room", ProtocolType.F_CAST, listOf(loopback), receiver.port.toUShort()))
        val events = Events()
        device.connect(events, 1000)
        assertTrue(receiver.awaitCondition(5000) { events.states.any { it is DeviceConnectionState.Connected } })
        assertEquals(loopback, (events.states.last() as DeviceConnectionState.Connected).usedRemoteAddr)

        device.load(LoadRequest.Url("audio/mp4", "http://127.0.0.1:9/stream/ab12", 30.0, null, null, Metadata("Song - Artist", null), null))
        assertTrue(receiver.awaitOpcode(FCastFraming.PLAY))
        assertEquals("http://127.0.0.1:9/stream/ab12", receiver.url)
        assertEquals("Song - Artist", receiver.title)
        assertTrue(receiver.awaitCondition(3000) { PlaybackState.PLAYING in events.playback && 200.0 in events.durations })
        assertTrue(events.times.any { it >= 30.0 })

        device.pausePlayback()
        assertTrue(receiver.awaitCondition(3000) { events.playback.lastOrNull() == PlaybackState.PAUSED })
        assertEquals(FCastFraming.STATE_PAUSED, receiver.state)

        device.seek(120.5)
        assertTrue(receiver.awaitCondition(3000) { events.times.lastOrNull() == 120.5 })
        assertEquals(120.5, receiver.position(), 0.001)

        device.resumePlayback()
        assertTrue(receiver.awaitCondition(3000) { events.playback.lastOrNull() == PlaybackState.PLAYING })

        device.changeVolume(0.25)
        assertTrue(receiver.awaitCondition(3000) { events.volumes.lastOrNull() == 0.25 })
        assertEquals(0.25, receiver.volume, 0.0)

        receiver.ping()
        assertTrue(receiver.awaitCondition(3000) { receiver.pongs > 0 })

        device.stopPlayback()
        assertTrue(receiver.awaitCondition(3000) { receiver.url == null && events.playback.lastOrNull() == PlaybackState.IDLE })
        assertEquals(listOf("version", "play", "pause", "seek", "resume", "setvolume", "pong", "stop"), receiver.commands())

        device.disconnect()
        assertTrue(receiver.awaitCondition(3000) { events.states.lastOrNull() == DeviceConnectionState.Disconnected })
    }
}
