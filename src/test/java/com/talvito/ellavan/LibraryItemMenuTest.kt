/*
 * Launches MainActivity over a database seeded on a worker thread, opens long-press menus, and
 * checks the effect of a menu entry in the database or in the player's queue. The library-song
 * test waits for its song on the home tab. The catalog tests go through longPressResult, which
 * opens the search tab, submits a query, optionally taps a result filter chip and long presses the
 * first match under the searchResults tag. Database access runs on joined background threads,
 * before launch and inside waitUntil polls through read.
 */
package com.talvito.ellavan

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.PlaylistEntity
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import java.time.LocalDateTime
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * In the started app, a long press on a library song (a quick pick of the home tab) opens its menu with the library
 * entries; "Add to playlist" opens the playlist dialog, which reads the window's LocalDatabase (its saved, editable
 * playlists), and picking a playlist stores the song in it. A long press on a catalog song, album, artist or playlist
 * of the search results opens the code's song sheet (SongScreens) or menu (MediaMenus), whose entries act.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LibraryItemMenuTest {
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    // MainActivity binds MusicService for its player connection; its tree shows once the service is bound.
    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun longPressOnALibrarySongAddsItToAPlaylist() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // All rows are written and joined before launch, so the home and the playlist dialog find
        // them when they load.
        thread {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCmenu", "Menu Artist", source = "test")))
            database.insert(ArtistEntity("UCmenu", "Menu Artist"))
            database.insert(SongEntity("menuSong1", "Menu Test Song", inLibrary = LocalDateTime.now()))
            database.insert(SongArtistMap("menuSong1", "UCmenu", 0))
            // The playlist has a bookmarkedAt time and the id LProad that the check below reads
            // back.
            database.insert(PlaylistEntity(id = "LProad", name = "Road Mix", bookmarkedAt = LocalDateTime.now()))
        }.join()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Menu Test Song").fetchSemanticsNodes().isNotEmpty() }
            // [0] takes the first node with the title; longClick goes through injected touch input
            // to open the menu.
            rule.onAllNodesWithText("Menu Test Song")[0].performTouchInput { longClick() }
            rule.onNodeWithText(app.getString(R.string.add_to_playlist)).performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Road Mix").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Road Mix").performClick()
            // Each poll reads playlistSongMaps on a new thread and joins it before comparing.
            rule.waitUntil(10_000) {
                var ids = emptyList<String>()
                thread { ids = database.playlistSongMaps("LProad", 0).map { it.songId } }.join()
                // The list must equal exactly menuSong1, so a second copy in the playlist would
                // keep the wait failing until it times out.
                ids == listOf("menuSong1")
            }
        }
    }

    /**
     * Getters, so each use reads the context and the database provider again; the later tests use
     * these instead of locals.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()
    private val database get() = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase

    /** The search tab, [query] typed and sent, then the result showing [text] (among the [chip] kind's) long pressed. */
    private fun longPressResult(query: String, text: String, chip: Int? = null) {
        // isSelectable narrows the match to a selectable node with the search label.
        val search = hasText(app.getString(R.string.search)) and isSelectable()
        rule.waitUntil(20_000) { rule.onAllNodes(search).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(search).performClick()
        // The query field is found as the node with a set-text action.
        rule.waitUntil(20_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // It is clicked first, then filled, then its IME action is sent to submit the query.
        rule.onNode(hasSetTextAction()).performClick()
        rule.onNode(hasSetTextAction()).performTextInput(query)
        rule.onNode(hasSetTextAction()).performImeAction()
        // The filter chip is only tapped once the searchResults tag exists.
        rule.waitUntil(20_000) { rule.onAllNodes(hasTestTag("searchResults")).fetchSemanticsNodes().isNotEmpty() }
        // No wait precedes this tap: the results are already shown.
        if (chip != null) rule.onNode(hasText(app.getString(chip)) and hasClickAction()).performClick()
        val result = hasText(text) and hasAnyAncestor(hasTestTag("searchResults"))
        rule.waitUntil(20_000) { rule.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
        // Several results may match; the first one is long pressed.
        rule.onAllNodes(result)[0].performTouchInput { longClick() }
    }

    /**
     * Runs block on a new thread and joins it, keeping Room work off the main thread; a null
     * result passes through the cast, and callers compare it with ==.
     */
    private fun <T> read(block: () -> T): T { var value: T? = null; thread { value = block() }.join(); return value as T }

    @Test
    fun longPressOnACatalogSongOpensItsSheetWhoseEntriesAct() {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            longPressResult("copper", "Copper Leaves")
            // Play next is only checked to exist; the test acts on Liked and Add to queue.
            rule.onNodeWithText(app.getString(R.string.play_next)).assertExists()
            rule.onNodeWithText(app.getString(R.string.liked)).performClick()
            // The safe call yields null while the song row is missing, which fails == true and
            // keeps polling.
            rule.waitUntil(10_000) { read { database.getSongById("copperLvs01")?.song?.liked } == true }
            rule.onNodeWithText(app.getString(R.string.add_to_queue)).performClick()
            rule.waitUntil(10_000) {
                var ids = emptyList<String>()
                // The queue's media ids are read on the main thread; a null connection gives an
                // empty list.
                scenario.onActivity { a -> ids = a.playerConnection.value?.player?.let { p -> List(p.mediaItemCount) { p.getMediaItemAt(it).mediaId } }.orEmpty() }
                // Exactly one queued item is expected, so the queue must hold copperLvs01 alone.
                ids == listOf("copperLvs01")
            }
        }
    }

    @Test
    fun longPressOnACatalogAlbumOpensItsMenuWhoseEntriesAct() {
        // The album (of a whitelisted artist) is not in the library: the menu stores it with its songs as it opens.
        thread {
            // Both rows are written before launch; the playlist LProad is the target of the add
            // below.
            database.insert(PlaylistEntity(id = "LProad", name = "Road Mix", bookmarkedAt = LocalDateTime.now()))
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCquietOrchardsStandIn01", "The Quiet Orchards", source = "test")))
        }.join()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The album is matched by its subtitle text after switching to the albums filter.
            longPressResult("orchard", "The Quiet Orchards • 2019", R.string.filter_albums)
            // wintrApple1 appearing in the database shows the album's songs were stored when the
            // menu opened.
            rule.waitUntil(10_000) { read { database.getSongById("wintrApple1") } != null }
            rule.onNodeWithText(app.getString(R.string.add_to_playlist)).performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Road Mix").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Road Mix").performClick()
            var ids = emptyList<String>()
            // runCatching swallows the timeout, so the assertion below reports the last ids read;
            // sorting makes the comparison independent of insertion order.
            runCatching { rule.waitUntil(10_000) { ids = read { database.playlistSongMaps("LProad", 0).map { it.songId }.sorted() }; ids.size == 3 } }
            // All three of the album's songs must be in the playlist.
            org.junit.Assert.assertEquals(listOf("copperLvs01", "orchardRd01", "wintrApple1"), ids)
        }
    }

    @Test
    fun longPressOnACatalogArtistOrPlaylistOpensItsMenu() {
        thread {
            // LPquiet receives the playlist's songs in the last step.
            database.insert(PlaylistEntity(id = "LPquiet", name = "Quiet Mix", bookmarkedAt = LocalDateTime.now()))
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCquietOrchardsStandIn01", "The Quiet Orchards", source = "test")))
        }.join()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The artist's menu: "Report" opens the report dialog (its reasons).
            longPressResult("quiet", "The Quiet Orchards", R.string.filter_artists)
            rule.onNodeWithText(app.getString(R.string.report)).performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText(app.getString(R.string.report_reason_other)).fetchSemanticsNodes().isNotEmpty() }
            // Two back presses are sent before the playlists filter chip is tapped on the search
            // results.
            androidx.test.espresso.Espresso.pressBack()
            androidx.test.espresso.Espresso.pressBack()
            // The playlist's menu: "Remove download" asks to confirm, naming the playlist.
            rule.onNode(hasText(app.getString(R.string.filter_playlists)) and hasClickAction()).performClick()
            val result = hasText("Quiet Morning") and hasAnyAncestor(hasTestTag("searchResults"))
            rule.waitUntil(20_000) { rule.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
            // onNode requires exactly one match here, unlike the [0] lookups elsewhere.
            rule.onNode(result).performTouchInput { longClick() }
            rule.onNodeWithText(app.getString(R.string.remove_download)).performClick()
            // Three or more nodes with the playlist's name are taken as the confirmation showing,
            // since it adds its own mention to those already on screen.
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Quiet Morning").fetchSemanticsNodes().size >= 3 }
            // "Add to playlist" adds the playlist's songs (of the whitelisted artists), which the library did not hold.
            rule.onNodeWithText(app.getString(android.R.string.cancel)).performClick()
            // After Cancel, the playlist's menu is still showing and its Add to playlist entry is
            // tapped.
            rule.onNodeWithText(app.getString(R.string.add_to_playlist)).performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Quiet Mix").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Quiet Mix").performClick()
            // This comparison is unsorted: the maps must come back as orchardRd01 then
            // wintrApple1.
            rule.waitUntil(10_000) { read { database.playlistSongMaps("LPquiet", 0).map { it.songId } } == listOf("orchardRd01", "wintrApple1") }
        }
    }
}
