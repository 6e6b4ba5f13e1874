package com.talvito.ellavan

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.platform.app.InstrumentationRegistry
import com.talvito.ellavan.playback.TestAudio
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.runMainUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The `history` route: a song played through the player connection and left for the next one is written to the
 * listen history by the music service; the route lists it under its week, and its menu's "Remove from history"
 * deletes that play.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HistoryRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun until(message: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            rule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $message", System.currentTimeMillis() < end)
        }
    }

    @Test
    fun historyListsThePlayedSongAndRemovesIt() {
        rule.waitForIdle()
        val activity = rule.activity
        val connection = activity.connection()!!
        rule.mainClock.autoAdvance = false
        rule.runOnUiThread { connection.playQueue(ListQueue("Mix", TestAudio.items(TestAudio.songs(activity.cacheDir, "h1", "h2")))) }
        // Under Robolectric the queue may run to its end within moments: the next song is skipped to if it is not there yet.
        runMainUntil(message = "the queue playing") { connection.player.mediaItemCount == 2 && connection.player.playWhenReady }
        rule.runOnUiThread { connection.player.seekToNext() }
        runMainUntil(message = "the play written") { runBlocking { activity.database.events().first() }.isNotEmpty() }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://history"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link) }
        until("the played song in the history") { rule.onAllNodesWithText("Song h1").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("Song h1")[0].performTouchInput { longClick() }
        rule.mainClock.advanceTimeBy(500)
        val remove = activity.getString(R.string.remove_from_history)
        until("the menu") { rule.onAllNodesWithText(remove).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(remove)[0].performClick()
        runMainUntil(message = "the play removed") { runBlocking { activity.database.events().first() }.isEmpty() }
        until("the row gone") { rule.onAllNodesWithText("Song h1").fetchSemanticsNodes().isEmpty() }
    }
}
