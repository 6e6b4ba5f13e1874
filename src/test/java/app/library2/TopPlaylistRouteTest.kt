/*
 * Fills the database with an artist on the whitelist, three songs by that artist and play events
 * for two of them, then opens the top list by deep link in the running MainActivity. The rule at
 * order 1 seeds on a worker thread and registers a created MusicService's binder, so both are in
 * place before the compose rule at order 2 launches the window. The test waits for both played
 * songs, checks the title built from the route's count and expects the song without events to be
 * absent.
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
import app.db.entities.Event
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
 * The route "top_playlist/10" (ChartScreens' TopPlaylistScreen) of the started app, with the player service bound: the
 * songs played in the library's database are listed under "My top 10", a song never played is not.
 */
@RunWith(RobolectricTestRunner::class)
// A tall window, so that the header (title, period chips, play and shuffle) and both played songs fit on screen.
@Config(sdk = [35], qualifiers = "w411dp-h1400dp")
class TopPlaylistRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    private lateinit var controller: ServiceController<MusicService>

    @get:Rule(order = 1)
    val service = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<App>()
            val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
            // Room refuses the main thread.
            thread {
                // The artist goes on the whitelist first, because songs of artists off it are not
                // listed in the library.
                database.insertFilterItems(listOf(ArtistWhitelistEntity("UCtop", "Top Artist", source = "test")))
                database.insert(ArtistEntity("UCtop", "Top Artist"))
                // A single now keeps the gaps between events exact.
                val now = LocalDateTime.now()
                listOf(SongEntity("topSong1", "Harbour Lights"), SongEntity("topSong2", "Copper Sky"), SongEntity("unplayed", "Never Played Song"))
                    .forEach {
                        database.insert(it)
                        database.insert(SongArtistMap(it.id, "UCtop", 0))
                    }
                // topSong1 gets two plays, 2 h and 1 h ago, 180 000 ms each; topSong2 one play 2
                // days ago, 120 000 ms; unplayed gets none, so it has no claim to the list.
                database.insert(Event(songId = "topSong1", timestamp = now.minusHours(2), playTime = 180_000))
                database.insert(Event(songId = "topSong1", timestamp = now.minusHours(1), playTime = 180_000))
                database.insert(Event(songId = "topSong2", timestamp = now.minusDays(2), playTime = 120_000))
            }.join()
            // The window binds the player service as the app does; the screen draws once the connection is there.
            controller = Robolectric.buildService(MusicService::class.java).create()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), controller.get().binder)
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Runs inside every rule, before the compose rule closes the activity.
     */
    @After
    fun tearDown() = releaseService(controller)

    @Test
    fun topRouteListsTheMostPlayedSongs() {
        // Lets the first composition settle before the deep link arrives as a new intent.
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://top_playlist/10"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitUntil(20_000) { rule.onAllNodesWithText("Harbour Lights").fetchSemanticsNodes().isNotEmpty() }
        // A shorter limit, since the list has already started to show.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Copper Sky").fetchSemanticsNodes().isNotEmpty() }
        // The title is the my_top string, a space and the route's count, for example "My top 10".
        assertTrue(rule.onAllNodesWithText(rule.activity.getString(R.string.my_top) + " 10").fetchSemanticsNodes().isNotEmpty())
        // Checked after both played songs show, so the list has loaded.
        rule.onNodeWithText("Never Played Song").assertDoesNotExist()
    }
}
