package com.talvito.ellavan

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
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
 * The home tab of the started app shows HomeViewModel2's quick picks: a library song of a whitelisted artist, put in
 * the app's database before the window starts, is listed under "Quick picks".
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeTabTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    // MainActivity binds MusicService for its player connection; its tree shows once the service is bound.
    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun homeTabShowsQuickPicksFromTheDatabase() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // Room refuses the main thread.
        thread {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UChome", "Home Artist", source = "test")))
            database.insert(ArtistEntity("UChome", "Home Artist"))
            database.insert(SongEntity("homeSong1", "Home Test Song", inLibrary = LocalDateTime.now()))
            database.insert(SongArtistMap("homeSong1", "UChome", 0))
        }.join()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Home Test Song").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(app.getString(R.string.quick_picks)).assertExists()
        }
    }
}
