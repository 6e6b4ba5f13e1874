package app.core4

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.media3.common.Player
import androidx.test.platform.app.InstrumentationRegistry
import app.artist.dataStore
import app.settings.PreferenceKeys
import com.obdenix.innertube.YouTube
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.TestAudio
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.playback.runMainUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The main top bar's actions (the code's TopAppBarActions) and the bottom tabs, from the started app: history and
 * search on the home tab, the refresh of the artists, kid zone and podcasts tabs (run with the stand-in account
 * signed in only once the tab shows, so that only the button's sync can bring the account's items in), now playing;
 * the tabs of the stored list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TopAppBarActionsTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun signOut() = YouTube.setCookie(null)

    private fun text(id: Int) = rule.activity.getString(id)

    private fun until(message: String, condition: () -> Boolean) =
        runMainUntil(30_000, message, { "(signed in: ${YouTube.isLoggedIn})" }) { rule.waitForIdle(); condition() }

    private fun storeTabs(list: String) {
        runBlocking { rule.activity.dataStore.edit { it[PreferenceKeys.bottomNavItemsKey] = list } }
        until("the stored tabs") { rule.onAllNodesWithText(text(R.string.kid_zone)).fetchSemanticsNodes().isNotEmpty() }
    }

    /** Opens [route] as an app link does. */
    private fun open(route: String) {
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://$route"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
    }

    /** Taps [action] (a top bar button) once it shows, signed in to the stand-in account. */
    private fun tapSignedIn(action: Int) {
        until("the ${text(action)} button") { rule.onAllNodesWithContentDescriptionText(text(action)) }
        val cookie = "SAPISID=standin; HSID=standin"
        runBlocking { rule.activity.dataStore.edit { it[PreferenceKeys.COOKIES] = cookie } }
        YouTube.setCookie(cookie)
        rule.onNodeWithContentDescription(text(action)).performClick()
    }

    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithContentDescriptionText(label: String) =
        onAllNodes(androidx.compose.ui.test.hasContentDescription(label)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun historyOpensTheHistoryRoute() {
        rule.waitForIdle()
        rule.onNodeWithContentDescription(text(R.string.history)).performClick()
        rule.waitForIdle()
        rule.onNodeWithText(text(R.string.history)).assertExists()
    }

    @Test
    fun searchOpensTheSearchBar() {
        rule.waitForIdle()
        rule.onNodeWithContentDescription(text(R.string.search)).performClick()
        rule.waitForIdle()
        rule.onNode(hasSetTextAction()).assertExists()
    }

    @Test
    fun nowPlayingExpandsThePlayer() {
        rule.waitForIdle()
        val connection = rule.activity.connection()!!
        rule.mainClock.autoAdvance = false
        // Loaded paused: under Robolectric a playing queue of test tones runs to its end at once.
        rule.runOnUiThread { connection.service.playQueue(ListQueue("Mix", TestAudio.items(TestAudio.songs(rule.activity.cacheDir, "np1"))), false) }
        runMainUntil(message = "the queue loaded") { connection.player.playbackState == Player.STATE_READY && connection.mediaMetadata.value?.id == "np1" }
        rule.mainClock.advanceTimeBy(1_000)
        rule.onNodeWithContentDescription(text(R.string.now_playing)).performClick()
        // Expanded: the queue sheet's buttons show.
        runMainUntil(message = "the expanded player") {
            rule.mainClock.advanceTimeBy(100)
            rule.onAllNodesWithText(text(R.string.queue)).fetchSemanticsNodes().isNotEmpty()
        }
    }

    @Test
    fun refreshArtistsBookmarksTheAccountsArtists() {
        open("artists")
        // Once the window's start sync has stored the whitelist, the button downloads it again (forced, same version).
        until("the start's whitelist") { runBlocking { rule.activity.database.filterItems().first().isNotEmpty() } }
        tapSignedIn(R.string.refresh_artists)
        until("the subscribed artist") { runBlocking { rule.activity.database.artist("UCquietOrchardsStandIn01").first()?.bookmarkedAt != null } }
        until("the whitelist downloaded again") { standIn.server.requests.count { it.endsWith("/documents/whitelist") } == 2 }
    }

    /**
     * The kid zone's view model is no Hilt one: the back stack entry's factory makes it through lifecycle's process-wide
     * AndroidViewModelFactory, which keeps the first Application it was given. Robolectric starts a new Application per
     * test, so an earlier test's (with its own database) would be handed in; forgotten here, as in a fresh process.
     */
    private fun forgetTheViewModelFactorysApplication() =
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)

    @Test
    fun refreshKidZoneBookmarksTheAccountsArtists() {
        forgetTheViewModelFactorysApplication()
        open("kid_zone")
        until("the start's whitelist") { runBlocking { rule.activity.database.filterItems().first().isNotEmpty() } }
        tapSignedIn(R.string.refresh_artists)
        until("the subscribed artist") { runBlocking { rule.activity.database.artist("UCquietOrchardsStandIn01").first()?.bookmarkedAt != null } }
        until("the whitelist downloaded again") { standIn.server.requests.count { it.endsWith("/documents/whitelist") } == 2 }
    }

    @Test
    fun refreshPodcastsSyncsTheLibrary() {
        open("podcasts")
        tapSignedIn(R.string.refresh_podcasts)
        val database = rule.activity.database
        until("the liked song") { runBlocking(Dispatchers.IO) { database.getSongById("orchardRd01")?.song?.liked == true } }
    }

    /** The bottom bar shows the tabs that the stored list names, in place of the default ones; a tab opens its route. */
    @Test
    fun theStoredTabsShowAndATabOpensItsRoute() {
        storeTabs("home,podcasts,kid_zone")
        // Tabs by their role: the home list's chips name some of the same sections.
        fun tab(res: Int) = androidx.compose.ui.test.hasText(text(res)) and
            androidx.compose.ui.test.SemanticsMatcher.expectValue(androidx.compose.ui.semantics.SemanticsProperties.Role, androidx.compose.ui.semantics.Role.Tab)
        rule.onNode(tab(R.string.podcasts)).assertExists()
        until("the default list's library tab gone") { rule.onAllNodes(tab(R.string.library)).fetchSemanticsNodes().isEmpty() }
        rule.onNode(tab(R.string.kid_zone)).performClick()
        rule.waitForIdle()
        rule.onNode(tab(R.string.kid_zone)).assertIsSelected()
    }
}
