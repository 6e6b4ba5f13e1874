/*
 * Exercises the privacy settings group in the running MainActivity. Each test clears the
 * listen-history pause key and opens the settings list through a deep link, then clicks rows by
 * string resource. One test plays a three-song queue on the bound MusicService and toggles the
 * pause between tracks, then checks which plays were written. The other clears the search history
 * through the confirmation sheet.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import androidx.test.platform.app.InstrumentationRegistry
import app.artist.dataStore
import app.db.entities.SearchHistory
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.TestAudio
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.runMainUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The privacy group (route settings/privacy, the code's SettingsScreen): its switches are stored and followed. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PrivacySettingsTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    /**
     * Order 1 runs the activity rule inside the order-0 rules, so both are in place before
     * MainActivity starts.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun open(route: String) {
        // Removing the key returns the pause switch to its default, so the first tap pauses.
        runBlocking { rule.activity.dataStore.edit { it.remove(PreferenceKeys.listenHistoryToggleKey) } }
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://$route"))
        // Delivered as onNewIntent on the main thread, so the running activity navigates instead
        // of a new one starting.
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitForIdle()
    }

    private fun click(text: Int) {
        val label = rule.activity.getString(text)
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(label)).fetchSemanticsNodes().isNotEmpty() }
        // The last match is clicked through its click action, since a label can appear on more
        // than one node.
        rule.onAllNodes(hasText(label)).onLast().performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
    }

    /**
     * Null while unset, true while paused, false once switched back off.
     */
    private fun listenHistoryPaused() = runBlocking { rule.activity.dataStore.data.first()[PreferenceKeys.listenHistoryToggleKey] }

    @Test
    fun pausedListenHistoryKeepsAPlayOut() {
        open(SettingsRoutes.LIST)
        click(R.string.privacy)
        click(R.string.pause_listen_history)
        rule.waitUntil(10_000) { listenHistoryPaused() == true }
        // MusicServiceBindingRule has bound the service by now; the !! fails the test if it is not
        // running.
        val service = MusicService.running!!
        // Three test songs, p1 to p3, written under the cache directory.
        val queue = ListQueue("Mix", TestAudio.items(TestAudio.songs(rule.activity.cacheDir, "p1", "p2", "p3")))
        rule.runOnUiThread { service.playQueue(queue, false) }
        // Polls until all three items are in the player before seeking.
        runMainUntil(30_000, "the queue") { service.player.mediaItemCount == 3 }
        // p1 is left while the history is paused; p2 after the switch is off again.
        rule.runOnUiThread { service.player.seekToNext() }
        runMainUntil(30_000, "p2") { service.player.currentMediaItem?.mediaId == "p2" }
        click(R.string.pause_listen_history)
        rule.waitUntil(10_000) { listenHistoryPaused() == false }
        // Leaving p2 while history is on should write its play.
        rule.runOnUiThread { service.player.seekToNext() }
        // Polls until the first play event is stored.
        runMainUntil(30_000, "a play written") { runBlocking { rule.activity.database.events().first() }.isNotEmpty() }
        // p3 may end (and be written) before this reads the table on a slow machine: only p1 and p2 are in question.
        val played = runBlocking { rule.activity.database.events().first() }.map { it.event.songId }
        // Expecting exactly p2 proves p1, left while paused, was not recorded.
        assertEquals(listOf("p2"), played.filter { it != "p3" })
    }

    @Test
    fun clearSearchHistoryEmptiesIt() {
        val db = rule.activity.database
        // Seeds one search-history row for the clear button to remove.
        db.query { insert(SearchHistory(query = "old query")) }
        runMainUntil(10_000, "the query stored") { runBlocking { db.searchHistory().first() }.isNotEmpty() }
        open(SettingsRoutes.LIST)
        click(R.string.privacy)
        // The code's sheet buttons (ButtonsDialogContent): cancel closes the sheet, OK clears that history.
        click(R.string.clear_listen_history)
        click(R.string.cancel)
        // The confirm text vanishing shows cancel closed the sheet without clearing.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(rule.activity.getString(R.string.clear_listen_history_confirm))).fetchSemanticsNodes().isEmpty() }
        click(R.string.clear_search_history)
        click(R.string.ok)
        // Polls until the search-history table reads empty.
        runMainUntil(10_000, "the history cleared") { runBlocking { db.searchHistory().first() }.isEmpty() }
    }
}
