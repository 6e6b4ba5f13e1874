/*
 * Sends the session's custom commands (toggle like, shuffle and repeat) from a MediaController to
 * MusicService and checks each change on the player and, for the like, in an in-memory Room
 * database handed to the service. await pumps the main looper until a future is done, since both
 * the controller's connection and each command's answer arrive there.
 */
package com.talvito.ellavan.playback

import android.os.Bundle
import android.os.Looper
import androidx.media3.common.Player
import androidx.media3.session.MediaController
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.migration.AppDatabase
import app.db.entities.SongEntity
import com.talvito.ellavan.db.InternalDatabase
import app.extensions.currentMetadata
import com.talvito.ellavan.playback.queues.ListQueue
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config

/** The session's custom buttons (notification, Android Auto): like, shuffle and repeat, sent by a controller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PlaybackTestApp::class, sdk = [35])
class SessionCommandsTest {
    private val app = ApplicationProvider.getApplicationContext<PlaybackTestApp>()
    /**
     * Null until the test builds the service; tearDown releases it only if it was built.
     */
    private var controller: ServiceController<MusicService>? = null

    @After
    fun tearDown() {
        controller?.let(::releaseService)
    }

    /**
     * Polls for up to 10 seconds; idleFor advances the paused clock by 10 ms as well as running
     * the tasks already due.
     */
    private fun <T> await(future: com.google.common.util.concurrent.ListenableFuture<T>): T {
        val end = System.currentTimeMillis() + 10_000
        while (!future.isDone) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
        return future.get()
    }

    @Test
    fun likeShuffleAndRepeatButtonsChangeThePlayer() {
        controller = Robolectric.buildService(MusicService::class.java).create()
        val service = controller!!.get()
        val player = service.player
        // playWhenReady = false loads the queue without playing it, so b1 stays the current item.
        service.playQueue(ListQueue("Buttons", TestAudio.items(TestAudio.songs(app.cacheDir, "b1", "b2")), 0), playWhenReady = false)
        runMainUntil(message = "queue loaded") { player.mediaItemCount == 2 }
        val media = await(MediaController.Builder(app, service.mediaSession.token).buildAsync())
        // Every command must answer RESULT_SUCCESS, or the test fails at that send.
        fun send(action: String) = assertEquals(SessionResult.RESULT_SUCCESS, await(media.sendCustomCommand(SessionCommand(action, Bundle.EMPTY), Bundle.EMPTY)).resultCode)

        // The library holds the song: the like button likes it there too.
        val database = AppDatabase(Room.inMemoryDatabaseBuilder(app, InternalDatabase::class.java).allowMainThreadQueries().build())
        database.insert(SongEntity(id = "b1", title = "Song b1"))
        // Set after the service was created and before the like is sent, so the like is written to
        // this database.
        service.database = database
        assertFalse(player.currentMetadata!!.liked)
        send(MusicService.COMMAND_TOGGLE_LIKE)
        // The player's metadata already shows the like when the command returns; the stored row
        // follows later, hence the wait below.
        assertTrue(player.currentMetadata!!.liked)
        assertEquals("b1", player.currentMediaItem?.mediaId)
        runMainUntil(message = "like stored") { database.getSongById("b1")?.song?.liked == true }

        send(MusicService.COMMAND_TOGGLE_SHUFFLE)
        assertTrue(player.shuffleModeEnabled)
        // Repeat cycles OFF → ALL → ONE → OFF, so three presses bring the player back to its
        // starting mode.
        send(MusicService.COMMAND_TOGGLE_REPEAT)
        assertEquals(Player.REPEAT_MODE_ALL, player.repeatMode)
        send(MusicService.COMMAND_TOGGLE_REPEAT)
        assertEquals(Player.REPEAT_MODE_ONE, player.repeatMode)
        send(MusicService.COMMAND_TOGGLE_REPEAT)
        assertEquals(Player.REPEAT_MODE_OFF, player.repeatMode)
        // Both the controller and the database are closed here; only the service is left for
        // tearDown.
        media.release()
        database.close()
    }
}
