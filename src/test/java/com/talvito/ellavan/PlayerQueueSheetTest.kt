package com.talvito.ellavan

import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.test.SemanticsNodeInteractionsProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.semantics.SemanticsActions
import androidx.datastore.preferences.core.edit
import androidx.media3.common.Player
import app.artist.dataStore
import app.settings.PreferenceKeys
import com.talvito.ellavan.playback.TestAudio
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.runMainUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The expanded player's other parts, from the started app with a queue loaded into the music service: the queue
 * sheet (its list, jump, remove, move), the lyrics view (the stand-in server's lyrics of the current song, following
 * it to the next), the sleep timer (end of song pauses the player; its slider's minutes) and the player menu's tempo
 * and pitch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayerQueueSheetTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private val connection get() = rule.activity.connection()!!

    /** Steps the compose clock (the player polls every frame) until [condition] holds. */
    private fun until(message: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            rule.mainClock.advanceTimeBy(100)
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue("timed out waiting for $message", System.currentTimeMillis() < end)
        }
    }

    private fun SemanticsNodeInteractionsProvider.shows(text: String, substring: Boolean = false) =
        onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

    /**
     * Loads [ids] (local tones) paused on the first song (under Robolectric a playing queue runs to its end within
     * moments), then expands the player on that song's mini player.
     */
    private fun loadAndExpand(vararg ids: String) {
        rule.waitForIdle()
        rule.mainClock.autoAdvance = false
        rule.runOnUiThread { connection.service.playQueue(ListQueue("Mix", TestAudio.items(TestAudio.songs(rule.activity.cacheDir, *ids))), false) }
        runMainUntil(message = "the queue loaded") {
            connection.player.mediaItemCount == ids.size && connection.player.playbackState == Player.STATE_READY &&
                connection.mediaMetadata.value?.id == ids[0]
        }
        until("the mini player") { rule.shows("Song ${ids[0]}") }
        // The title itself: the merged mini player's centre lies under the tabs.
        val title = { rule.onAllNodesWithText("Song ${ids[0]}", useUnmergedTree = true) }
        title()[0].performClick()
        // Expanded all the way: the mini player has gone, the queue sheet's buttons show.
        until("the expanded player") { title().fetchSemanticsNodes().size == 1 && rule.shows(rule.activity.getString(R.string.queue)) }
    }

    private fun openQueueSheet(label: Int) {
        until("the queue sheet's buttons") { rule.shows(rule.activity.getString(label)) }
        rule.onAllNodesWithText(rule.activity.getString(label))[0].performClick()
        rule.mainClock.advanceTimeBy(1_000)
    }

    @Test
    fun theQueueListsJumpsRemovesAndMoves() {
        loadAndExpand("q1", "q2", "q3")
        openQueueSheet(R.string.queue)
        until("the queue's rows") { rule.shows("Song q3") }
        rule.onAllNodesWithText("Song q3")[0].performClick()
        runMainUntil(message = "the jump") { connection.player.currentMediaItemIndex == 2 }
        rule.mainClock.advanceTimeBy(500)
        rule.onAllNodesWithContentDescription(rule.activity.getString(R.string.delete))[1].performClick()
        runMainUntil(message = "the removal") { connection.player.mediaItemCount == 2 }
        val handles = { rule.onAllNodesWithTag("drag_handle", useUnmergedTree = true) }
        until("two rows") { handles().fetchSemanticsNodes().size == 2 }
        handles()[0].performTouchInput {
            down(center)
            repeat(10) { moveBy(Offset(0f, 8.dp.toPx())) }
            up()
        }
        runMainUntil(message = "the move") { connection.player.getMediaItemAt(0).mediaId == "q3" }
        assertEquals("q1", connection.player.getMediaItemAt(1).mediaId)
    }

    @Test
    fun theLyricsOfThePlayingSongShowAndFollowIt() {
        loadAndExpand("hrbrLights1", "paperMoons1")
        openQueueSheet(R.string.lyrics)
        until("the first song's lyrics") { rule.shows("Harbor Lights again", substring = true) }
        rule.runOnUiThread { connection.player.seekToNext() }
        until("the next song's lyrics") { rule.shows("Paper Moons again", substring = true) }
        assertTrue(!rule.shows("Harbor Lights again", substring = true))
        // The lyrics' menu opens the lyrics sheet (SheetContent): edit, search.
        rule.onNodeWithContentDescription(rule.activity.getString(R.string.lyrics)).performClick()
        until("the lyrics sheet") { rule.shows(rule.activity.getString(R.string.search_lyrics)) }
        assertTrue(rule.shows(rule.activity.getString(R.string.edit)))
    }

    @Test
    fun theSleepTimerAtTheSongsEndStopsPlaybackAndItsSliderSetsTheMinutes() {
        loadAndExpand("s1", "s2")
        openQueueSheet(R.string.queue)
        val sleepTimer = rule.activity.getString(R.string.sleep_timer)
        until("the sleep timer button") { rule.shows(sleepTimer) }
        rule.onAllNodesWithText(sleepTimer)[0].performClick()
        val endOfSong = rule.activity.getString(R.string.end_of_song)
        until("the dialog") { rule.shows(endOfSong) }
        rule.onAllNodesWithText(endOfSong)[0].performClick()
        assertTrue(connection.service.sleepTimer.pauseWhenSongEnd)
        rule.runOnUiThread { connection.player.play() }
        runMainUntil(message = "paused at the song's end") { connection.player.currentMediaItemIndex == 1 && !connection.player.playWhenReady }
        // Then the dialog's slider (SleepTimerContent: 5 to 120 minutes) and OK: the timer fires 45 minutes on.
        until("the timer cleared") { rule.shows(sleepTimer) }
        rule.onAllNodesWithText(sleepTimer)[0].performClick()
        until("the dialog's minutes") { rule.shows("30 minutes") }
        val sliders = rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress))
        sliders[sliders.fetchSemanticsNodes().size - 1].performSemanticsAction(SemanticsActions.SetProgress) { it(45f) }
        until("the picked minutes") { rule.shows("45 minutes") }
        val start = System.currentTimeMillis()
        rule.onAllNodesWithText(rule.activity.getString(android.R.string.ok))[0].performClick()
        val left = connection.service.sleepTimer.triggerTime.longValue - start
        assertTrue("timer in $left ms", left in 45 * 60_000L..45 * 60_000L + 10_000L)
    }

    @Test
    fun thePlayerMenusTempoAndPitchApply() {
        runBlocking { rule.activity.dataStore.edit { it[PreferenceKeys.ShowControlsKey] = false } }
        loadAndExpand("t1")
        // The menu button (no label in the code) is the rightmost button of the expanded player's title row.
        val title = rule.onAllNodesWithText("Song t1", useUnmergedTree = true).fetchSemanticsNodes().minBy { it.boundsInRoot.top }.boundsInRoot
        val clickables = rule.onAllNodes(hasClickAction())
        val nodes = clickables.fetchSemanticsNodes()
        val menu = nodes.indices.filter { nodes[it].boundsInRoot.center.y in title.top..(title.bottom + title.height) }
            .maxBy { nodes[it].boundsInRoot.right }
        clickables[menu].performClick()
        val label = rule.activity.getString(R.string.tempo_and_pitch)
        until("the menu") { rule.shows(label) }
        rule.onAllNodesWithText(label)[0].performClick()
        val sliders = { rule.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.SetProgress)) }
        until("the dialog's sliders") { rule.shows(rule.activity.getString(android.R.string.ok)) }
        // The dialog's two sliders are the last ones: tempo, then pitch.
        val count = sliders().fetchSemanticsNodes().size
        sliders()[count - 2].performSemanticsAction(SemanticsActions.SetProgress) { it(1.5f) }
        sliders()[count - 1].performSemanticsAction(SemanticsActions.SetProgress) { it(12f) }
        rule.mainClock.advanceTimeBy(200)
        rule.onAllNodesWithText(rule.activity.getString(android.R.string.ok))[0].performClick()
        runMainUntil(message = "the parameters") { connection.player.playbackParameters.speed == 1.5f }
        assertEquals(2f, connection.player.playbackParameters.pitch, 0.001f)
    }
}
