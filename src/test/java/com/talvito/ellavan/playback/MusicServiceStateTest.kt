/*
 * Checks three jobs of MusicService: saving its queue to a file that the next service reads back,
 * pausing through SleepTimer after a number of minutes or at the end of a song, and answering a
 * MediaBrowser's tree and search requests over the media session. The started helper builds a
 * service, can load a queue of generated WAV songs, and records every controller so that tearDown
 * releases each one, even those a failed test left behind. The persistence test destroys its first
 * service itself and drops it from that list, so no service is destroyed twice.
 */
package com.talvito.ellavan.playback

import android.content.ComponentName
import android.media.AudioManager
import androidx.media3.common.Player
import androidx.media3.session.MediaBrowser
import androidx.test.core.app.ApplicationProvider
import com.talvito.ellavan.models.PersistQueue
import com.talvito.ellavan.playback.queues.ListQueue
import java.io.File
import java.io.ObjectInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Queue persistence, the sleep timer and the media-browser answers of the music service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35])
class MusicServiceStateTest {
    private val app = ApplicationProvider.getApplicationContext<PlaybackTestApp>()
    /**
     * Every controller built by started; tearDown releases each of them.
     */
    private val controllers = mutableListOf<org.robolectric.android.controller.ServiceController<MusicService>>()

    @org.junit.After
    fun tearDown() {
        for (c in controllers) releaseService(c)
    }

    /**
     * With no ids no queue is loaded, so a second service starts empty and whatever it then holds
     * comes from the saved file.
     */
    private fun started(vararg ids: String, startIndex: Int = 0): Pair<org.robolectric.android.controller.ServiceController<MusicService>, MusicService> {
        val controller = Robolectric.buildService(MusicService::class.java).create()
        controllers += controller
        val service = controller.get()
        if (ids.isNotEmpty()) {
            service.playQueue(ListQueue("Saved", TestAudio.items(TestAudio.songs(app.cacheDir, *ids)), startIndex))
            // Waits on the item count only, not on readiness, since these tests need the queue in
            // place rather than playing.
            runMainUntil(message = "queue loaded", state = { "state ${service.player.playbackState}, error ${service.player.playerError}, items ${service.player.mediaItemCount}, loading ${service.player.isLoading}" }) {
                service.player.mediaItemCount == ids.size
            }
        }
        return controller to service
    }

    @Test
    fun savesTheQueueAndRestoresItOnTheNextStart() {
        val (first, service) = started("p1", "p2", "p3", startIndex = 1)
        // Paused, so the saved position stays at 1_200 instead of moving on, and the restored
        // player is expected to stay paused too.
        service.player.pause()
        // Item index 1 (p2) at 1.2 seconds.
        service.player.seekTo(1, 1_200)
        // Destroying the service is what leaves the file checked below; the controller is dropped
        // from the list so that tearDown does not destroy it a second time.
        releaseService(first)
        controllers.remove(first)

        val saved = File(app.filesDir, MusicService.PERSISTENT_QUEUE_FILE)
        assertTrue(saved.exists())
        // The file holds one Java-serialized PersistQueue, read back with ObjectInputStream.
        val state = ObjectInputStream(saved.inputStream()).use { it.readObject() as PersistQueue }
        assertEquals(listOf("p1", "p2", "p3"), state.items.map { it.id })
        assertEquals(1, state.mediaItemIndex)
        assertEquals(1_200L, state.position)
        assertEquals("Saved", state.title)

        // No ids, so the three items found afterwards can only come from the saved file.
        val (second, restored) = started()
        runMainUntil(message = "restored") { restored.player.mediaItemCount == 3 }
        assertEquals("p2", restored.player.currentMediaItem?.mediaId)
        assertEquals(1_200L, restored.player.currentPosition)
        assertFalse(restored.player.playWhenReady)
        assertEquals("Saved", restored.queueTitle)
        // Checks that metadata survived the round trip as well as the ids.
        assertEquals("Artist p3", restored.player.getMediaItemAt(2).mediaMetadata.artist.toString())
    }

    @Test
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    fun sleepTimerPausesAfterItsMinutesOrAtTheSongEnd() {
        val (_, service) = started("s1", "s2")
        // The service's timer, on a test clock instead of the main looper's.
        val clock = kotlinx.coroutines.test.TestScope()
        val timer = SleepTimer(clock, service.player)
        service.player.addListener(timer)
        // One minute, 60_000 ms: after 59_000 ms the player still plays, and after 61_000 ms the
        // timer has paused it and reset triggerTime to -1.
        timer.start(1)
        assertTrue(timer.isActive)
        assertTrue(timer.triggerTime.longValue > System.currentTimeMillis())
        clock.testScheduler.advanceTimeBy(59_000)
        // runCurrent runs the tasks due at the current virtual time, which advanceTimeBy alone
        // leaves waiting.
        clock.testScheduler.runCurrent()
        assertTrue(service.player.playWhenReady)
        clock.testScheduler.advanceTimeBy(2_000)
        clock.testScheduler.runCurrent()
        assertFalse(service.player.playWhenReady)
        assertEquals(-1L, timer.triggerTime.longValue)

        // Playing again so that the pause at the end of the song can be observed.
        service.player.play()
        // -1 selects pausing at the end of the song; no trigger time is set in that mode.
        timer.start(-1)
        assertTrue(timer.pauseWhenSongEnd)
        // The service's own timer, which this test never starts, stays idle.
        assertTrue(service.sleepTimer.triggerTime.longValue == -1L)
        // The song ends and the player moves on by itself: the timer pauses it there.
        service.player.seekToNextMediaItem()
        // Media3 reports a seekToNextMediaItem as a seek, so the test delivers the AUTO reason
        // itself, the reason the player gives when a song ends on its own.
        timer.onMediaItemTransition(service.player.currentMediaItem, Player.MEDIA_ITEM_TRANSITION_REASON_AUTO)
        runMainUntil(message = "paused at song end") { !service.player.playWhenReady }
        assertFalse(timer.isActive)
    }

    @Test
    fun aMediaBrowserListsAndSearchesTheQueue() {
        val (controller, service) = started("m1", "m2", "m3")
        // The browser connects through the session token; its future completes on the main looper,
        // hence the wait below.
        val future = MediaBrowser.Builder(app, service.mediaSession.token).buildAsync()
        runMainUntil(message = "browser connected") { future.isDone }
        val browser = future.get()

        val root = browser.getLibraryRoot(null)
        runMainUntil(message = "root") { root.isDone }
        assertEquals(MusicService.ROOT, root.get().value!!.mediaId)

        val top = browser.getChildren(MusicService.ROOT, 0, 10, null)
        runMainUntil(message = "children") { top.isDone }
        // The root has exactly one child, the QUEUE node.
        assertEquals(listOf(MusicService.QUEUE), top.get().value!!.map { it.mediaId })

        val queue = browser.getChildren(MusicService.QUEUE, 0, 10, null)
        runMainUntil(message = "queue") { queue.isDone }
        assertEquals(listOf("m1", "m2", "m3"), queue.get().value!!.map { it.mediaId })
        // "Song m2" is the title TestAudio.songs gives to m2.
        assertEquals("Song m2", queue.get().value!![1].mediaMetadata.title.toString())

        // search only starts the query and notifies the browser; the matching items are fetched
        // separately with getSearchResult. The query differs from m3's artist "Artist m3" only in
        // case, and only m3 comes back.
        val search = browser.search("artist m3", null)
        runMainUntil(message = "search") { search.isDone }
        val results = browser.getSearchResult("artist m3", 0, 10, null)
        runMainUntil(message = "results") { results.isDone }
        assertEquals(listOf("m3"), results.get().value!!.map { it.mediaId })

        // The browser controls the same player: skip to the next item.
        browser.seekToNextMediaItem()
        runMainUntil(message = "browser next") { service.player.currentMediaItem?.mediaId == "m2" }
        assertNotEquals(0, service.player.currentMediaItemIndex)
        browser.release()
    }
}
