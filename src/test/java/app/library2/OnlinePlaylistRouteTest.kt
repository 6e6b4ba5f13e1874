/*
 * Opens a catalog playlist in the running MainActivity through a deep link handed to it as a new
 * intent, then drives its rows through their semantics actions: a tap must load the whole playlist
 * into the bound MusicService's player from the tapped song on, and a long press followed by a tap
 * must raise the selection count in the top bar. JUnit rules wrap from the lowest order inward, so
 * StandInServerRule, the Room invalidation rule and the service setup all run before the compose
 * rule launches the activity, and the binder is registered before the window binds to it.
 */
package app.library2

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.releaseService
import com.talvito.ellavan.playback.runMainUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The route "online_playlist/{playlistId}" (PlaylistScreenKt2.PlaylistScreen over PagingState) shows a stand-in
 * catalog playlist, its title and songs; a tap on a song plays the playlist from it through the player connection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OnlinePlaylistRouteTest {
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val roomInvalidation = RoomInvalidationServiceRule()

    private lateinit var controller: ServiceController<MusicService>

    /**
     * Creates the service before any activity exists and has Robolectric hand its binder to a
     * bindService call for MusicService's component; after() runs only once the inner compose rule
     * has closed the activity.
     */
    @get:Rule(order = 2)
    val musicService = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<App>()
            controller = Robolectric.buildService(MusicService::class.java).create()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MusicService::class.java), controller.get().binder)
        }

        override fun after() = releaseService(controller)
    }

    @get:Rule(order = 3)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun openEveningMixAt(song: String) {
        // Lets the first composition settle so the new intent reaches a drawn window.
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://online_playlist/PLeveningMixStandIn000000000000000"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        // The title appears only once the playlist has loaded, so this wait gets the longest
        // limit.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Evening Mix").fetchSemanticsNodes().isNotEmpty() }
        // The list composes only what the window shows: scroll to the song.
        val shuffle = rule.activity.getString(R.string.shuffle)
        rule.waitUntil(10_000) { rule.onAllNodesWithText(shuffle).fetchSemanticsNodes().isNotEmpty() }
        // The scrollable node is picked out as the one holding the shuffle button among its
        // descendants, since the header scrolls in the same list as the songs.
        rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText(shuffle))).performScrollToNode(hasText(song))
    }

    @Test
    fun onlinePlaylistRouteShowsThePlaylistAndPlaysASong() {
        openEveningMixAt("Harbor Lights")
        // The row may lie under the tabs, which take a tap there: its click action is what a tap on it runs.
        rule.onNode(hasClickAction() and hasText("Harbor Lights")).performSemanticsAction(SemanticsActions.OnClick)
        runMainUntil(message = "the tapped song in the player") { controller.get().player.currentMediaItem?.mediaId == "hrbrLights1" }
        // Read on the main thread, where the player is used; 8 items means the whole playlist went
        // into the queue, not just the tapped row.
        rule.runOnUiThread { assertEquals(8, controller.get().player.mediaItemCount) }
    }

    @Test
    fun aLongPressStartsTheSelectionAndTheTopBarCountsTheSelectedSongs() {
        // Scrolling to Northbound brings that row into composition; Harbor Lights is expected to
        // be composed at the same time.
        openEveningMixAt("Northbound")
        rule.onNode(hasClickAction() and hasText("Harbor Lights")).performSemanticsAction(SemanticsActions.OnLongClick)
        // One song selected, so the top bar shows 1.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("1").fetchSemanticsNodes().isNotEmpty() }
        // While the selection is open, a plain tap adds this row and the count becomes 2.
        rule.onNode(hasClickAction() and hasText("Northbound")).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(10_000) { rule.onAllNodesWithText("2").fetchSemanticsNodes().isNotEmpty() }
    }
}
