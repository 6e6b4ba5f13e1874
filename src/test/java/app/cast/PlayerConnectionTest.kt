/*
 * Creates MusicService through Robolectric, binds to it with the local bind action and wraps the
 * binder in a PlayerViewModel. The first test plays a two-song local queue and follows state,
 * position, pause, seek and skip through the view model. The second test plays a remote queue and
 * reads the stored stream format back from the database. Most checks poll with runMainUntil
 * because player state reaches the view model through the main looper. Each test disposes its
 * connection, and tearDown releases the service whenever connect ran.
 */
package app.cast

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.obdenix.innertube.models.WatchEndpoint
import com.talvito.ellavan.App
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.TestAudio
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.queues.YouTubeQueue
import com.talvito.ellavan.playback.releaseService
import com.talvito.ellavan.playback.runMainUntil
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The app's player connection ([PlayerViewModel]) bound to the music service that the app's own Hilt
 * graph injects (App -> ServiceComponentImpl: caches and the library database).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerConnectionTest {
    @get:Rule
    val standIn = StandInServerRule()

    @get:Rule
    val roomInvalidation = RoomInvalidationServiceRule()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private lateinit var controller: ServiceController<MusicService>

    /**
     * Already RESUMED, so coroutines in its lifecycleScope start right away. They are not
     * cancelled during the test, since the owner never reaches DESTROYED.
     */
    private class Owner : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    /** Starts the service and connects to it as the main activity does: its binder, the database, a lifecycle scope. */
    private fun connect(): PlayerViewModel {
        controller = Robolectric.buildService(MusicService::class.java).create()
        // Binding with ACTION_BIND_LOCAL returns the in-process binder. It is cast so the view
        // model can reach the service and its database.
        val binder = controller.get().onBind(Intent(MusicService.ACTION_BIND_LOCAL)) as MusicServiceBinder
        return PlayerViewModel(app, binder, binder.service.database, Owner().lifecycleScope)
    }

    @After
    fun tearDown() {
        // A test that failed before connect leaves controller unset, so there is nothing to
        // release.
        if (::controller.isInitialized) releaseService(controller)
    }

    @Test
    fun theConnectionPlaysASongAndFollowsItsState() {
        val connection = connect()
        // Keeps a collector on isPlaying for the life of the connection's scope, so the value read
        // below tracks the player.
        connection.scope.launch { connection.isPlaying.collect {} }
        // Two local test songs under the cache directory, with ids pc1 and pc2.
        val songs = TestAudio.songs(app.cacheDir, "pc1", "pc2")
        connection.playQueue(ListQueue("Mix", TestAudio.items(songs)))
        runMainUntil(message = "ready", state = { "state ${connection.player.playbackState}" }) {
            connection.playbackState.value == Player.STATE_READY
        }
        assertEquals("pc1", connection.mediaMetadata.value?.id)
        assertEquals("Mix", connection.queueTitle.value)
        // One queue window per song. canSkipNext holds because pc1 is the first of two.
        assertEquals(2, connection.queueWindows.value.size)
        assertTrue(connection.isPlaying.value)
        assertTrue(connection.canSkipNext.value)

        // The position moves on with the clock.
        runMainUntil(message = "position", state = { "state ${connection.player.playbackState}" }) {
            // Moves the main looper's clock 50 ms per try so the player's position can advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            connection.currentPosition() > 0
        }
        assertTrue(connection.duration() > 0)

        // Play/pause and seek through the connection.
        connection.togglePlayPause()
        runMainUntil(message = "paused") { !connection.isPlaying.value }
        assertFalse(connection.playWhenReady.value)
        connection.seekTo(1_000)
        // While paused, the position must read back exactly the seek target.
        assertEquals(1_000L, connection.currentPosition())
        connection.togglePlayPause()
        runMainUntil(message = "playing again") { connection.isPlaying.value }

        // Next: the connection's metadata follows the player.
        connection.seekToNext()
        runMainUntil(message = "next") { connection.mediaMetadata.value?.id == "pc2" }
        // After skipping, the second window at index 1 is current.
        assertEquals(1, connection.currentMediaItemIndex.value)
        connection.dispose()
    }

    @Test
    fun theServiceGetsTheAppDatabaseAndStoresAPlayedSong() {
        val connection = connect()
        val service = connection.service
        // The service must have received a database from the app's graph.
        assertTrue(service.hasDatabase)
        // A radio queue from a watch endpoint. The video id is resolved against the server started
        // by StandInServerRule.
        connection.playQueue(YouTubeQueue(WatchEndpoint(videoId = "orchardRd01"), null, null, "radio"))
        runMainUntil(message = "ready", state = { "state ${service.player.playbackState}, error ${service.player.playerError}" }) {
            service.player.playbackState == Player.STATE_READY
        }
        // The played song's stream format is in the app's database (song.db), read back through the connection's database.
        var format: app.db.entities.FormatEntity? = null
        runMainUntil(message = "format stored") {
            // Polled because the format row appears some time after the player is ready.
            format = runBlocking { connection.database.format("orchardRd01").first() }
            format != null
        }
        assertEquals("audio/wav", format!!.mimeType)
        connection.dispose()
    }
}
