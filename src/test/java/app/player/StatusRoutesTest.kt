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
import com.talvito.ellavan.R
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.RoomInvalidationServiceRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTouchInput
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The status routes of `PlayerScreensKt`: a tap on a saved status (`status_downloads`) opens the saved-status player
 * (`saved_status/{creatorId}?start={id}`) on that status, whose taps step it (PointerDragHandler) and whose caption's
 * links open; `statuses` lists the creators of the stand-in feed (its sources synced from the stand-in), and a tap on
 * one opens its story.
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
        // No configuration is handed in (nor by any test of this JVM): the app syncs the status sources from the stand-in.
        val names = listOf("Mira Castell", "Nova Lantern", "The Quiet Orchards")
        open("statuses") {
            // Until the home has gone (its featured artists bear the same names).
            advanceUntil { names.all { rule.onAllNodesWithText(it).fetchSemanticsNodes().size == 1 } }
            // A tap on a creator (StatusClickHandler) opens the story viewer on that creator's first post (an image
            // captioned "Post 1"; the home's artist of that name, if still drawn under it, has a long click too).
            val creator = hasText(names[1]) and hasClickAction() and !SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)
            advanceUntil { rule.onAllNodes(creator).fetchSemanticsNodes().isNotEmpty() }
            rule.onAllNodes(creator)[0].performSemanticsAction(SemanticsActions.OnClick)
            advanceUntil { shown("Post 1") }
        }
    }

    @Test
    fun savedStatusPlayerTaps() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val store = (app.generatedComponent() as AppComponent).prefsStoreProvider.get()
        store.add(saved("s2", "cr_b", "Quiet Harbor", "Evening words", savedAt = 2_000))
        store.add(saved("s3", "cr_b", "Quiet Harbor", "Night words", savedAt = 3_000))
        openSavedStatuses {
            advanceUntil { shown("Night words") }
            rule.onNodeWithText("Night words").performSemanticsAction(SemanticsActions.OnClick)
            advanceUntil { !shown("Saved statuses") && shown("Night words") }
            // A press held past the long-press time holds the status; its release is no tap.
            rule.onRoot().performTouchInput { down(center) }
            rule.mainClock.advanceTimeBy(1_000)
            rule.onRoot().performTouchInput { up() }
            rule.mainClock.advanceTimeBy(100)
            assertTrue(shown("Night words"))
            // A tap on the left goes back a status, a tap elsewhere on.
            rule.onRoot().performTouchInput { click(Offset(width * 0.1f, centerY)) }
            advanceUntil { shown("Evening words") && !shown("Night words") }
            rule.onRoot().performTouchInput { click(Offset(width * 0.7f, centerY)) }
            advanceUntil { shown("Night words") && !shown("Evening words") }
        }
    }

    @Test
    fun savedStatusCaptionLinkOpens() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val store = (app.generatedComponent() as AppComponent).prefsStoreProvider.get()
        val image = saved("s4", "cr_c", "Bright Meadow", "", savedAt = 4_000)
        store.add(image.copy(kind = "image", textBody = null, caption = "More at example.com/more"))
        openSavedStatuses {
            advanceUntil { shown("Bright Meadow") }
            rule.onAllNodesWithText("Bright Meadow")[0].performSemanticsAction(SemanticsActions.OnClick)
            advanceUntil { !shown("Saved statuses") && shown("More at example.com/more") }
            // The caption's link (StatusTextLinker) opens its address.
            val caption = hasText("More at example.com/more")
            rule.onAllNodes(hasParent(caption) and hasClickAction(), useUnmergedTree = true)[0]
                .performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForIdle()
            var opened: Intent? = null
            scenario!!.onActivity { opened = Shadows.shadowOf(it).nextStartedActivity }
            assertEquals("https://example.com/more", opened?.data?.toString())
        }
    }

    private var scenario: ActivityScenario<MainActivity>? = null

    /** Starts the app and opens its saved statuses as a user does (the Library tab, its Status card), then [check]. */
    private fun openSavedStatuses(check: () -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            this.scenario = scenario
            val app = ApplicationProvider.getApplicationContext<App>()
            rule.onNodeWithText(app.getString(R.string.library)).performClick()
            rule.waitUntil(20_000) { shown(app.getString(R.string.status)) }
            rule.onNodeWithText(app.getString(R.string.status)).performSemanticsAction(SemanticsActions.OnClick)
            rule.waitForIdle()
            // The player's statuses run on frame time: the clock moves only when this test moves it.
            rule.mainClock.autoAdvance = false
            check()
        }
    }

    /** Starts the app, follows `ellavan://<route>` with the clock moved only by the test, and runs [check]. */
    private fun open(route: String, check: () -> Unit) {
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            this.scenario = scenario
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
