package com.talvito.ellavan.playback

import android.os.Looper
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import app.cast.StreamUrlCache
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

/**
 * A radio from a song, played by the service: the queue comes from innertube `next`, each song's
 * stream from `player` (resolved when the player reads the id), the audio from the stand-in's WAV;
 * the continuation is appended as the player nears the end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35])
class YouTubeQueuePlaybackTest {
    @get:Rule
    val standIn = StandInServerRule()

    private val app = ApplicationProvider.getApplicationContext<PlaybackTestApp>()
    private lateinit var controller: ServiceController<MusicService>

    @After
    fun tearDown() {
        if (::controller.isInitialized) releaseService(controller)
    }

    @Test
    fun playsARadioFromASongAndAppendsItsContinuation() {
        controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller.get()
        val player = service.player
        service.playQueue(YouTubeQueue(WatchEndpoint(videoId = "orchardRd01"), null, null, "radio"))
        runMainUntil(message = "ready", state = { "state ${player.playbackState}, error ${player.playerError}, items ${player.mediaItemCount}" }) {
            player.playbackState == Player.STATE_READY
        }
        assertEquals("orchardRd01", player.currentMediaItem?.mediaId)
        assertEquals(10, player.mediaItemCount)
        assertEquals("orchardRd01", service.currentMediaMetadata.value?.id)
        // The stream was resolved through the player endpoint and kept.
        assertTrue(StreamUrlCache.valid("orchardRd01")!!.startsWith(standIn.baseUrl))
        assertEquals("audio/wav", service.contentTypeFor("orchardRd01"))
        assertTrue(standIn.server.requests.any { "videoplayback?id=orchardRd01" in it })

        // The audio plays: the position moves on with the clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        runMainUntil(message = "position") { player.currentPosition > 0 }

        // Near the end of the first page the next one is appended, with no repeats.
        player.seekTo(6, 0)
        runMainUntil(message = "continuation", state = { "items ${player.mediaItemCount}" }) { player.mediaItemCount > 10 }
        val ids = List(player.mediaItemCount) { player.getMediaItemAt(it).mediaId }
        assertEquals(ids.size, ids.toSet().size)
        // The player's clock runs on the main looper's: advance it while the next song buffers.
        runMainUntil(message = "next ready", state = { "state ${player.playbackState}, error ${player.playerError}" }) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            player.currentMediaItemIndex == 6 && player.playbackState == Player.STATE_READY
        }
        assertEquals(null, player.playerError)
    }
}
