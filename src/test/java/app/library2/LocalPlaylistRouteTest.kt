package app.library2

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import java.time.LocalDateTime
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.db.entities.PlaylistEntity
import app.db.entities.PlaylistSongMap
import app.db.entities.SongEntity
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.releaseService
import com.talvito.ellavan.playback.runMainUntil
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
 * The route "local_playlist/{playlistId}" (LocalPlaylistScreen over LibraryStatusViewModel) lists a library playlist's
 * songs in its order; a long press selects a song and the selection's remove button takes it out of the playlist in
 * the database; a tap on a row plays the playlist from it. Opened from the library, its own top bar shows (the
 * window's hides) and takes touches: the edit menu renames and deletes the playlist, the reorder button moves a song.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LocalPlaylistRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    private lateinit var controller: ServiceController<MusicService>
    private lateinit var database: AppDatabase

    @get:Rule(order = 1)
    val service = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<App>()
            database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
            thread {
                database.insert(PlaylistEntity("LProadTrip", "Road Trip", bookmarkedAt = LocalDateTime.now()))
                listOf("Dune Road", "Salt Flats", "Last Exit").forEachIndexed { i, title ->
                    database.insert(SongEntity("roadSong$i", title, duration = 200))
                    database.insert(PlaylistSongMap(playlistId = "LProadTrip", songId = "roadSong$i", position = i))
                }
            }.join()
            controller = Robolectric.buildService(MusicService::class.java).create()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), controller.get().binder)
        }
    }

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun tearDown() = releaseService(controller)

    private fun mapsOfPlaylist(): List<String> {
        var ids = emptyList<String>()
        thread { ids = database.playlistSongMaps("LProadTrip", 0).sortedBy { it.position }.map { it.songId } }.join()
        return ids
    }

    private fun playlistName(): String? {
        var name: String? = null
        thread { name = runBlocking { database.playlist("LProadTrip").first() }?.playlist?.name }.join()
        return name
    }

    private val shuffle get() = rule.activity.getString(R.string.shuffle)

    /** Opens the playlist by its link, as the library's playlist items do, and waits for its head. */
    private fun openPlaylist() {
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://local_playlist/LProadTrip"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitUntil(20_000) { rule.onAllNodesWithText(shuffle).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The top bar's edit button, then its menu's [entry] (a string id), by touch. */
    private fun editMenu(entry: Int) {
        rule.onNodeWithContentDescription(rule.activity.getString(R.string.edit)).performClick()
        val text = hasText(rule.activity.getString(entry)) and hasClickAction()
        rule.waitUntil(10_000) { rule.onAllNodes(text).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(text).onFirst().performClick()
    }

    @Test
    fun localPlaylistRouteListsRemovesAndPlays() {
        openPlaylist()
        // The list composes only what the window shows: scroll to the rows.
        val list = rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText(shuffle)))
        list.performScrollToNode(hasText("Salt Flats"))
        // A long press selects the row; the selection's remove button takes it out of the playlist.
        // Rows may lie under the tabs, which take a touch there: their actions are what a touch on them runs.
        rule.onAllNodesWithText("Salt Flats").onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
        rule.onNodeWithContentDescription(rule.activity.getString(R.string.remove_from_playlist)).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { mapsOfPlaylist() == listOf("roadSong0", "roadSong2") }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Salt Flats").fetchSemanticsNodes().isEmpty() }
        list.performScrollToNode(hasText("Last Exit"))
        rule.onAllNodesWithText("Last Exit").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        runMainUntil(message = "the tapped song in the player") { controller.get().player.currentMediaItem?.mediaId == "roadSong2" }
    }

    /**
     * From the start, by touch: Library, Playlists, the playlist. Its own top bar shows (the main one hides) and takes
     * the touches: reorder moves a song down, the edit menu refuses a blank name, renames the playlist, deletes it.
     */
    @Test
    // Tall, for the library's rows; at w411dp a dialog's window keeps remeasuring under Robolectric and never idles.
    @Config(qualifiers = "w320dp-h1400dp")
    fun ownTopBarReordersRenamesAndDeletesByTouch() {
        val ctx = rule.activity
        val libraryTab = hasText(ctx.getString(R.string.library)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        rule.waitUntil(20_000) { rule.onAllNodes(libraryTab).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(libraryTab).performClick()
        val chip = hasText(ctx.getString(R.string.playlists)) and hasClickAction()
        rule.waitUntil(20_000) { rule.onAllNodes(chip).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(chip).onFirst().performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(hasText("Road Trip") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Road Trip") and hasClickAction()).performScrollTo().performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText(shuffle).fetchSemanticsNodes().isNotEmpty() }
        rule.waitForIdle()
        rule.onAllNodesWithText(ctx.getString(R.string.app_name)).assertCountEquals(0)
        // The reorder button stands just before the edit button in the page's bar.
        val edit = ctx.getString(R.string.edit)
        val editLeft = rule.onNodeWithContentDescription(edit).fetchSemanticsNode().boundsInRoot.left
        val barButtons = rule.onAllNodes(hasClickAction() and hasAnySibling(hasContentDescription(edit)))
        val lefts = barButtons.fetchSemanticsNodes().map { it.boundsInRoot.left }
        barButtons[lefts.indices.filter { lefts[it] < editLeft }.maxBy { lefts[it] }].performClick()
        // The first row's buttons: up (disabled there) and down.
        val up = hasClickAction() and isNotEnabled() and hasAnyAncestor(hasText("Dune Road"))
        rule.waitUntil(10_000) { rule.onAllNodes(up).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasClickAction() and isEnabled() and hasAnyAncestor(hasText("Dune Road"))).onFirst().performClick()
        rule.waitUntil(10_000) { mapsOfPlaylist() == listOf("roadSong1", "roadSong0", "roadSong2") }
        // Rename: OK stays disabled for a blank name.
        editMenu(R.string.edit)
        rule.waitUntil(10_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        val ok = hasText(ctx.getString(android.R.string.ok)) and hasClickAction()
        rule.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("  ")
        rule.onAllNodes(ok).onLast().assertIsNotEnabled()
        rule.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Night Drive")
        rule.onAllNodes(ok).onLast().performClick()
        rule.waitUntil(10_000) { playlistName() == "Night Drive" && rule.onAllNodesWithText("Night Drive").fetchSemanticsNodes().isNotEmpty() }
        editMenu(R.string.delete)
        rule.waitUntil(10_000) { playlistName() == null && mapsOfPlaylist().isEmpty() }
    }
}
