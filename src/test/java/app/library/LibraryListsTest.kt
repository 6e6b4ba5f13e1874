/*
 * Seeds the app's database and settings, then launches MainActivity and checks the library tab's
 * album, artist and playlist lists through Compose semantics. Rows go in through insert, which
 * uses the database from the app's component on a worker thread, and settings through
 * playlistSettings; both run before ActivityScenario.launch, since the compose rule starts no
 * activity itself. openChip reaches a list, sortAndOpen checks both orders by comparing node
 * positions and then opens an item, and the other tests open an item's page, menu or an auto
 * playlist. clearSettings resets the settings store after every test.
 */
package app.library

import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.preferences.core.edit
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTouchInput
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.DownloadService
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.artist.dataStore
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.settings.LibraryViewTypeKey
import app.settings.ShowCachedPlaylistKey
import app.settings.ShowDownloadedPlaylistKey
import app.settings.ShowLikedPlaylistKey
import app.settings.ShowTopPlaylistKey
import app.db.entities.AlbumArtistMap
import app.db.entities.AlbumEntity
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.Event
import app.db.entities.PlaylistEntity
import app.db.entities.PlaylistSongMap
import app.db.entities.SongAlbumMap
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import java.time.LocalDateTime
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The library tab's albums, artists and playlists (LibraryTabScreen's chips → LibraryLists' hosts): each lists the
 * library's items newest first, the sort button (date added → name) reorders them, a tap opens the item's page.
 * Each list's items: "Bravo" added before "Alpha", so the two orders differ. The playlists are the code's
 * PlaylistListContent: the auto playlists (liked, downloaded, top, cached) as the settings show them, then the library's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LibraryListsTest {
    /** The catalog the artist page loads from. */
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    /**
     * Order 0 rules are outside the order 1 compose rule, so the services and server run for as
     * long as the activity is up.
     */
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    /**
     * Starts no activity: it attaches to whichever activity a test launches once its data is in
     * place.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * A getter, so each use looks up the application anew.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    private fun insert(block: AppDatabase.() -> Unit) {
        // The database as the app's component provides it, so the launched activity reads these
        // rows.
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // Runs the block on a new thread and joins it, keeping database calls off the test's main
        // thread and done before the activity launches.
        thread { database.block() }.join()
    }

    /** The settings store outlives a test in this JVM: each test starts from the defaults. */
    @After
    fun clearSettings() {
        // Clears every key, not only those playlistSettings writes.
        runBlocking { app.dataStore.edit { it.clear() } }
    }

    /** The playlists as a list ([list]) or the grid (the library's default), the auto playlists shown or not. */
    private fun playlistSettings(list: Boolean, autoPlaylists: Boolean) = runBlocking {
        app.dataStore.edit { prefs ->
            prefs[LibraryViewTypeKey] = if (list) "LIST" else "GRID"
            // The four auto playlist switches are set together, all on or all off.
            listOf(ShowLikedPlaylistKey, ShowDownloadedPlaylistKey, ShowTopPlaylistKey, ShowCachedPlaylistKey).forEach { prefs[it] = autoPlaylists }
        }
    }

    /**
     * Top edge, in root coordinates, of the first node showing [text]; a smaller value is higher
     * on screen.
     */
    private fun top(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().first().boundsInRoot.top

    /**
     * True only when every title is shown and each lies above the next; for example ("Alpha
     * Record", "Bravo Record") holds when Alpha's top is 100 and Bravo's 180. The presence check
     * comes first, so top never runs on a missing node.
     */
    private fun shownInOrder(vararg titles: String) =
        titles.all { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } &&
            titles.toList().zipWithNext().all { (a, b) -> top(a) < top(b) }

    private fun click(text: String) {
        // Waits for a clickable node with [text], then fires its click action through semantics
        // rather than a touch, taking the first when several match.
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(hasText(text) and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
    }

    /** Opens the library tab's list under the chip [chip]. */
    private fun openChip(chip: Int) {
        // Waits for the library label; filtering for clickable picks the tab out of other nodes
        // with that text.
        rule.waitUntil(20_000) { rule.onAllNodesWithText(app.getString(R.string.library)).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(app.getString(R.string.library)).filter(hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
        // The chips stand above the cards once the library tab shows.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(app.getString(R.string.songs)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        click(app.getString(chip))
    }

    /** Opens the library tab's list under the chip [chip], checks its orders, and taps "Alpha [suffix]". */
    private fun sortAndOpen(chip: Int, suffix: String) {
        // Each list's rows were added Bravo first, then Alpha, so Alpha is the newer.
        openChip(chip)
        // Date added, newest first; then by name, still descending.
        rule.waitUntil(20_000) { shownInOrder("Alpha $suffix", "Bravo $suffix") }
        // The sort button shows its current order as the raw text CREATE_DATE; tapping it switches
        // the order.
        click("CREATE_DATE")
        // By name, descending, Bravo now comes above Alpha.
        rule.waitUntil(20_000) { shownInOrder("Bravo $suffix", "Alpha $suffix") }
        click("Alpha $suffix")
        // The sort button, now reading NAME, leaves the tree once the tapped item's page has
        // replaced the list.
        rule.waitUntil(20_000) { rule.onAllNodesWithText("NAME").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun albumsListSortsAndOpensTheAlbum() {
        // Bravo is inserted first, so Alpha's inLibrary time is the later one.
        insert {
            // Each artist goes into the whitelist table as well as the artist table.
            insertFilterItems(listOf(ArtistWhitelistEntity("UClist", "List Artist", source = "test")))
            insert(ArtistEntity("UClist", "List Artist"))
            listOf("Bravo", "Alpha").forEachIndexed { i, name ->
                insert(AlbumEntity("MPlist$i", title = "$name Record", songCount = 1, duration = 200))
                insert(AlbumArtistMap("MPlist$i", "UClist", 0))
                insert(SongEntity("listSong$i", "$name Song", albumId = "MPlist$i", inLibrary = LocalDateTime.now()))
            }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            sortAndOpen(R.string.albums, "Record")
            // The album page shows one of these two labels, depending on whether the album is in
            // the library; either one means the page opened.
            val marks = listOf(R.string.add_to_library, R.string.remove_from_library).map { app.getString(it) }
            rule.waitUntil(30_000) { marks.any { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() } }
        }
    }

    @Test
    fun anAlbumsMenuDownloadsItsSongs() {
        insert {
            insertFilterItems(listOf(ArtistWhitelistEntity("UClist", "List Artist", source = "test")))
            insert(ArtistEntity("UClist", "List Artist"))
            insert(AlbumEntity("MPlist0", title = "Alpha Record", songCount = 1, duration = 200))
            insert(AlbumArtistMap("MPlist0", "UClist", 0))
            insert(SongEntity("listSong0", "Alpha Song", albumId = "MPlist0", inLibrary = LocalDateTime.now()))
            // The song is linked to both its artist and its album through the map tables.
            insert(SongArtistMap("listSong0", "UClist", 0))
            insert(SongAlbumMap("listSong0", "MPlist0", 0))
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            openChip(R.string.albums)
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Alpha Record").fetchSemanticsNodes().isNotEmpty() }
            // The long press opens the album's menu.
            rule.onAllNodesWithText("Alpha Record").onFirst().performTouchInput { longClick() }
            // The album menu's download entry (shown once the album's songs load) sends each song to the download service.
            click(app.getString(R.string.download))
            // Drains every service start Robolectric recorded; nextStartedService gives null once
            // none remain, which ends the sequence.
            val started = generateSequence { shadowOf(app).nextStartedService }.toList()
            // At least one start must add a download whose request id is the song's id.
            org.junit.Assert.assertTrue(started.any {
                it.action == DownloadService.ACTION_ADD_DOWNLOAD &&
                    it.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)?.id == "listSong0"
            })
        }
    }

    @Test
    fun artistsListSortsAndOpensTheArtist() {
        // One timestamp for both rows, so their order comes only from the added minutes: Bravo at
        // now, Alpha a minute later and newest.
        val now = LocalDateTime.now()
        insert {
            // Alpha is the stand-in catalog's artist, whose page shows its catalog name.
            listOf("UCbravoSinger" to "Bravo", "UCquietOrchardsStandIn01" to "Alpha").forEachIndexed { i, (id, name) ->
                insertFilterItems(listOf(ArtistWhitelistEntity(id, "$name Singer", source = "test")))
                insert(ArtistEntity(id, "$name Singer", bookmarkedAt = now.plusMinutes(i.toLong())))
            }
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            sortAndOpen(R.string.artists, "Singer")
            // The artist page shows the catalog's name for this id, not the inserted one, so this
            // text means the page loaded from the catalog.
            rule.waitUntil(30_000) { rule.onAllNodesWithText("The Quiet Orchards").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun playlistsListSortsAndOpensThePlaylist() {
        insert {
            listOf("Bravo", "Alpha").forEach { name ->
                insert(PlaylistEntity("LP$name", "$name Mix", bookmarkedAt = LocalDateTime.now()))
            }
            // The playlist page shows its head (play, shuffle) over its songs.
            insert(SongEntity("mixSong", "Mix Song", duration = 200))
            // Only Alpha Mix gets a song; the map's other fields keep their defaults.
            insert(PlaylistSongMap(playlistId = "LPAlpha", songId = "mixSong"))
        }
        // Written before the launch, so the first screen already shows the list view with the auto
        // playlists kept out of the order check.
        playlistSettings(list = true, autoPlaylists = false)
        ActivityScenario.launch(MainActivity::class.java).use {
            sortAndOpen(R.string.playlists, "Mix")
            // The shuffle label shows once the playlist page has loaded.
            rule.waitUntil(20_000) { rule.onAllNodesWithText(app.getString(R.string.shuffle)).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun playlistsGridShowsTheLikedPlaylistAndItOpensTheLikedSongs() {
        insert {
            insertFilterItems(listOf(ArtistWhitelistEntity("UCliked", "Liked Artist", source = "test")))
            insert(ArtistEntity("UCliked", "Liked Artist"))
            // Liked, with a like date, and in the library: the song the liked auto playlist is
            // expected to list.
            insert(SongEntity("likedSong", "Morning Tide", liked = true, likedDate = LocalDateTime.now(), inLibrary = LocalDateTime.now()))
            insert(SongArtistMap("likedSong", "UCliked", 0))
        }
        // Grid view with the auto playlists on, so the liked tile is there to tap.
        playlistSettings(list = false, autoPlaylists = true)
        ActivityScenario.launch(MainActivity::class.java).use {
            openChip(R.string.playlists)
            click(app.getString(R.string.liked))
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Morning Tide").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun playlistsListShowsMyTopAndItOpensTheMostPlayed() {
        insert {
            insertFilterItems(listOf(ArtistWhitelistEntity("UCtop", "Top Artist", source = "test")))
            insert(ArtistEntity("UCtop", "Top Artist"))
            insert(SongEntity("topSong", "Harbour Lights"))
            insert(SongArtistMap("topSong", "UCtop", 0))
            // One play event an hour ago, for the only song.
            insert(Event(songId = "topSong", timestamp = LocalDateTime.now().minusHours(1), playTime = 180_000))
        }
        playlistSettings(list = true, autoPlaylists = true)
        ActivityScenario.launch(MainActivity::class.java).use {
            openChip(R.string.playlists)
            // The tile's label is the my_top string followed by " 50".
            click(app.getString(R.string.my_top) + " 50")
            rule.waitUntil(30_000) { rule.onAllNodesWithText("Harbour Lights").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun longPressOnAPlaylistOpensItsMenu() {
        insert { insert(PlaylistEntity("LPmenu", "Menu Mix", bookmarkedAt = LocalDateTime.now())) }
        playlistSettings(list = true, autoPlaylists = false)
        ActivityScenario.launch(MainActivity::class.java).use {
            openChip(R.string.playlists)
            rule.waitUntil(20_000) { rule.onAllNodes(hasText("Menu Mix") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            // A long-click semantics action opens the playlist's menu, recognised by its report
            // entry.
            rule.onAllNodes(hasText("Menu Mix") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnLongClick)
            rule.waitUntil(20_000) { rule.onAllNodesWithText(app.getString(R.string.report)).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
