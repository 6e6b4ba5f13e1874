package app.player

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.core4.AppComponent
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.RoomInvalidationServiceRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The status routes of `PlayerScreensKt`: a tap on a saved status (`status_downloads`) opens the saved-status player
 * (`saved_status/{creatorId}?start={id}`) on that status; `statuses` lists the creators of the stand-in feed (its
 * sources synced from the stand-in) and a tap opens one's story.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StatusRoutesTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 1)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 2)
    val rule = createEmptyComposeRule()

    @Test
    fun savedStatusOpensThePlayerOnIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val store = (app.generatedComponent() as AppComponent).prefsStoreProvider.get()
        store.add(saved("s1", "cr_a", "Nova Lantern", "Morning words", savedAt = 1_000))
        store.add(saved("s2", "cr_b", "Quiet Harbor", "Evening words", savedAt = 2_000))
        store.add(saved("s3", "cr_b", "Quiet Harbor", "Night words", savedAt = 3_000))
        open("status_downloads") {
            advanceUntil { shown("Night words") }
            rule.onNodeWithText("Night words").performSemanticsAction(SemanticsActions.OnClick)
            val tapped = rule.mainClock.currentTime
            // The player opens on the tapped status, not on its creator's first one ("Evening words", saved before
            // it), and the list has gone; before the first one's seven seconds could have moved the player on.
            advanceUntil { !shown("Saved statuses") && shown("Night words") && !shown("Evening words") }
            assertTrue(rule.mainClock.currentTime - tapped < 7_000)
        }
    }

    @Test
    fun statusesRouteListsTheFeedsCreatorsAndOpensTheirStory() {
        // No configuration is handed in: the app syncs the status sources from the stand-in.
        val names = listOf("Mira Castell", "Nova Lantern", "The Quiet Orchards")
        open("statuses") {
            // Until the home has gone (its featured artists bear the same names).
            advanceUntil { names.all { rule.onAllNodesWithText(it).fetchSemanticsNodes().size == 1 } }
            // A tap opens the story viewer on that creator (its first day's post, an image captioned "Post 1").
            rule.onNodeWithText("Nova Lantern").performClick()
            advanceUntil { shown("Post 1") }
        }
        assertTrue(standIn.server.requests.any { it.endsWith("status.example/status-sources") })
    }

    /** Starts the app, follows `ellavan://<route>` with the clock moved only by the test, and runs [check]. */
    private fun open(route: String, check: () -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitForIdle()
            // The player's statuses run on frame time: the clock moves only when this test moves it.
            rule.mainClock.autoAdvance = false
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://$route"))
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }
            check()
        }
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Moves the clock a frame at a time (letting requests answer) until [done], for at most 30 s. */
    private fun advanceUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() >= end) {
                println(rule.onRoot(useUnmergedTree = true).printToString(maxDepth = 30))
                error("timed out")
            }
            rule.mainClock.advanceTimeByFrame()
            rule.waitForIdle()
            Thread.sleep(10)
        }
    }
}
