/*
 * Holds two tests. Each seeds one downloaded song by a whitelisted artist on a joined worker
 * thread and registers a created MusicService's binder for bind requests. Only then does it launch
 * MainActivity. The first test delivers the downloaded_content route as a VIEW intent and waits
 * for the song and its artist. The second goes through the library tab to the Videos card, finds
 * the title row's search button by position, types a query, and waits for the row to disappear.
 * Each test destroys its service after the activity closes.
 */
package app.library2

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import com.talvito.ellavan.R
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import java.time.LocalDateTime
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The route "downloaded_content" (DownloadsScreen) lists a downloaded song of the app's database, with its artist. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class DownloadsRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    /**
     * The empty rule leaves launching to ActivityScenario, which lets each test register the
     * service binder before the activity starts.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun downloadsRouteListsTheDownloadedSong() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // Room refuses the main thread.
        thread {
            // The downloads list shows songs of whitelisted artists only.
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCdl", "Downloads Artist", source = "test")))
            database.insert(ArtistEntity("UCdl", "Downloads Artist"))
            // The song carries isDownloaded and a download date but no liked or library flags.
            database.insert(SongEntity("dlSong1", "Downloaded Test Song", duration = 200, dateDownload = LocalDateTime.now(), isDownloaded = true))
            database.insert(SongArtistMap("dlSong1", "UCdl", 0))
        }.join()
        // The screen draws once the window holds its player connection: MainActivity binds MusicService, which
        // Robolectric answers only with a registered binder.
        val service = Robolectric.buildService(MusicService::class.java).create()
        // The binder is the one onBind returns for ACTION_BIND_LOCAL; it is registered under the
        // service's component so MainActivity's bind receives it.
        val binder = service.get().onBind(Intent(MusicService.ACTION_BIND_LOCAL))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), binder)
        // Launched only after the binder registration, so the activity's first bind is answered.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://downloaded_content"))
            // onActivity runs the block on the main thread with the live activity.
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Downloaded Test Song").fetchSemanticsNodes().isNotEmpty() }
            // Uses a shorter wait because the song row is already drawn; only the artist text is
            // still checked.
            rule.waitUntil(5_000) { rule.onAllNodesWithText("Downloads Artist").fetchSemanticsNodes().isNotEmpty() }
        }
        // Destroyed only after use has closed the activity that was bound to it.
        service.destroy()
    }

    /**
     * Library tab, Videos card: the downloads screen's title (LibraryHeaderContent kind 1) reads "Downloaded videos";
     * its search button turns it into the search field, whose query filters the list.
     */
    @Test
    fun videosCardTitleSearchesTheDownloads() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        thread {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCdv", "Video Artist", source = "test")))
            database.insert(ArtistEntity("UCdv", "Video Artist"))
            // isVideo is set, so the row belongs to the downloads the Videos card shows.
            database.insert(SongEntity("dlVid1", "Harbor Video", duration = 200, dateDownload = LocalDateTime.now(), isDownloaded = true, isVideo = true))
            database.insert(SongArtistMap("dlVid1", "UCdv", 0))
        }.join()
        val service = Robolectric.buildService(MusicService::class.java).create()
        val binder = service.get().onBind(Intent(MusicService.ACTION_BIND_LOCAL))
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), binder)
        ActivityScenario.launch(MainActivity::class.java).use {
            // onNodeWithText needs exactly one matching node, so this tap fails if the label
            // appears twice or not yet.
            rule.onNodeWithText(app.getString(R.string.library)).performClick()
            rule.waitUntil(20_000) { shown(app.getString(R.string.videos)) }
            rule.onNodeWithText(app.getString(R.string.videos)).performClick()
            rule.waitUntil(20_000) { shown("Harbor Video") && shown(app.getString(R.string.downloaded_videos)) }
            // The title's own search button: the one in the title's row (the window's top bar lies over it: no touch).
            val title = rule.onAllNodesWithText(app.getString(R.string.downloaded_videos)).fetchSemanticsNodes().minBy { it.boundsInRoot.top }.boundsInRoot
            val searches = rule.onAllNodesWithContentDescription(app.getString(R.string.search))
            // Picks the first search button whose vertical centre lies within the title's
            // top..bottom, skipping search icons elsewhere. It sends OnClick as a semantics action
            // rather than a touch. If none matches, indexOfFirst gives -1 and the lookup fails.
            searches[searches.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in title.top..title.bottom }].performSemanticsAction(SemanticsActions.OnClick)
            // The search field is recognised as the node that offers a SetText action.
            rule.waitUntil(5_000) { rule.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(hasSetTextAction()).performTextInput("nomatch")
            // The query nomatch fits no title, so the wait passes once the filter hides Harbor
            // Video.
            rule.waitUntil(5_000) { !shown("Harbor Video") }
        }
        service.destroy()
    }

    /**
     * True when at least one node carries the text; used as a wait condition and, negated, to wait
     * for removal.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
}
