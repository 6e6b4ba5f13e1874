/*
 * Checks that the liked auto playlist lists only liked songs. A rule that runs before the activity
 * seeds three songs (two liked, one not) by one whitelisted artist. The same rule builds a
 * MusicService and registers its binder for bind requests. The compose rule then launches
 * MainActivity, and the test delivers the route as a VIEW intent. tearDown releases the service
 * afterwards.
 */
package app.library2

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.releaseService
import java.time.LocalDateTime
import kotlin.concurrent.thread
import org.junit.After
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

/**
 * The route "auto_playlist/liked" (PlaylistScreen) of the started app, with the player service bound: the liked songs
 * of the library's database are listed under the "Liked" title; an unliked song is not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AutoPlaylistRouteTest {
    /**
     * Order 0 puts this rule outside both the seeding rule (order 1) and the activity rule (order
     * 2).
     */
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    /**
     * Assigned in the service rule's before() and read by tearDown.
     */
    private lateinit var controller: ServiceController<MusicService>

    /**
     * Order 1 seeds the database and registers the binder before the order-2 compose rule launches
     * MainActivity, so the activity's first bind already finds the service.
     */
    @get:Rule(order = 1)
    val service = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<App>()
            val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
            // Room refuses the main thread.
            thread {
                database.insertFilterItems(listOf(ArtistWhitelistEntity("UCliked", "Liked Artist", source = "test")))
                database.insert(ArtistEntity("UCliked", "Liked Artist"))
                // All three songs are in the library and differ only in liked, so the missing
                // third row shows that the list filters on liked.
                listOf(
                    SongEntity("likedSong1", "Morning Tide", liked = true, likedDate = LocalDateTime.now(), inLibrary = LocalDateTime.now()),
                    SongEntity("likedSong2", "Paper Lanterns", liked = true, likedDate = LocalDateTime.now(), inLibrary = LocalDateTime.now()),
                    SongEntity("plainSong", "Not Liked Song", inLibrary = LocalDateTime.now()),
                ).forEach {
                    database.insert(it)
                    // Every song is linked to the whitelisted artist at position 0.
                    database.insert(SongArtistMap(it.id, "UCliked", 0))
                }
            }.join()
            // The window binds the player service as the app does; the screen draws once the connection is there.
            controller = Robolectric.buildService(MusicService::class.java).create()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), controller.get().binder)
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Releases the service built in before(); the ExternalResource defines no after() of its own.
     */
    @After
    fun tearDown() = releaseService(controller)

    @Test
    fun likedRouteListsTheLikedSongs() {
        // Lets startup settle before the new intent is delivered.
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://auto_playlist/liked"))
        // callActivityOnNewIntent, run on the UI thread, hands the deep link to the running
        // activity as onNewIntent would.
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Morning Tide").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Paper Lanterns").assertExists()
        // Any node showing the liked string counts as the title.
        assertTrue(rule.onAllNodesWithText(rule.activity.getString(R.string.liked)).fetchSemanticsNodes().isNotEmpty())
        // Checked only after the liked songs are shown, so the absence cannot come from a list
        // that is still loading.
        rule.onNodeWithText("Not Liked Song").assertDoesNotExist()
    }
}
