/*
 * Runs the app's network jobs under Robolectric, one test each, through the real clients against
 * the server of StandInServerRule: innertube search and browse, lyrics lookup, the update check
 * and event upload. Tests steer that server by setting its latestVersion or per-host failures, and
 * read back its recorded requests and received events. The upload test cannot drive the uploader's
 * scheduling directly, so it polls with waitUntil until background work shows up on the server or
 * in the events file.
 */
package com.talvito.ellavan.net

import android.app.Application
import androidx.media3.session.f3_2
import androidx.test.core.app.ApplicationProvider
import app.artist.UpToDate
import app.artist.UpdateAvailable
import app.artist.UpdateChecker
import app.library.LyricsRepository
import app.tracking.EventUploader
import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.SongItem
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/** One job a test, each through the app's own client against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class NetworkJobsTest {
    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own rule
     * and server with their own requests, failures and events.
     */
    @get:Rule val standIn = StandInServerRule()

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun innertubeSearchAndBrowseThroughTheFacade() = runBlocking {
        val found = YouTube.search("Harbor Lights").getOrThrow().items
        // any{} accepts other result types and any order, as long as one SongItem carries the
        // expected id.
        assertTrue(found.any { it is SongItem && it.id == "hrbrLights1" })

        val album = YouTube.album("MPREb_harborLight").getOrThrow()
        assertEquals("Harbor Lights", album.album.title)
        // The album's track titles must come back in this exact order, not just as a set.
        assertEquals(listOf("Harbor Lights", "Paper Moons", "Slow Tide"), album.songs.map { it.title })

        val artist = YouTube.artist("UCmiraCastellStandIn0001").getOrThrow()
        assertEquals("Mira Castell", artist.artist.title)
    }

    @Test
    fun lyricsByVideoThenByTitleAndArtist() = runBlocking {
        val repository = LyricsRepository(context, dagger.Lazy { Unit })
        // A catalog video: the Ellavan resolver answers its synced lyrics.
        val byVideo = repository.getLyrics("northbound1", "Northbound", "Mira Castell", 6)
        // The lyrics themselves are the failure message, so a mismatch prints what was actually
        // returned.
        assertTrue(byVideo, byVideo.startsWith("[00:00.50] Northbound, northbound"))
        // A video the resolver does not hold: LrcLib finds the song by title and artist.
        val byTitle = repository.getLyrics("zzNotInCatalog", "Copper Leaves", "The Quiet Orchards", 6)
        assertTrue(byTitle, byTitle.contains("Copper Leaves again"))
        // Proves the title-and-artist fallback really reached the server, with the title sent as
        // the track_name query parameter.
        assertTrue(standIn.server.requests.any { it.startsWith("GET lrclib.net/api/get") && "track_name=Copper" in it })
    }

    @Test
    fun updateCheckAnswersTheNewerRelease() = runBlocking {
        // The app's own version here is 38, as the upload body's app_ver shows, so a served 39
        // yields UpdateAvailable("39", "38", …).
        standIn.server.latestVersion = "39"
        assertEquals(
            UpdateAvailable("39", "38", "Version 39: stand-in release notes.", false),
            UpdateChecker.INSTANCE.fetchLatestVersion(false),
        )
        // With the served version equal to the app's 38, the check answers UpToDate instead.
        standIn.server.latestVersion = "38"
        assertEquals(UpToDate("38"), UpdateChecker.INSTANCE.fetchLatestVersion(false))
    }

    @Test
    fun eventsUploadKeepsAFailedBatchAndTheStandInReceivesItOnRetry() = runBlocking {
        val file = File(context.filesDir, "tracking/events.jsonl")
        // Set before track() is called, so the queued event is written to this test's file and the
        // body carries this install id.
        EventUploader.eventFile = f3_2(file)
        EventUploader.installId = "0f8e2a52-7d1c-4a57-9f33-2b1c0c7d9e10"

        // The events host fails: the event stays in the events file.
        standIn.server.failures["events.example"] = 503
        EventUploader.track("share", "hrbrLights1")
        // Waits for the failed POST first, so the checks below see the state after a rejected
        // upload and not before any upload ran.
        waitUntil(5_000) { standIn.server.requests.any { it.startsWith("POST events.example/") } }
        assertTrue(standIn.server.events.isEmpty())
        assertTrue(file.readText().contains("\"type\":\"share\""))

        // The host is back: the upload scheduled after the backoff sends it, and the file empties.
        standIn.server.failures.remove("events.example")
        // The longer timeout leaves room for the backoff delay before the retry.
        waitUntil(15_000) { standIn.server.events.isNotEmpty() }
        // single() also shows that the rejected attempt was not counted as a received event and
        // that the batch was not sent twice.
        val body = standIn.server.events.single()
        assertTrue(body, body.startsWith("{\"device\":\"0f8e2a52-7d1c-4a57-9f33-2b1c0c7d9e10\",\"app_ver\":\"38\""))
        assertTrue(body, body.contains("\"id\":\"hrbrLights1\""))
        // The file is emptied only after the successful upload, so this waits for that too.
        waitUntil(5_000) { file.readText().isBlank() }
    }

    /**
     * Polls every 50 ms against wall-clock time and never moves Robolectric's looper, which suits
     * work on background threads. The condition is checked first, so an already-true condition
     * returns at once. Past the deadline, check throws IllegalStateException("timed out").
     */
    private fun waitUntil(timeoutMs: Long, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(50)
        }
    }
}
