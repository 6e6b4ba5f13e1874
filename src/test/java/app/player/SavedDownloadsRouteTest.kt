package app.player

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import app.status.StatusDownload
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.RoomInvalidationServiceRule
import java.time.LocalDateTime
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The library's videos and status cards' routes: `downloaded_videos` lists a downloaded video of the app's database;
 * `status_downloads` lists the statuses in the app's saved-statuses store, and a long press then delete removes one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SavedDownloadsRouteTest {
    /**
     * JUnit applies lower orders further out, so the compose rule (order 2) runs inside the other
     * two rules.
     */
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 1)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 2)
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * This is a getter, so every access casts `generatedComponent()` again; it throws
     * ClassCastException if the component is not an AppComponent.
     */
    private val component get() = app.generatedComponent() as AppComponent

    @Test
    fun downloadedVideosRouteListsTheDownloadedVideo() {
        val database = component.databaseProvider.get() as AppDatabase
        // The inserts run on a separate thread and `join` blocks until they finish, so all four
        // rows exist before the activity launches.
        thread {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCvid", "Video Artist", source = "test")))
            database.insert(ArtistEntity("UCvid", "Video Artist"))
            database.insert(SongEntity("vid1", "Downloaded Test Video", duration = 240, dateDownload = LocalDateTime.now(), isDownloaded = true, isVideo = true))
            // Position 0 makes the video artist the song's first artist.
            database.insert(SongArtistMap("vid1", "UCvid", 0))
        }.join()
        // The 20 s limit allows for the app's start plus the query that fills the list.
        open("downloaded_videos") { rule.waitUntil(20_000) { shown("Downloaded Test Video") } }
    }

    @Test
    fun statusDownloadsRouteListsAndDeletesSavedStatuses() {
        val store = component.prefsStoreProvider.get()
        // The two statuses have distinct ids, creators and savedAt values, so the deletion can be
        // checked by id in the store and by text on screen.
        store.add(saved("s1", "cr_a", "Nova Lantern", "Morning words", savedAt = 1_000))
        store.add(saved("s2", "cr_b", "Quiet Harbor", "Evening words", savedAt = 2_000))
        open("status_downloads") {
            rule.waitUntil(20_000) { shown("Morning words") && shown("Evening words") }
            rule.onNodeWithText("Morning words").performTouchInput { longClick() }
            rule.onNodeWithContentDescription("Delete").performClick()
            // The test first waits for the store to hold only `s2` and then for the screen to drop
            // the text, so a store change and a redraw are both required.
            rule.waitUntil(10_000) { store.statusState.value.map { it.id } == listOf("s2") }
            rule.waitUntil(10_000) { !shown("Morning words") }
        }
        // This runs after `use` has closed the scenario, so it checks what the store kept and not
        // what was drawn.
        assertEquals(listOf("Evening words"), store.statusState.value.map { it.textBody })
    }

    /** Starts the app, follows `ellavan://<route>` and runs [check] while the window shows. */
    private fun open(route: String, check: () -> Unit) {
        // `use` closes the scenario when `check` returns or throws.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://$route"))
            // `callActivityOnNewIntent` delivers the link to the running activity as a new intent
            // instead of starting a second activity.
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
            check()
        }
    }

    /**
     * The result is true when at least one node carries the text, so duplicate matches do not fail
     * it, unlike `onNodeWithText`.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}

/** A saved text status of [name]'s (StatusRoutesTest's too). */
internal fun saved(id: String, creatorId: String, name: String, text: String, savedAt: Long) = StatusDownload(
    id = id, kind = "text", creatorId = creatorId, creatorName = name, creatorAvatar = null,
    postedAt = "2025-01-10T12:00:00+00:00", caption = null, textBody = text,
    mediaUri = "content://media/external/images/media/$savedAt", savedAt = savedAt,
)
