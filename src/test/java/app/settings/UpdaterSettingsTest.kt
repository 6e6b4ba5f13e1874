package app.settings

import androidx.compose.ui.semantics.SemanticsActions
import app.core4.clickTopBarNavigationIcon
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The settings list's updater entry opens SettingsNavHost (NavGraphContent kind 9); "Check for updates" asks the
 * stand-in release feed and its newer release (39.1 over the installed 38) opens the update dialog with the version.
 * Its Download fetches the release's file through the code's states (DownloadingState, then DownloadedApk or Error).
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UpdaterSettingsTest {
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 1)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun checkForUpdatesShowsTheNewerRelease() {
        standIn.server.latestVersion = "39.1"
        rule.waitForIdle()
        val ctx = rule.activity
        rule.clickTopBarNavigationIcon()
        rule.onAllNodesWithText(ctx.getString(R.string.settings)).onLast().performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(ctx.getString(R.string.updater)) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        val entry = rule.onNode(hasText(ctx.getString(R.string.updater)) and hasClickAction())
        entry.performScrollTo()
        entry.performSemanticsAction(SemanticsActions.OnClick)
        val check = hasText(ctx.getString(R.string.check_for_updates)) and hasClickAction()
        rule.waitUntil(10_000) { rule.onAllNodes(check).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(check).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(20_000) { rule.onAllNodesWithText("39.1").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(ctx.getString(R.string.update_available)).assertExists()
    }

    @Test
    fun downloadFetchesTheReleaseFile() {
        checkForUpdatesShowsTheNewerRelease()
        val ctx = rule.activity
        rule.onNode(hasText(ctx.getString(R.string.download)) and hasClickAction()).performSemanticsAction(SemanticsActions.OnClick)
        // The stand-in serves the file the feed names: the dialog ends on Install once it is stored.
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(ctx.getString(R.string.install))).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(standIn.server.requests.any { it.startsWith("GET updates.example/download/39.1.apk") })
    }
}
