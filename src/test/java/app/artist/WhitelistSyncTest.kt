/*
 * Launches MainActivity from an empty store and checks what its start-up whitelist sync writes,
 * then how the app treats listed and unlisted artists. start() waits until the server's request
 * log holds the expected number of version requests and the sync helper's running flag has
 * cleared, so assertions run after a completed sync. Later starts in one test share the same app
 * component and database, so a second start sees the list and version stored by the first. The
 * database and sync helper are fetched from the Hilt component on each access rather than held in
 * fields.
 */
package app.artist

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToKey
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.core4.AppComponent
import app.database.migration.AppDatabase
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.runMainUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import standin.server.StandInServerRule

/**
 * The content whitelist from a plain start (nothing stored, nothing inserted): the window's start sync
 * (CacheTrimLambda) reads the stand-in document store's list (Nova Lantern and Mira Castell, the kid zone one; The
 * Quiet Orchards is off it) and its version, and stores it; what keeps to the list follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h1400dp")
class WhitelistSyncTest {
    /**
     * whitelistSynced = false matches the plain start this class tests. The three order-0 rules
     * are all in place before the order-1 compose rule.
     */
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule(whitelistSynced = false)

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    /**
     * An empty compose rule hosts no activity. Each test launches MainActivity itself through
     * ActivityScenario in start().
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val component get() = app.generatedComponent() as AppComponent
    private val database get() = component.databaseProvider.get() as AppDatabase
    /**
     * Cast to SyncUtils so start() can poll its running flag.
     */
    private val syncUtils get() = component.connectivityHelperProvider.get() as SyncUtils

    /**
     * Collects the first emission of filterItems on the IO dispatcher and returns the stored
     * artist ids as a set.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { database.filterItems().first().map { it.artistId }.toSet() }
    /**
     * Counts the requests for a collection in either of two path forms: the collection path alone,
     * or that path followed by the collection name a second time.
     */
    private fun asked(collection: String) = standIn.server.requests.count { it == "GET firestore.example/v1/documents/$collection" ||
        it == "GET firestore.example/v1/documents/$collection/$collection" }

    /** Starts the window and waits for its start sync to end (the store asked [versions] times in all). */
    private fun start(versions: Int = 1, check: (ActivityScenario<MainActivity>) -> Unit = {}) =
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitUntil(30_000) { asked("version") == versions && !syncUtils.running.value }
            // check runs while the activity is open. use closes the scenario afterwards.
            check(scenario)
        }

    @Test
    fun aPlainStartStoresTheListedArtists() {
        start()
        assertEquals(setOf(NOVA, MIRA), stored())
        // MIRA's stored row must carry isKidZone true. A missing row yields null and fails the
        // comparison.
        assertEquals(true, runBlocking(Dispatchers.IO) { database.filterItem(MIRA)?.isKidZone })
        // The listed artists' rows are added with the documents' pictures.
        assertEquals("https://lh3.googleusercontent.com/standin/$NOVA=w544-h544", runBlocking { database.artist(NOVA).first()?.thumbnailUrl })
    }

    @Test
    fun aListedArtistsLinkPlaysAndAnUnlistedOnesDoesNot() = start { scenario ->
        fun link(videoId: String) = scenario.onActivity {
            // Delivers a watch link to the open activity as a new intent, the way an opened link
            // arrives.
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse("https://music.youtube.com/watch?v=$videoId")))
        }
        link("orchardRd01")
        // The first video belongs to an artist off the list. The test expects the no-results
        // toast, which shows the queue came out empty.
        runMainUntil(message = "the empty queue's notice") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.no_results_found) }
        link("northbound1")
        var playing: String? = null
        // Polls the connection's current media id until the listed artist's video is loaded. state
        // reports the last id seen if the wait times out.
        runMainUntil(message = "the listed artist's song playing", state = { "now $playing" }) {
            scenario.onActivity { playing = it.connection()?.mediaMetadata?.value?.id }
            playing == "northbound1"
        }
    }

    @Test
    fun theNextStartsHomeShowsTheListedArtistsLatestReleases() {
        start()
        // The second start reads the list the first one stored. The home list is the node that can
        // scroll to an index and has a vertical scroll range; it is scrolled to the latest
        // releases key, which must then show the release.
        start(2) {
            val homeList = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
            rule.waitUntil(40_000) { runCatching { rule.onNode(homeList).performScrollToKey("latest_releases_list") }.isSuccess }
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Glass Summer").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun aSecondStartWithTheSameVersionDownloadsNothing() {
        start()
        start(2)
        // With an unchanged version, only the first start downloaded the list.
        assertEquals(1, asked("whitelist"))
        assertEquals(setOf(NOVA, MIRA), stored())
    }

    @Test
    fun aFailedFetchLeavesTheStoredListAsItWas() {
        start()
        // From here on every request to the document store's host answers 503. This affects only
        // the second start, because the first has already finished.
        standIn.server.failures["firestore.example"] = 503
        start(2)
        // Without a version the list was asked for again, and refused.
        assertEquals(2, asked("whitelist"))
        assertEquals(setOf(NOVA, MIRA), stored())
    }

    private companion object {
        const val NOVA = "UCnovaLanternStandIn0001"
        const val MIRA = "UCmiraCastellStandIn0001"
    }
}
