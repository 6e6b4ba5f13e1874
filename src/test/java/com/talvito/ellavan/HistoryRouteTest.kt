package com.talvito.ellavan

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.media3.common.Player
import androidx.test.platform.app.InstrumentationRegistry
import app.db.entities.ArtistWhitelistEntity
import com.talvito.ellavan.playback.TestAudio
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.runMainUntil
import kotlinx.coroutines.Dispatchers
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
 * deletes that play. A shared link's song played to its end (the last of its queue) is written too, and the home's History
 * action lists it.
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
        runMainUntil(message = "the play removed") { runBlocking { activity.database.events().first() }.none { it.event.songId == "h1" } }
        until("the row gone") { rule.onAllNodesWithText("Song h1").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aSharedSongPlayedToItsEndIsInTheHistory() {
        rule.waitForIdle()
        val activity = rule.activity
        // Links play only whitelisted artists' songs: the song's artist is on the list.
        runBlocking(Dispatchers.IO) {
            activity.database.insertFilterItems(listOf(ArtistWhitelistEntity("UCmiraCastellStandIn0001", "Mira Castell", source = "test")))
        }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://music.youtube.com/watch?v=silverLine1"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link) }
        runMainUntil(timeoutMs = 30_000, message = "the song played to its end") {
            activity.connection()?.player?.let { it.mediaItemCount == 1 && it.playbackState == Player.STATE_ENDED } == true
        }
        runMainUntil(message = "the play written") { runBlocking { activity.database.events().first() }.any { it.event.songId == "silverLine1" } }
        // The mini player shows the song too: the history adds a row of its own.
        val shown = { rule.onAllNodesWithText("Silver Line").fetchSemanticsNodes().size }
        val before = shown()
        rule.onNodeWithContentDescription(activity.getString(R.string.history)).performClick()
        until("the song in the history") { shown() > before }
    }
}
