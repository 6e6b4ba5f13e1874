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
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.settings.PreferenceKeys
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.runMainUntil
import kotlin.concurrent.thread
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
 * The kid zone tab of the started app: with the tab in the stored bottom-navigation list and two whitelisted artists
 * (one marked kid zone), the tab lists the kid-zone one only, and a tap opens its page on the stand-in catalog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class KidZoneTabTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun theTabListsTheKidZoneArtistsAndOneOpens() {
        // As TopAppBarActionsTest's kid zone refresh: lifecycle's process-wide factory would hand the non-Hilt
        // KidZoneViewModel an earlier test's Application (and database).
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance")
            .apply { isAccessible = true }.set(null, null)
        val app = rule.activity.application
        val database = rule.activity.database
        // Local names, so that the catalog's name shows the artist's page.
        thread {
            listOf(Triple("UCquietOrchardsStandIn01", "Kid Singer", true), Triple("UCnovaLanternStandIn0001", "Grown Singer", false)).forEach { (id, name, kid) ->
                database.insertFilterItems(listOf(ArtistWhitelistEntity(id, name, source = "test", isKidZone = kid)))
                database.insert(ArtistEntity(id, name))
            }
        }.join()
        runMainUntil(message = "the tab migration") { runBlocking { app.dataStore.data.first()[PreferenceKeys.bottomNavMigratedKey] == true } }
        runBlocking { app.dataStore.edit { it[PreferenceKeys.bottomNavItemsKey] = "home,kid_zone" } }
        val tab = hasText(app.getString(R.string.kid_zone)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        rule.waitUntil(30_000) { rule.onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(tab).performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasClickAction() and hasText("Kid Singer")).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(rule.onAllNodesWithText("Grown Singer").fetchSemanticsNodes().isEmpty())
        rule.onNode(hasClickAction() and hasText("Kid Singer")).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("The Quiet Orchards").fetchSemanticsNodes().isNotEmpty() }
    }
}
