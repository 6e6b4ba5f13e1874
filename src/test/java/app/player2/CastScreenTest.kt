package app.player2

import android.app.Application
import android.content.ComponentName
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.extensions.toMediaItem
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.PlaybackTestApp
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.releaseService
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import standin.cast.FCastReceiverStandIn
import standin.server.StandInServerRule

/**
 * The cast screen lists a receiver found on loopback through NSD, and a tap on it hands the playing
 * song to that receiver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35], shadows = [com.talvito.ellavan.playback.SerializedNsdManager::class])
class CastScreenTest {
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    private lateinit var controller: ServiceController<MusicService>
    private lateinit var service: MusicService
    private val receiver = FCastReceiverStandIn(mediaDurationSeconds = 200.0, tickMillis = 100, fetchMedia = true).start()

    @get:Rule(order = 1)
    val serviceAndHost = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
            controller = Robolectric.buildService(MusicService::class.java).create()
            service = controller.get()
            // The screen binds the service as the app's own clients do.
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), service.binder)
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @After
    fun tearDown() {
        runCatching { service.castManager.disconnect() }
        releaseService(controller)
        receiver.close()
    }

    private fun idleUntil(message: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 40_000
        while (!condition()) {
            assertTrue("timed out waiting for $message", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun listsTheReceiverFoundOnLoopbackAndConnectsOnTap() {
        val song = MediaMetadata("hrbrLights1", "Harbour Lights", listOf(ArtistEntry("UCnova", "Nova Lantern")), 5)
        service.playQueue(ListQueue("Cast", listOf(song.toMediaItem())))
        idleUntil("queue") { service.player.mediaItemCount == 1 }

        rule.setContent { MaterialTheme { CastScreen(onBack = {}) } }
        rule.waitForIdle()

        // The screen's scan: the FCast receiver answers on loopback, no Chromecast does.
        val nsd = shadowOf(service.getSystemService(NsdManager::class.java))
        fun info(type: String) = NsdServiceInfo().apply { serviceName = "Living room"; serviceType = type }
        idleUntil("both scans") {
            nsd.getDiscoveryListeners("_dalratia._tcp.").orEmpty().isNotEmpty() && nsd.getDiscoveryListeners("_googlecast._tcp.").orEmpty().isNotEmpty()
        }
        nsd.getDiscoveryListeners("_googlecast._tcp.")!!.forEach { it.onDiscoveryStarted("_googlecast._tcp.") }
        nsd.getDiscoveryListeners("_dalratia._tcp.")!!.forEach {
            it.onDiscoveryStarted("_dalratia._tcp.")
            it.onServiceFound(info("_dalratia._tcp."))
        }
        idleUntil("resolve") { nsd.getResolveListeners(info("_dalratia._tcp.")).orEmpty().isNotEmpty() }
        val resolved = info("_dalratia._tcp.").apply {
            port = receiver.port
            hostAddresses = listOf(java.net.InetAddress.getLoopbackAddress())
        }
        nsd.getResolveListeners(info("_dalratia._tcp."))!!.forEach { it.onServiceResolved(resolved) }

        val row = hasText("Living room") and hasClickAction()
        rule.waitUntil(20_000) { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(row).performClick()

        idleUntil("the receiver plays the song") { receiver.url != null && service.castActive }
        assertEquals("Harbour Lights - Nova Lantern", receiver.title)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Disconnect")).fetchSemanticsNodes().isNotEmpty() }
    }
}
