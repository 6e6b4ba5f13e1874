/*
 * Launches MainActivity under the compose rule and drives its bottom navigation through a deep
 * link, clicks and the settings chooser, reading tab state through semantics. tab() matches a tab
 * as the selectable node whose text is the given string resource, so unselectable labels with the
 * same text do not count. The chooser test seeds the app's own database on a background thread and
 * waits for the navigation migration flag before clearing the stored tab list. It then calls
 * chooseBottomTabs twice and checks that the Kid zone tab appears and then goes.
 */
package app.core4

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.platform.app.InstrumentationRegistry
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import app.database.migration.AppDatabase
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.settings.PreferenceKeys
import com.talvito.ellavan.App
import com.talvito.ellavan.playback.runMainUntil
import java.time.LocalDateTime
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The bottom tabs as ComposeContentLambda kind 13 draws them: a tab stays selected on the routes under it (the search
 * tab on a "search/..." result route), and a tab's click (NavigationAction kind 3) closes an open search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class BottomTabsTest {
    /**
     * The three order-0 rules are in place before the order-1 compose rule launches MainActivity.
     */
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    private fun tab(id: Int) = rule.onNode(hasText(rule.activity.getString(id)) and isSelectable())

    @Test
    fun searchTabStaysSelectedOnASearchResultRoute() {
        rule.waitForIdle()
        // A search deep link with a query segment, delivered as a new intent. The current route
        // becomes a search result route, and the search tab must stay selected on it.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://search/orchard"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitForIdle()
        tab(R.string.search).assertIsSelected()
        tab(R.string.home).assertIsNotSelected()
    }

    @Test
    fun tabClickClosesTheSearch() {
        rule.waitForIdle()
        // The search control is found by content description rather than by the tab's text. Once
        // it is clicked, a text field must exist.
        rule.onNodeWithContentDescription(rule.activity.getString(R.string.search)).performClick()
        rule.waitForIdle()
        rule.onNode(hasSetTextAction()).assertExists()
        // Invokes the tab's click action through semantics instead of injecting a touch.
        tab(R.string.filter_library).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitForIdle()
        tab(R.string.filter_library).assertIsSelected()
        rule.onNode(hasSetTextAction()).assertDoesNotExist()
    }

    /**
     * Settings, Appearance, "Customize bottom navigation": Artists and Kid zone switched on and OK add their tabs; Kid
     * zone switched off again takes its tab away; the Artists tab lists the library's artist and opens its page.
     */
    @Test
    fun bottomNavChooserSetsTheTabs() {
        val ctx = rule.activity
        val database = ((ctx.application as App).generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // The writes run on a separate thread, off the test's main thread. join makes them finish
        // before the UI is checked.
        thread {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCquietOrchardsStandIn01", "Alpha Singer", source = "test")))
            database.insert(ArtistEntity("UCquietOrchardsStandIn01", "Alpha Singer", bookmarkedAt = LocalDateTime.now()))
        }.join()
        // The start's migration (which drops a stored "artists") has run; the tabs start from their default.
        runMainUntil(message = "the tab migration") { runBlocking { ctx.dataStore.data.first()[PreferenceKeys.bottomNavMigratedKey] == true } }
        runBlocking { ctx.dataStore.edit { it.remove(PreferenceKeys.bottomNavItemsKey) } }
        rule.waitForIdle()
        fun text(id: Int) = hasText(ctx.getString(id))
        rule.chooseBottomTabs(R.string.artists, R.string.kid_zone)
        // Exactly one selectable Kid zone node means its tab was added.
        rule.waitUntil(10_000) { rule.onAllNodes(text(R.string.kid_zone) and isSelectable()).fetchSemanticsNodes().size == 1 }
        rule.chooseBottomTabs(R.string.kid_zone)
        // Choosing Kid zone again switches it off, as the empty result shows.
        rule.waitUntil(10_000) { rule.onAllNodes(text(R.string.kid_zone) and isSelectable()).fetchSemanticsNodes().isEmpty() }
        tab(R.string.artists).performSemanticsAction(SemanticsActions.OnClick)
        // The row for the inserted artist, with its click action, appears once the Artists tab has
        // loaded the library.
        rule.waitUntil(30_000) { rule.onAllNodes(hasClickAction() and hasText("Alpha Singer")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasClickAction() and hasText("Alpha Singer")).performSemanticsAction(SemanticsActions.OnClick)
        // The page is recognised by a name other than the inserted "Alpha Singer", so the wait
        // passes only once the artist page itself has loaded.
        rule.waitUntil(30_000) { rule.onAllNodesWithText("The Quiet Orchards").fetchSemanticsNodes().isNotEmpty() }
    }
}
