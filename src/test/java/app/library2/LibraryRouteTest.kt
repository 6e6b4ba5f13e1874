package app.library2

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import com.talvito.ellavan.R
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.RoomInvalidationServiceRule
import java.time.LocalDateTime
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The library tab of the started app (route "library", LibraryScreen): a downloaded song of a whitelisted artist put in
 * the app's database before the window starts is counted on the library's Music card (the library lists only songs of
 * whitelisted artists).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class LibraryRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    // MainActivity binds MusicService for its player connection; its tree shows once the service is bound.
    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun libraryTabCountsTheDownloadedSongs() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // Room refuses the main thread.
        thread {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UClib", "Library Artist", source = "test")))
            database.insert(ArtistEntity("UClib", "Library Artist"))
            database.insert(SongEntity("libSong1", "Library Test Song", dateDownload = LocalDateTime.now(), isDownloaded = true))
            database.insert(SongArtistMap("libSong1", "UClib", 0))
        }.join()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.onNodeWithText(app.getString(R.string.library)).performClick()
            val songs = app.resources.getQuantityString(R.plurals.n_song, 1, 1)
            rule.waitUntil(20_000) { rule.onAllNodesWithText(songs).fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithText(app.getString(R.string.music)).assertExists()
        }
    }
}
