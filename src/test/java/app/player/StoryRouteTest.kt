package app.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.status.StatusCache
import app.status.StatusCreator
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import app.status.StatusFetchService
import app.status.StatusSource
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.queues.YouTubeQueue
import com.talvito.ellavan.playback.runMainUntil
import com.obdenix.innertube.models.WatchEndpoint
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule
import ui.StatusSourcesParser

/**
 * The route `story/{creatorId}` (an `ellavan://story/<id>` link into the started app) opens the story viewer on that
 * creator of the stand-in status feed: its name over its first post, and its day chips open its post of another
 * day; a press holds the post, taps step on and back; the app's playback waits while the viewer shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StoryRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 1)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 2)
    val rule = createEmptyComposeRule()

    @Test
    fun storyRouteShowsTheCreatorsStory() = openStory { creator ->
        // The day chip of the 12th opens that day's post (a video captioned "Post 3").
        rule.onNodeWithText("12").performClick()
        advanceUntil { shown("Post 3") }
        assert(shown(creator.displayName))
    }

    @Test
    fun storyTapsHoldStepOnAndBack() = openStory {
        // A press holds the image past its seven seconds (PointerDragHandlerB); its release is no tap.
        rule.onRoot().performTouchInput { down(center) }
        repeat(8) { rule.mainClock.advanceTimeBy(1_000) }
        assert(shown("Post 1"))
        rule.onRoot().performTouchInput { up() }
        rule.mainClock.advanceTimeBy(100)
        assert(shown("Post 1"))
        // A tap on the right steps on to the next post, one on the left back.
        rule.onRoot().performTouchInput { click(Offset(width * 0.7f, centerY)) }
        advanceUntil { shown("Post 3") && !shown("Post 1") }
        rule.onRoot().performTouchInput { click(Offset(width * 0.1f, centerY)) }
        advanceUntil { shown("Post 1") && !shown("Post 3") }
    }

    @Test
    fun theStoryHoldsTheAppsPlaybackUntilItCloses() = openStory(playing = "glassSummr1") {
        val player = checkNotNull(activity?.connection()).player
        assert(!player.playWhenReady)
        checkNotNull(activity).onBackPressedDispatcher.onBackPressed()
        advanceUntil { player.playWhenReady }
    }

    private var activity: MainActivity? = null

    /**
     * Starts the app (playing the song [playing] when given), opens the story of the feed's second creator and runs
     * [check] once its first post shows.
     */
    private fun openStory(playing: String? = null, check: (StatusCreator) -> Unit) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        StatusCache.update(
            checkNotNull(
                StatusSourcesParser.parse(
                    """{"updatedAt": 1, "sources": [{"id": "js", "type": "JEWISH_STATUS",
                    "baseUrl": "https://status.example/rest/v1/", "apiKey": "k", "categoryIds": ["music"]}]}""",
                ),
            ),
        )
        val provider = checkNotNull(StatusCache.current).filterBySource(StatusSource.JEWISH_STATUS).single()
        // The second of the feed's three creators, so that the viewer has to open on it.
        val creator = StatusFetchService(context).fetchCreators(provider)[1]

        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitForIdle()
            scenario.onActivity { activity = it }
            if (playing != null) {
                checkNotNull(activity?.connection()).playQueue(YouTubeQueue(WatchEndpoint(videoId = playing)))
                runMainUntil(30_000, "$playing playing") { activity?.connection()?.isPlaying?.value == true }
            }
            // The viewer's stories run on frame time: the clock moves only when this test moves it.
            rule.mainClock.autoAdvance = false
            val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://story/${creator.id}"))
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, link) }

            // Its three posts fall on three days (2025-01-10, -11, -12); the viewer opens on the first day's post (an
            // image captioned "Post 1"). Text posts are hidden by the status filter's default.
            advanceUntil { shown(creator.displayName) && shown("Post 1") }
            check(creator)
        }
    }

    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Moves the clock a frame at a time (letting the feed's requests answer) until [done], for at most 20 s. */
    private fun advanceUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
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
