package app.cast

import android.content.Context
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.dalratia.sender_sdk.DeviceConnectionState
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.IpAddr
import org.dalratia.sender_sdk.PlaybackState
import org.dalratia.sender_sdk.ProtocolType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.cast.FCastFraming
import standin.cast.FCastReceiverStandIn

/** The app's player while casting: play/pause/seek go to the receiver, position and duration come from it. */
@RunWith(RobolectricTestRunner::class)
class CastForwardingPlayerTest {
    private val receiver = FCastReceiverStandIn(mediaDurationSeconds = 200.0, tickMillis = 100).start()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @After
    fun tearDown() {
        scope.cancel()
        receiver.close()
    }

    @Test
    fun transportGoesToReceiverWhileConnected() {
        val exo = ExoPlayer.Builder(ApplicationProvider.getApplicationContext<Context>()).build()
        val session = CastSessionManager()
        val player = CastForwardingPlayer(exo, session, scope)
        assertTrue(player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM) == exo.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM))

        val target = DeviceInfo("Den", ProtocolType.F_CAST, listOf(IpAddr.V4(127u, 0u, 0u, 1u)), receiver.port.toUShort())
        session.streamUrl = "http://127.0.0.1:9/stream/cafe"
        session.contentType = "audio/webm"
        session.startTime = 10.0
        val device = with(session.lazyScope.value) { createDeviceFromInfo(target) }
        session.castingDevice = device
        session.connectionState.tryEmit(DeviceConnectionState.Connecting)
        device.connect(null, CastDeviceEventHandler(session, device, {}, {}), 1000u)
        assertEquals(AwaitResult.Success, runBlocking { ConnectionStateAwaiter.awaitResult(session.connectionState, 10000L) })
        assertTrue(receiver.awaitCondition(3000) { session.playbackState.value == PlaybackState.PLAYING && session.durationState.value == 200.0 })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(player.isPlaying)
        assertEquals(200_000L, player.duration)
        assertEquals(Player.STATE_READY, player.playbackState)
        // Queue navigation is blocked while casting.
        assertFalse(player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM))

        player.pause()
        assertTrue(receiver.awaitCondition(3000) { receiver.state == FCastFraming.STATE_PAUSED && !player.isPlaying })
        player.seekForward()
        assertTrue(receiver.awaitOpcode(FCastFraming.SEEK))
        assertTrue(receiver.awaitCondition(3000) { player.currentPosition >= 15_000L })
        player.play()
        assertTrue(receiver.awaitCondition(3000) { receiver.state == FCastFraming.STATE_PLAYING && player.isPlaying })

        session.disconnect()
        assertTrue(receiver.awaitOpcode(FCastFraming.STOP))
        assertFalse(player.isPlaying)
        exo.release()
    }
}
