package com.talvito.ellavan.playback

import android.os.Looper
import app.artist.StreamResolver
import com.obdenix.innertube.models.WatchEndpoint
import com.talvito.ellavan.playback.queues.YouTubeQueue
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/** A streamed song that starts playing is reported once to the tracking URL of its player answer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35])
class PlayReportTest {
    @get:Rule
    val standIn = StandInServerRule()

    private var controller: ServiceController<MusicService>? = null

    @After
    fun tearDown() {
        controller?.let(::releaseService)
    }

    @Test
    fun aStreamedSongsPlayIsReportedToItsTrackingUrl() {
        // This test's own stand-in server: no URL resolved against an earlier one is reused.
        StreamResolver.invalidate("orchardRd01")
        controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller!!.get()
        service.playQueue(YouTubeQueue(WatchEndpoint(videoId = "orchardRd01"), null, null, "radio"))
        fun reports() = standIn.server.requests.filter { it.startsWith("GET s.youtube.com/api/stats/playback") }
        val end = System.currentTimeMillis() + 15_000
        while (reports().isEmpty()) {
            assertTrue("no play report; requests ${standIn.server.requests}", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        // The first song of the queue is the one reported first (it started playing with the queue).
        assertTrue(reports().first(), "docid=orchardRd01&" in reports().first())
        assertEquals(1, reports().count { "docid=orchardRd01&" in it })
    }
}
