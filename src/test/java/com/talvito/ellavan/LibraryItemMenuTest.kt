package com.talvito.ellavan

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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

/**
 * In the started app, a long press on a library song (a quick pick of the home tab) opens its menu with the library
 * entries; "Add to playlist" opens the playlist dialog, which reads the window's LocalDatabase (its saved, editable
 * playlists), and picking a playlist stores the song in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LibraryItemMenuTest {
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
        thread {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCmenu", "Menu Artist", source = "test")))
            database.insert(ArtistEntity("UCmenu", "Menu Artist"))
            database.insert(SongEntity("menuSong1", "Menu Test Song", inLibrary = LocalDateTime.now()))
            database.insert(SongArtistMap("menuSong1", "UCmenu", 0))
            database.insert(PlaylistEntity(id = "LProad", name = "Road Mix", bookmarkedAt = LocalDateTime.now()))
        }.join()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Menu Test Song").fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodesWithText("Menu Test Song")[0].performTouchInput { longClick() }
            rule.onNodeWithText(app.getString(R.string.add_to_playlist)).performClick()
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Road Mix").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText("Road Mix").performClick()
            rule.waitUntil(10_000) {
                var ids = emptyList<String>()
                thread { ids = database.playlistSongMaps("LProad", 0).map { it.songId } }.join()
                ids == listOf("menuSong1")
            }
        }
    }
}
