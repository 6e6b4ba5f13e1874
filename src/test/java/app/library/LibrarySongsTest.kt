/*
 * Checks the library tab's Songs list in the started app under Robolectric. openSongs seeds the
 * database on a worker thread with three liked songs by one whitelisted artist, then taps through
 * to the Songs list and switches it to list mode. Each test launches MainActivity before calling
 * openSongs. The tests then check the on-screen order before and after the sort tap, the player
 * after a tap, and the queue or started download service after the long-press menu. Order on
 * screen is judged by each text node's top edge in root coordinates.
 */
package app.library

import androidx.compose.ui.test.filter
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.runMainUntil
import java.time.LocalDateTime
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The library tab's Songs list (LibraryTabScreen → LibraryScreenHost over LibraryViewModel.items): the liked songs
 * of the database, newest liked first; the view-mode button shows them as a list, the sort button (date added → name) reorders them; a tap plays the song
 * through the player connection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LibrarySongsTest {
    /**
     * Both rules at order 0 are applied outside the compose rule at order 1, so they are in place
     * before any screen is driven.
     */
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    /**
     * The empty rule launches no activity: each test starts MainActivity through ActivityScenario,
     * and this rule only finds and drives its nodes.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * Reads the top edge of the first node carrying this text; first() throws when none is shown,
     * so callers check presence beforehand.
     */
    private fun top(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().first().boundsInRoot.top

    /**
     * True only when every title is shown and each lies strictly above the next. For example,
     * ("Bravo Tune", "Charlie Tune", "Alpha Tune") needs top(Bravo) < top(Charlie) and
     * top(Charlie) < top(Alpha). The && short-circuits, so top never runs on a missing title.
     */
    private fun shownInOrder(vararg titles: String) =
        titles.all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } &&
            titles.toList().zipWithNext().all { (a, b) -> top(a) < top(b) }

    /**
     * A getter, so each use reads the current test's application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    /** Three liked songs (liked oldest to newest: Alpha, Charlie, Bravo); the library tab's Songs list, as a list. */
    private fun openSongs() {
        // Takes the database from the app's generated component and casts it to AppDatabase, so
        // the test can insert rows directly.
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // One base time; song i is liked i minutes after it. That makes Alpha 0, Charlie +1 and
        // Bravo +2, so newest-first reads Bravo, Charlie, Alpha.
        val liked = LocalDateTime.now()
        // The worker thread is joined before any UI step, so all rows exist before the list is
        // opened.
        thread {
            // The artist is whitelisted and stored first; each song is then linked to it by a
            // SongArtistMap row at position 0.
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCsort", "Sort Artist", source = "test")))
            database.insert(ArtistEntity("UCsort", "Sort Artist"))
            // Liked oldest to newest: Alpha, Charlie, Bravo.
            listOf("Alpha Tune", "Charlie Tune", "Bravo Tune").forEachIndexed { i, title ->
                database.insert(SongEntity("sortSong$i", title, liked = true, likedDate = liked.plusMinutes(i.toLong())))
                database.insert(SongArtistMap("sortSong$i", "UCsort", 0))
            }
        }.join()
        // Waits for the Library label, then taps the first clickable node with it, because the
        // same text may also sit on nodes without a click action.
        rule.waitUntil(20_000) { rule.onAllNodesWithText(app.getString(R.string.library)).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(app.getString(R.string.library)).onFirstClickable().performClick()
        val songs = app.getString(R.string.songs)
        // The Songs entry must be both labelled and clickable; a plain text node with the same
        // label would not match.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(songs) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText(songs) and hasClickAction()).onFirstClickable().performClick()
        // The view-mode button turns the grid (the default; the setting outlives a test) into the list.
        rule.waitUntil(20_000) { listOf("GRID", "LIST").any { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        // Taps only when the button reads GRID, since a tap on LIST would toggle back to grid. The
        // following wait confirms list mode either way.
        if (rule.onAllNodesWithText("GRID").fetchSemanticsNodes().isNotEmpty()) rule.onAllNodesWithText("GRID").onFirstClickable().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("LIST").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun songsListSortsAndPlays() {
        // use closes the launched activity when the block ends, even if a wait inside it fails.
        ActivityScenario.launch(MainActivity::class.java).use {
            openSongs()
            // Newest liked first (date added, descending).
            rule.waitUntil(20_000) { shownInOrder("Bravo Tune", "Charlie Tune", "Alpha Tune") }
            // The sort button labelled CREATE_DATE switches to sorting by name; the expected
            // Charlie, Bravo, Alpha order shows that the direction stays descending.
            rule.onAllNodesWithText("CREATE_DATE").onFirstClickable().performClick()
            // By name, still descending.
            rule.waitUntil(20_000) { shownInOrder("Charlie Tune", "Bravo Tune", "Alpha Tune") }
            // Alpha Tune was inserted at index 0, so its id is sortSong0, and that is what the
            // player check below waits for.
            rule.onAllNodesWithText("Alpha Tune").onFirstClickable().performClick()
            runMainUntil(message = "the tapped song in the player") { musicService.service.player.currentMediaItem?.mediaId == "sortSong0" }
        }
    }

    @Test
    fun longPressMenuAddsTheSongToTheQueue() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openSongs()
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Alpha Tune").fetchSemanticsNodes().isNotEmpty() }
            // A long click opens the song's menu rather than playing it.
            rule.onAllNodesWithText("Alpha Tune").onFirst().performTouchInput { longClick() }
            val addToQueue = app.getString(R.string.add_to_queue)
            rule.waitUntil(20_000) { rule.onAllNodesWithText(addToQueue).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText(addToQueue).onFirst().performClick()
            runMainUntil(message = "the song in the queue") {
                val player = musicService.service.player
                // Requires the queue to hold exactly one item, and that item must be the
                // long-pressed song.
                player.mediaItemCount == 1 && player.getMediaItemAt(0).mediaId == "sortSong0"
            }
        }
    }

    @Test
    fun longPressMenuDownloadsTheSong() {
        ActivityScenario.launch(MainActivity::class.java).use {
            openSongs()
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Alpha Tune").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Alpha Tune").onFirst().performTouchInput { longClick() }
            // The menu's download entry (the code's StringActionRunnable) sends the song to the download service.
            val download = app.getString(R.string.download)
            rule.waitUntil(20_000) { rule.onAllNodesWithText(download).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText(download).onFirst().performClick()
            // Drains every service start Robolectric recorded; nextStartedService yields null once
            // none are left, which ends the sequence. The check therefore sees all starts, not
            // only the latest.
            val started = generateSequence { shadowOf(app).nextStartedService }.toList()
            // Passes when any recorded start is an add-download intent whose DownloadRequest id is
            // Alpha's sortSong0.
            assertTrue(started.any {
                it.action == DownloadService.ACTION_ADD_DOWNLOAD &&
                    it.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)?.id == "sortSong0"
            })
        }
    }

    /**
     * Keeps only nodes with a click action and takes the first; it fails when none of the matches
     * is clickable.
     */
    private fun androidx.compose.ui.test.SemanticsNodeInteractionCollection.onFirstClickable() =
        filter(hasClickAction()).onFirst()
}
