package app.settings

import androidx.compose.ui.test.ComposeTimeoutException
import app.core4.clickTopBarNavigationIcon
import app.core4.inTopBar
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The drawer's settings entry opens the settings list (route "settings"); each entry of the list opens its group. A
 * group's page shows its own top bar, whose back arrow a touch reaches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun listOpensEachGroup() {
        rule.waitForIdle()
        val ctx = rule.activity
        rule.clickTopBarNavigationIcon()
        rule.onAllNodesWithText(ctx.getString(R.string.settings)).onLast().performClick()
        // The drawer has closed (its entries leave the semantics tree): only the list's title reads "Settings".
        rule.waitUntil(10_000) { rule.onAllNodesWithText(ctx.getString(R.string.settings)).fetchSemanticsNodes().size == 1 }
        // Each entry's title, and a text only its group's screen shows.
        val groups = listOf(
            R.string.appearance to R.string.theme,
            R.string.player_and_audio to R.string.audio_offload,
            R.string.content to R.string.onboarding_block_videos_title,
            R.string.storage to R.string.clear_song_cache,
            R.string.privacy to R.string.clear_listen_history,
            R.string.backup_restore to R.string.action_restore,
            R.string.stream_source to R.string.stream_source_web_clients,
            R.string.offline_search to R.string.offline_search_enable_desc,
            R.string.integrations to R.string.recognize_music,
            R.string.accessibility to R.string.overlay_permission,
            R.string.dpad_setup_title to R.string.button_setup_accessibility_required,
            R.string.about to R.string.about_lead_developers,
        )
        for ((entry, shown) in groups) {
            // Back on the list: the previous group's screen is gone and this entry shows.
            rule.waitUntil(10_000) { rule.onAllNodes(hasText(ctx.getString(entry))).fetchSemanticsNodes().isNotEmpty() }
            val entryNode = rule.onAllNodes(hasText(ctx.getString(entry))).onLast()
            entryNode.performScrollTo()
            entryNode.performClick()
            try {
                rule.waitUntil(10_000) { rule.onAllNodes(hasText(ctx.getString(shown))).fetchSemanticsNodes().isNotEmpty() }
            } catch (e: ComposeTimeoutException) {
                throw AssertionError("the entry \"${ctx.getString(entry)}\" did not open its group", e)
            }
            rule.runOnUiThread { ctx.onBackPressedDispatcher.onBackPressed() }
            rule.waitUntil(10_000) { rule.onAllNodes(hasText(ctx.getString(shown))).fetchSemanticsNodes().isEmpty() }
        }
    }

    @Test
    // Tall: the list shows About unscrolled (a scroll would also carry the main bar away).
    @Config(qualifiers = "w411dp-h1400dp")
    fun aboutShowsItsOwnTopBar() {
        rule.waitForIdle()
        val ctx = rule.activity
        rule.clickTopBarNavigationIcon()
        rule.onAllNodesWithText(ctx.getString(R.string.settings)).onLast().performClick()
        val entry = hasText(ctx.getString(R.string.about)) and hasClickAction()
        rule.waitUntil(10_000) { rule.onAllNodes(entry).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(entry).performScrollTo().performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText(ctx.getString(R.string.about_lead_developers)).fetchSemanticsNodes().isNotEmpty() }
        rule.waitForIdle()
        // Its own title shows; the window's bar (the app's name) is gone from the top.
        val inTopBar = rule.inTopBar()
        rule.onNodeWithText(ctx.getString(R.string.about)).assertIsDisplayed()
        rule.onAllNodesWithText(ctx.getString(R.string.app_name)).filter(inTopBar).assertCountEquals(0)
        // The page's back arrow, the first button at the top, by touch: back on the settings list.
        rule.onAllNodes(hasClickAction()).filter(inTopBar).onFirst().performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(ctx.getString(R.string.appearance)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(ctx.getString(R.string.about_lead_developers)).assertCountEquals(0)
    }
}
