/*
 * Plays a three-song queue on MusicService's ExoPlayer and checks every step on the player and on
 * the service's own state, then drives the service with the intents its widget and notification
 * buttons send. Each test builds the service with start, makes WAV songs with TestAudio and loads
 * them through playQueue. The player works on its own thread and reports back through the main
 * looper, so every check that waits on it goes through runMainUntil. tearDown releases the service
 * so its playback thread has ended before the next test begins.
 */
package com.talvito.ellavan.playback

import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.talvito.ellavan.playback.queues.ListQueue
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** The music service plays a queue on the real ExoPlayer, and moves through it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35])
class MusicServicePlaybackTest {
    private val app = ApplicationProvider.getApplicationContext<PlaybackTestApp>()
    /**
     * Set only by start; tearDown checks isInitialized so that a test failing before start does
     * not throw again during teardown.
     */
    private lateinit var controller: ServiceController<MusicService>
    /**
     * Reads controller on every access, so it must not be used before start has run.
     */
    private val service: MusicService get() = controller.get()

    private fun start(): MusicService {
        // create() runs onCreate only; no start command reaches the service until a test calls
        // startCommand.
        controller = Robolectric.buildService(MusicService::class.java).create()
        return service
    }

    @After
    fun tearDown() {
        // releaseService destroys the service and waits up to three seconds for the playback
        // looper's thread to end.
        if (::controller.isInitialized) releaseService(controller)
    }

    @Test
    fun playsAListQueueAndMovesThroughIt() {
        val songs = TestAudio.songs(app.cacheDir, "a1", "b2", "c3")
        val service = start()
        // startIndex = 1 makes b2 current while a1 stays before it, so next and previous both have
        // an item to reach.
        service.playQueue(ListQueue("Album", TestAudio.items(songs), startIndex = 1))
        val player = service.player
        // The state lambda is built into the timeout message, so a stall reports the player's
        // state, error, item count, loading flag and buffered position.
        runMainUntil(message = "ready", state = { "state ${service.player.playbackState}, error ${service.player.playerError}, items ${service.player.mediaItemCount}, loading ${service.player.isLoading}, buffered ${service.player.bufferedPosition}" }) { player.playbackState == Player.STATE_READY }
        assertEquals("b2", player.currentMediaItem?.mediaId)
        assertEquals(3, player.mediaItemCount)
        assertEquals("Album", service.queueTitle)
        assertTrue(player.playWhenReady)
        assertEquals("b2", service.currentMediaMetadata.value?.id)
        assertTrue(service.hasAudioFocus)

        // next / previous
        player.seekToNextMediaItem()
        runMainUntil(message = "next") { service.currentMediaMetadata.value?.id == "c3" }
        // seekToPreviousMediaItem moves back one item whatever the position, so two calls take c3
        // to b2 and then to a1.
        player.seekToPreviousMediaItem()
        player.seekToPreviousMediaItem()
        runMainUntil(message = "previous") { service.currentMediaMetadata.value?.id == "a1" }

        // seek within a song
        player.pause()
        // The player is paused first so that no clock time moves the position between the seek and
        // the read below.
        player.seekTo(1_500)
        assertEquals(1_500L, player.currentPosition)
        player.play()
        runMainUntil(message = "playing after seek") { player.playWhenReady && player.playbackState != Player.STATE_IDLE }
        // Index 0 is a1, the item reached by the two previous calls.
        assertEquals(0, player.currentMediaItemIndex)
        assertTrue("position ${player.currentPosition}", player.currentPosition >= 1_500L)
        assertEquals(null, player.playerError)

        // shuffle keeps the items and plays each once; repeat one stays on the song
        player.shuffleModeEnabled = true
        assertTrue(player.shuffleModeEnabled)
        // Walks the shuffled timeline from its first window; getNextWindowIndex returns -1 after
        // the last one, and takeIf turns that into null, which ends the sequence.
        val order = generateSequence(player.currentTimeline.getFirstWindowIndex(true)) {
            player.currentTimeline.getNextWindowIndex(it, Player.REPEAT_MODE_OFF, true).takeIf { i -> i >= 0 }
        }.toList()
        // The set must equal all three indices, so shuffling has to keep every item in the order.
        assertEquals(setOf(0, 1, 2), order.toSet())
        player.shuffleModeEnabled = false
        player.repeatMode = Player.REPEAT_MODE_ONE
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        val here = player.currentMediaItemIndex
        // Under REPEAT_MODE_ONE the next window of an item is the item itself.
        assertEquals(here, player.currentTimeline.getNextWindowIndex(here, player.repeatMode, false))
        player.repeatMode = Player.REPEAT_MODE_ALL
        // Jumps to index 2, the last item (c3).
        player.seekTo(2, 0)
        runMainUntil(message = "last") { player.currentMediaItemIndex == 2 }
        // With REPEAT_MODE_ALL the item after the last wraps to index 0.
        assertEquals(0, player.nextMediaItemIndex)
    }

    @Test
    fun widgetAndNotificationButtonIntentsDriveThePlayer() {
        val songs = TestAudio.songs(app.cacheDir, "x1", "y2")
        val service = start()
        service.playQueue(ListQueue("Mix", TestAudio.items(songs)))
        runMainUntil(message = "ready", state = { "state ${service.player.playbackState}, error ${service.player.playerError}, items ${service.player.mediaItemCount}, loading ${service.player.isLoading}, buffered ${service.player.bufferedPosition}" }) { service.player.playbackState == Player.STATE_READY }
        // withIntent followed by startCommand delivers the action to onStartCommand; the start ids
        // rise 1, 2, 3 across the three commands.
        controller.withIntent(android.content.Intent(MusicService.ACTION_NEXT)).startCommand(0, 1)
        runMainUntil(message = "next") { service.player.currentMediaItem?.mediaId == "y2" }
        controller.withIntent(android.content.Intent(MusicService.ACTION_PLAY_PAUSE)).startCommand(0, 2)
        // PLAY_PAUSE on a playing player has to clear playWhenReady.
        runMainUntil(message = "pause") { !service.player.playWhenReady }
        controller.withIntent(android.content.Intent(MusicService.ACTION_PREVIOUS)).startCommand(0, 3)
        runMainUntil(message = "previous") { service.player.currentMediaItem?.mediaId == "x1" }
    }
}
