package app.ui2

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import app.core4.chooseBottomTabs
import app.settings.PreferenceKeys
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.runMainUntil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The kid zone tab from a plain start (nothing inserted, the whitelist unsynced): the start's whitelist sync stores the
 * stand-in's list (Nova Lantern, Mira Castell the kid zone one); Kid zone picked in the bottom navigation chooser, its
 * tab lists Mira only, and a tap opens her page on the stand-in catalog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KidZoneTabTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule(whitelistSynced = false)

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun theChosenTabListsTheSyncedKidZoneArtistsAndOneOpens() {
        // As TopAppBarActionsTest's kid zone refresh: lifecycle's process-wide factory would hand the non-Hilt
        // KidZoneViewModel an earlier test's Application (and database).
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        val app = rule.activity.application
        // As BottomTabsTest: the start's tab migration has run; the tabs start from their default.
        runMainUntil(message = "the tab migration") { runBlocking { app.dataStore.data.first()[PreferenceKeys.bottomNavMigratedKey] == true } }
        runBlocking { app.dataStore.edit { it.remove(PreferenceKeys.bottomNavItemsKey) } }
        runMainUntil(message = "the start's whitelist") { runBlocking { rule.activity.database.filterItems().first().size == 2 } }
        rule.waitForIdle()
        rule.chooseBottomTabs(R.string.kid_zone)
        val tab = hasText(app.getString(R.string.kid_zone)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        rule.waitUntil(10_000) { rule.onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(tab).performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasClickAction() and hasText("Mira Castell")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(rule.onAllNodesWithText("Nova Lantern").fetchSemanticsNodes().isEmpty())
        rule.onNode(hasClickAction() and hasText("Mira Castell")).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Northbound").fetchSemanticsNodes().isNotEmpty() }
    }
}
