package com.talvito.ellavan.playback

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import app.cast.CastConnectionIdle
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import app.extensions.toMediaItem
import com.talvito.ellavan.playback.queues.ListQueue
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import org.dalratia.sender_sdk.DeviceInfo
import org.dalratia.sender_sdk.IpAddr
import org.dalratia.sender_sdk.ProtocolType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import standin.cast.FCastReceiverStandIn
import standin.server.StandInServerRule

/**
 * Casting from the service to the stand-in FCast receiver on loopback: the playing song is handed
 * off through the relay, the app's controls reach the receiver, the queue advances with it, and a
 * disconnect gives playback back to the local player.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35], shadows = [SerializedNsdManager::class])
class CastSessionTest {
    @get:Rule
    val standIn = StandInServerRule()

    private lateinit var controller: ServiceController<MusicService>
    private lateinit var service: MusicService
    private lateinit var receiver: FCastReceiverStandIn

    private fun song(id: String, title: String) = MediaMetadata(id, title, listOf(ArtistEntry("UCnova", "Nova Lantern")), 5)

    @Before
    fun setUp() {
        // Each test has its own stand-in server: no URL resolved for an earlier one is reused.
        listOf("hrbrLights1", "paperMoons1").forEach(app.artist.StreamResolver::invalidate)
        receiver = FCastReceiverStandIn(mediaDurationSeconds = 200.0, tickMillis = 100, fetchMedia = true).start()
        controller = Robolectric.buildService(MusicService::class.java).create()
        service = controller.get()
        val items = listOf(song("hrbrLights1", "Harbour Lights"), song("paperMoons1", "Paper Moons")).map { it.toMediaItem() }
        service.playQueue(ListQueue("Cast", items))
        // The hand-off needs the queue in the player, not its audio (it resolves the stream itself).
        runMainUntil(message = "queue") { service.player.mediaItemCount == 2 }
    }

    @After
    fun tearDown() {
        runCatching { service.castManager.disconnect() }
        releaseService(controller)
        receiver.close()
    }

    /** Connects to the receiver and waits until it plays the handed-off song. */
    private fun connect() {
        val device = DeviceInfo("Living room", ProtocolType.F_CAST, listOf(IpAddr.V4(127u, 0u, 0u, 1u)), receiver.port.toUShort())
        // Connected from the service's main-thread scope, as the cast screen does: the main looper runs meanwhile.
        val result = service.scope.async { service.castConnector.connectAndNotify(device, service.currentMediaMetadata.value) }
        // The address check before connecting waits on the main clock: move it on while waiting.
        runMainUntil(message = "connected") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            result.isCompleted
        }
        assertEquals(CastConnectionIdle, result.getCompleted())
        runMainUntil(message = "receiver plays", state = { "receiver ${receiver.commands()}" }) {
            receiver.url != null && service.castActive
        }
    }

    @Test
    fun connectHandsOffThePlayingSongThroughTheRelay() {
        connect()
        assertFalse(service.player.playWhenReady)
        assertTrue(receiver.url!!, receiver.url!!.matches(Regex("http://127\\.0\\.0\\.1:\\d+/stream/[0-9a-f]+")))
        assertEquals("audio/wav", receiver.container)
        assertEquals("Harbour Lights - Nova Lantern", receiver.title)
        // The receiver read the song through the relay with a byte range.
        assertTrue(receiver.awaitCondition(5000) { receiver.lastFetchStatus == 206 && receiver.lastFetchBytes > 0 })
    }

    @Test
    fun pauseSeekResumeAndVolumeReachTheReceiver() {
        connect()
        // The receiver tells its volume on play; a step down moves it by 1/15 per step.
        runMainUntil(message = "volume known") { service.castManager.volumeUpdater.enabled }
        // The media session's player (notification, media buttons) drives the receiver while casting.
        service.castPlayer.pause()
        assertTrue(receiver.awaitCondition(3000) { receiver.state == standin.cast.FCastFraming.STATE_PAUSED })
        service.castManager.seek(3.5)
        assertTrue(receiver.awaitCondition(3000) { Math.abs(receiver.position() - 3.5) < 0.01 })
        runMainUntil(message = "position from the receiver") { Math.abs(service.castPlayer.currentPosition - 3500) < 10 }
        service.castPlayer.seekForward()
        assertTrue(receiver.awaitCondition(3000) { Math.abs(receiver.position() - 8.5) < 0.01 })
        service.castManager.setVolume(-3)
        assertTrue(receiver.awaitCondition(3000) { Math.abs(receiver.volume - 0.8) < 0.001 })
        service.castPlayer.play()
        assertTrue(receiver.awaitCondition(3000) { receiver.state == standin.cast.FCastFraming.STATE_PLAYING })
        assertEquals(listOf("play", "pause", "seek", "seek", "setvolume", "resume"), receiver.commands().filter { it != "version" && it != "pong" })
    }

    @Test
    fun theQueueAdvancesWhenTheReceiverFinishesASong() {
        connect()
        val first = receiver.url
        receiver.finishTrack()
        runMainUntil(message = "next song on the receiver", state = { "local ${service.player.currentMediaItemIndex}, receiver ${receiver.commands()}" }) {
            service.player.currentMediaItemIndex == 1 && receiver.url != null && receiver.url != first
        }
        assertEquals("Paper Moons - Nova Lantern", receiver.title)
        assertFalse(service.player.playWhenReady)
    }

    @Test
    fun disconnectGivesPlaybackBackToTheLocalPlayer() {
        connect()
        service.castManager.seek(2.0)
        runMainUntil(message = "position from the receiver") { Math.abs(service.castManager.positionState.value - 2.0) < 0.5 }
        service.castManager.disconnect()
        runMainUntil(message = "local playback", state = { "pos ${service.player.currentPosition}, ready ${service.player.playWhenReady}" }) {
            service.player.playWhenReady && service.player.currentPosition >= 1500
        }
        assertFalse(service.castActive)
        assertTrue(receiver.awaitCondition(3000) { "stop" in receiver.commands() })
    }

    @Test
    fun aReceiverThatDropsGivesPlaybackBack() {
        connect()
        receiver.close()
        runMainUntil(message = "session ended", state = { "active ${service.castActive}" }) {
            !service.castActive && service.player.playWhenReady
        }
        assertEquals(null, service.castManager.castingDevice)
    }

    @Test
    fun anUnreachableReceiverFailsTheConnection() {
        receiver.close()
        val device = DeviceInfo("Living room", ProtocolType.F_CAST, listOf(IpAddr.V4(127u, 0u, 0u, 1u)), receiver.port.toUShort())
        val result = service.scope.async { service.castConnector.connectAndNotify(device, service.currentMediaMetadata.value) }
        runMainUntil(message = "connect result") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            result.isCompleted
        }
        assertTrue("${result.getCompleted()}", result.getCompleted() is app.cast.CastConnectionFailed)
        assertFalse(service.castActive)
    }

    @Test
    fun discoveryFindsTheReceiverThroughNsd() {
        val nsd = shadowOf(service.getSystemService(android.net.nsd.NsdManager::class.java))
        fun info(type: String) = android.net.nsd.NsdServiceInfo().apply { serviceName = "Living room"; serviceType = type }
        service.castDiscovery.value.start()
        // The FCast scan finds the receiver; the Chromecast scan finds nothing.
        runMainUntil(message = "both scans") {
            nsd.getDiscoveryListeners("_dalratia._tcp.").orEmpty().isNotEmpty() && nsd.getDiscoveryListeners("_googlecast._tcp.").orEmpty().isNotEmpty()
        }
        nsd.getDiscoveryListeners("_googlecast._tcp.")!!.forEach { it.onDiscoveryStarted("_googlecast._tcp.") }
        nsd.getDiscoveryListeners("_dalratia._tcp.")!!.forEach {
            it.onDiscoveryStarted("_dalratia._tcp.")
            it.onServiceFound(info("_dalratia._tcp."))
        }
        // After the scan the service is resolved to the receiver's loopback address and port.
        runMainUntil(message = "resolve") { nsd.getResolveListeners(info("_dalratia._tcp.")).orEmpty().isNotEmpty() }
        val resolved = info("_dalratia._tcp.").apply {
            port = receiver.port
            hostAddresses = listOf(java.net.InetAddress.getLoopbackAddress())
        }
        nsd.getResolveListeners(info("_dalratia._tcp."))!!.forEach { it.onServiceResolved(resolved) }
        runMainUntil(message = "device listed", state = { "${service.castManager.devicesFlow.value}" }) {
            service.castManager.devicesFlow.value.isNotEmpty()
        }
        val device = service.castManager.devicesFlow.value.single()
        assertEquals("Living room", device.name)
        assertEquals(ProtocolType.F_CAST, device.protocol)
        assertEquals(listOf(IpAddr.V4(127u, 0u, 0u, 1u)), device.addresses)
        assertEquals(receiver.port.toUShort(), device.port)
    }
}
