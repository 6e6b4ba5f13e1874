/*
 * Drives MainActivity through Compose semantics to create playlists two ways and checks each
 * result twice: in the app's database, read on a worker thread through read and stored, and on
 * screen under Library, Playlists through openLibraryPlaylists and showsListed. Every wait the
 * tests make goes through rule.waitUntil with a 30 second limit, so a screen that never appears
 * fails by timeout. The first test reaches the song by searching; the second starts from the
 * library tab.
 */
package app.library

import app.core4.searchFromTheTab
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import app.database.migration.AppDatabase
import app.prefs.PlaylistSortType
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The code's "Create playlist" rows (LibraryDialogContent kinds 10 and 11) from a plain start, by touch: heading the
 * add-to-playlist dialog, its new playlist holds the song being added; in the library's playlist list, it makes an
 * empty playlist (a blank name is refused). Either way the playlist is listed under Library, Playlists.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class CreatePlaylistTest {
    /**
     * Order 0 rules wrap the order 1 compose rule, so the invalidation service, the music service
     * binding and the server are up before the activity launches and torn down after it closes.
     */
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Resolved through the running activity, so matchers use the text the screen shows.
     */
    private fun text(id: Int) = rule.activity.getString(id)

    /**
     * Waits up to 30 seconds for at least one matching node; it only waits, and callers then look
     * the node up themselves.
     */
    private fun waitFor(matcher: SemanticsMatcher) =
        rule.waitUntil(30_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }

    /** The bottom tab [label]. */
    private fun openTab(label: Int) {
        // Requiring the Tab role keeps the label from matching the same text elsewhere on screen.
        val tab = hasText(text(label)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        waitFor(tab)
        rule.onNode(tab).performClick()
    }

    private fun openLibraryPlaylists() {
        openTab(R.string.library)
        // The chip text can sit on more than one clickable node, so the first is taken.
        val chip = hasText(text(R.string.playlists)) and hasClickAction()
        waitFor(chip)
        rule.onAllNodes(chip).onFirst().performClick()
    }

    /** The library's playlist list, swiped up by touch until the playlist [name] shows with its song count [count]. */
    private fun showsListed(name: String, count: Int) {
        // All three must hold on one node, so the name and its count must share one clickable
        // entry; for example "Night Drive" with "1".
        val entry = hasText(name) and hasText("$count") and hasClickAction()
        // Any node with a vertical scroll range; the first one is taken as the list to swipe.
        val list = SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        // The create row belongs to the playlist list, so its presence means the list is on
        // screen.
        waitFor(hasText(text(R.string.create_playlist)))
        // At most four swipes, each only while the entry is still absent, so a visible entry is
        // not scrolled away; found or not, waitFor then gives it another 30 seconds.
        repeat(4) {
            if (rule.onAllNodes(entry).fetchSemanticsNodes().isEmpty()) {
                rule.onAllNodes(list).onFirst().performTouchInput { swipeUp(startY = height * 0.7f, endY = height * 0.2f) }
            }
        }
        waitFor(entry)
    }

    /** Reads the app's database off the main thread (Room refuses it there). */
    private fun <T> read(block: AppDatabase.() -> T): T {
        val database = rule.activity.database
        var value: T? = null
        // The block runs on a new thread and join waits for it, so value is set before the cast.
        thread { value = database.block() }.join()
        return value as T
    }

    /** The playlist named [name] as the library stores it, once there. */
    private fun stored(name: String) =
        read { runBlocking { playlists(PlaylistSortType.CREATE_DATE, false).first() }.firstOrNull { it.playlist.name == name } }

    /**
     * The song reaches the new playlist by way of search, its menu and the add-to-playlist dialog.
     */
    @Test
    fun addToPlaylistsCreateRowMakesAPlaylistOfTheSong() {
        rule.searchFromTheTab("north")
        waitFor(hasTestTag("searchResults"))
        // The songs filter chip narrows the results before waiting for the song row.
        rule.onNode(hasText(text(R.string.filter_songs)) and hasClickAction()).performClick()
        // Limited to the results subtree, so the search text or other nodes with the same title do
        // not match.
        val song = hasText("Northbound") and hasAnyAncestor(hasTestTag("searchResults"))
        waitFor(song)
        // A long press, done as touch input, opens the song's menu with its add to playlist entry.
        rule.onAllNodes(song).onFirst().performTouchInput { longClick() }
        rule.onNodeWithText(text(R.string.add_to_playlist)).performClick()
        waitFor(hasText(text(R.string.create_playlist)) and hasClickAction())
        // The create row in the add-to-playlist dialog opens the name dialog.
        rule.onNode(hasText(text(R.string.create_playlist)) and hasClickAction()).performClick()
        // The field inside a dialog, since other editable fields such as the search box may still
        // be in the tree.
        val field = hasSetTextAction() and hasAnyAncestor(isDialog())
        waitFor(field)
        rule.onNode(field).performTextInput("Night Drive")
        rule.onNodeWithText(text(android.R.string.ok)).performClick()

        // songCount reaching 1 shows the song went in with the new playlist, not only the playlist
        // row.
        rule.waitUntil(30_000) { stored("Night Drive")?.songCount == 1 }
        val id = stored("Night Drive")!!.playlist.id
        // The stored rows for the playlist hold exactly this one song id.
        assertEquals(listOf("northbound1"), read { playlistSongMaps(id, 0).map { it.songId } })
        androidx.test.espresso.Espresso.pressBack()
        openLibraryPlaylists()
        showsListed("Night Drive", 1)
    }

    @Test
    fun libraryPlaylistsCreateRowMakesAnEmptyPlaylist() {
        openLibraryPlaylists()
        // Here the create row is reached from the library's playlist list, with no song behind it.
        waitFor(hasText(text(R.string.create_playlist)) and hasClickAction())
        rule.onNode(hasText(text(R.string.create_playlist)) and hasClickAction()).performClick()
        waitFor(hasSetTextAction())
        // A blank name is refused: OK stays disabled.
        rule.onNode(hasSetTextAction()).performTextInput("   ")
        // Spaces alone count as blank, so OK must stay disabled while the field holds only them.
        rule.onNodeWithText(text(android.R.string.ok)).assertIsNotEnabled()
        // Replacing, not appending, so the field holds just the new name.
        rule.onNode(hasSetTextAction()).performTextReplacement("Empty Mix")
        rule.onNodeWithText(text(android.R.string.ok)).performClick()

        rule.waitUntil(30_000) { stored("Empty Mix") != null }
        // Stored, but with no songs.
        assertEquals(0, stored("Empty Mix")!!.songCount)
        // Count 0 must show beside the name in the list.
        showsListed("Empty Mix", 0)
    }
}
