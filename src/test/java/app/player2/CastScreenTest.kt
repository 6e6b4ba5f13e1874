/*
 * One test drives casting from the app's start. It queues a song through the bound service, opens
 * the mini player, the expanded player and then the cast screen. It completes NSD discovery by
 * calling the discovery and resolve listeners that the app registered with the shadowed
 * NsdManager. The resolved service points at a loopback FCastReceiverStandIn, which the test then
 * checks for the song's URL and title. Because the compose clock is manual, every wait goes
 * through `until`, which steps the clock and the main looper together. `tearDown` disconnects
 * casting and closes the receiver after each test.
 */
package app.player2

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.extensions.toMediaItem
import app.paging.ArtistEntry
import app.paging.MediaMetadata
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.SerializedNsdManager
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.runMainUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.cast.FCastReceiverStandIn
import standin.server.StandInServerRule

/**
 * From the app's start, a song loaded: the expanded player's cast button opens the cast screen, which lists the
 * receiver found on loopback through NSD; a tap on it hands the song to that receiver, and the screen's back closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], shadows = [SerializedNsdManager::class])
class CastScreenTest {
    /**
     * The three outer rules share order 0, so their nesting among themselves is not fixed by
     * order; only the compose rule (order 1) is sure to sit inside all three.
     */
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The receiver is started as a field, so it runs from the test instance's construction, before
     * any rule applies; JUnit builds one instance per test, so each test gets its own receiver,
     * and `tearDown` closes it.
     */
    private val receiver = FCastReceiverStandIn(mediaDurationSeconds = 200.0, tickMillis = 100, fetchMedia = true).start()

    @After
    fun tearDown() {
        // `runCatching` swallows any exception from `disconnect`, so `receiver.close()` still
        // runs.
        runCatching { musicService.service.castManager.disconnect() }
        receiver.close()
    }

    /** Steps the compose clock and the main looper (the hand-off runs on other threads too) until [condition] holds. */
    private fun until(message: String, condition: () -> Boolean) {
        // The limit is 40 s of real time. The condition is checked before each step, so a
        // condition that already holds returns at once.
        val end = System.currentTimeMillis() + 40_000
        while (!condition()) {
            rule.mainClock.advanceTimeBy(100)
            // Each pass moves the compose clock 100 ms and the main looper 100 ms of its time,
            // then sleeps 10 ms so that other threads can run.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(10)
            assertTrue("timed out waiting for $message", System.currentTimeMillis() < end)
        }
    }

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theCastButtonOpensTheCastScreenWhoseReceiverTakesTheSong() {
        rule.waitForIdle()
        // From here on, the compose clock moves only when `until` moves it.
        rule.mainClock.autoAdvance = false
        val connection = rule.activity.connection()!!
        val service = connection.service
        val song = MediaMetadata("hrbrLights1", "Harbour Lights", listOf(ArtistEntry("UCnova", "Nova Lantern")), 5)
        // `playQueue` is called on the UI thread with the single-song ListQueue.
        rule.runOnUiThread { service.playQueue(ListQueue("Cast", listOf(song.toMediaItem())), false) }
        runMainUntil(message = "the song loaded") { connection.mediaMetadata.value?.id == "hrbrLights1" }
        until("the mini player") { shows("Harbour Lights") }
        // The lambda queries again on each call. The expanded player counts as open once exactly
        // one unmerged node carries the title and the queue label shows.
        val title = { rule.onAllNodesWithText("Harbour Lights", useUnmergedTree = true) }
        title()[0].performClick()
        until("the expanded player") { title().fetchSemanticsNodes().size == 1 && shows(rule.activity.getString(R.string.queue)) }

        val screenTitle = rule.activity.getString(R.string.cast_screen_title)
        // The cast button is the clickable node whose content description equals the cast screen's
        // title.
        rule.onNode(hasContentDescription(screenTitle) and hasClickAction()).performClick()
        until("the cast screen") { shows(screenTitle) }

        // The screen's scan: the FCast receiver answers on loopback, no Chromecast does.
        val nsd = shadowOf(service.getSystemService(NsdManager::class.java))
        // Each call builds a new NsdServiceInfo with the same name and type.
        fun info(type: String) = NsdServiceInfo().apply { serviceName = "Living room"; serviceType = type }
        // The test waits until both service types have listeners registered, so that the screen
        // has started both scans before any callback fires.
        until("both scans") {
            nsd.getDiscoveryListeners("_dalratia._tcp.").orEmpty().isNotEmpty() && nsd.getDiscoveryListeners("_googlecast._tcp.").orEmpty().isNotEmpty()
        }
        // The `_googlecast._tcp.` scan only gets a started callback and finds nothing, so any row
        // must come from the `_dalratia._tcp.` service.
        nsd.getDiscoveryListeners("_googlecast._tcp.")!!.forEach { it.onDiscoveryStarted("_googlecast._tcp.") }
        nsd.getDiscoveryListeners("_dalratia._tcp.")!!.forEach {
            it.onDiscoveryStarted("_dalratia._tcp.")
            it.onServiceFound(info("_dalratia._tcp."))
        }
        // Once a service has been found, the app asks for it to be resolved; the test waits until
        // that resolve listener exists.
        until("resolve") { nsd.getResolveListeners(info("_dalratia._tcp.")).orEmpty().isNotEmpty() }
        val resolved = info("_dalratia._tcp.").apply {
            port = receiver.port
            hostAddresses = listOf(java.net.InetAddress.getLoopbackAddress())
        }
        nsd.getResolveListeners(info("_dalratia._tcp."))!!.forEach { it.onServiceResolved(resolved) }

        val row = hasText("Living room") and hasClickAction()
        until("the receiver's row") { rule.onAllNodes(row).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(row).performClick()
        // Both conditions must hold: the receiver got a media URL, and the service reports casting
        // as active.
        until("the receiver plays the song") { receiver.url != null && service.castActive }
        // The title the receiver shows joins the song title and artist name with " - ".
        assertEquals("Harbour Lights - Nova Lantern", receiver.title)
        until("the screen shows the connection") { shows(rule.activity.getString(R.string.cast_disconnect)) }

        // The screen's own back button, found by its content description, must close the screen
        // while casting stays connected.
        rule.onNode(hasContentDescription(rule.activity.getString(R.string.cast_back)) and hasClickAction()).performClick()
        until("the cast screen closed") { !shows(screenTitle) }
    }
}
