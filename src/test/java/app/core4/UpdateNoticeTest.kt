package app.core4

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.artist.dataStore
import app.settings.UpdateOptInKey
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * With the update opt-in on, the main window's start asks the stand-in update feed; its newer release (39 over the
 * installed 38) reaches UpdateNotifier through App.updateState and opens the update dialog, titled with the version.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UpdateNoticeTest {
    /**
     * Order 0 starts the server before the other rules and the activity, so the start's feed
     * request finds it running.
     */
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 1)
    val musicService = MusicServiceBindingRule()

    /**
     * An empty compose rule launches no activity itself, which lets the opt-in and the served
     * version be set before MainActivity starts.
     */
    @get:Rule(order = 2)
    val rule = createEmptyComposeRule()

    @Test
    fun newerReleaseOpensTheUpdateDialog() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Set before launch, because the check runs during the window's start.
        standIn.server.latestVersion = "39.1"
        // runBlocking waits for the edit to finish, so the stored opt-in is already visible when
        // the activity starts.
        runBlocking { app.dataStore.edit { it[UpdateOptInKey] = true } }
        ActivityScenario.launch(MainActivity::class.java).use {
            // The 20 second budget covers binding MusicService, the tree coming up and the feed
            // request.
            rule.waitUntil(20_000) { rule.onAllNodesWithText("39.1").fetchSemanticsNodes().isNotEmpty() }
            // The notice is taken once.
            assertNull(App.updateState.get())
            rule.onNodeWithText(app.getString(R.string.cancel)).performClick()
            // The vanished version text is what proves that cancel closed the dialog.
            rule.waitUntil(10_000) { rule.onAllNodesWithText("39.1").fetchSemanticsNodes().isEmpty() }
        }
    }
}
