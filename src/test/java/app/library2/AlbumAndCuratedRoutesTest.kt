package app.library2

import kotlinx.coroutines.Dispatchers
import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToKey
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.settings.PreferenceKeys
import java.time.LocalDateTime
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.core4.AppComponent
import app.database.migration.AppDatabase
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.releaseService
import com.talvito.ellavan.playback.runMainUntil
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
 * The album page (route "album/{albumId}"), the curated playlists (routes "ellavan_playlists", ComposeSwitchLambda
 * kind 7, and "ellavan_playlist/{playlistId}") and the artists tab (kind 15) of the started app, on the stand-in catalog:
 * the album's "add to library" saves it in the database and a tap on a track plays it; the list of curated playlists
 * opens one, whose song plays on a tap; the artists tab of the stored tab list sorts the library's artists and opens one;
 * the home's "Featured playlists" title lists the catalog's community playlists (kind 13) and one opens its page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AlbumAndCuratedRoutesTest {
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val roomInvalidation = RoomInvalidationServiceRule()

    private lateinit var controller: ServiceController<MusicService>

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

    private fun open(route: String) {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://$route"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
    }

    @Test
    fun albumPageSavesTheAlbumAndPlaysATrack() {
        rule.waitForIdle()
        open("album/MPREb_orchardRoad")
        val add = rule.activity.getString(R.string.add_to_library)
        rule.waitUntil(30_000) { rule.onAllNodesWithText(add).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText(add).performClick()
        // The album page draws no bar of its own: the window's top bar (the app's name) stays over it.
        rule.onNodeWithText(rule.activity.getString(R.string.app_name)).assertIsDisplayed()
        val database = (rule.activity.application as App).let { (it.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase }
        rule.waitUntil(10_000) {
            var saved = false
            thread { saved = runBlocking { database.album("MPREb_orchardRoad").first() }?.album?.inLibrary != null }.join()
            saved
        }
        rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText(add, substring = true) or hasText(rule.activity.getString(R.string.remove_from_library))))
            .performScrollToNode(hasText("Winter Apples"))
        // The row may lie under the tabs, which take a tap there: its click action is what a tap on it runs.
        rule.onAllNodesWithText("Winter Apples").onFirst().performSemanticsAction(SemanticsActions.OnClick)
        runMainUntil(message = "the tapped track in the player") { controller.get().player.currentMediaItem?.mediaId == "wintrApple1" }
    }

    @Test
    fun artistsTabSortsTheLibrarysArtistsAndOpensOne() {
        val app = rule.activity.application as App
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // The window's start sync stores the stand-in store's whitelist first (the row added here is not on it).
        rule.waitUntil(30_000) { runBlocking(Dispatchers.IO) { database.filterItems().first().isNotEmpty() } }
        thread {
            // Alpha, added last, is the stand-in catalog's artist, whose page shows its catalog name.
            listOf("UCbravoSinger" to "Bravo", "UCquietOrchardsStandIn01" to "Alpha").forEachIndexed { i, (id, name) ->
                database.insertFilterItems(listOf(ArtistWhitelistEntity(id, "$name Singer", source = "test")))
                database.insert(ArtistEntity(id, "$name Singer", bookmarkedAt = LocalDateTime.now().plusMinutes(i.toLong())))
            }
        }.join()
        // The stored tab list, once the start's migration (which drops a stored "artists") has run.
        runMainUntil(message = "the tab migration") { runBlocking { app.dataStore.data.first()[PreferenceKeys.bottomNavMigratedKey] == true } }
        runBlocking { app.dataStore.edit { it[PreferenceKeys.bottomNavItemsKey] = "home,artists" } }
        val tab = hasText(app.getString(R.string.artists)) and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)
        rule.waitUntil(30_000) { rule.onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(tab).performClick()
        fun before(a: String, b: String): Boolean {
            val (first, second) = listOf(a, b).map { rule.onAllNodesWithText(it).fetchSemanticsNodes().firstOrNull()?.boundsInRoot ?: return false }
            return first.top < second.top || (first.top == second.top && first.left < second.left)
        }
        // Date added, newest first; then by name, still descending.
        rule.waitUntil(30_000) { before("Alpha Singer", "Bravo Singer") }
        rule.onNodeWithText("CREATE_DATE").performClick()
        rule.waitUntil(30_000) { before("Bravo Singer", "Alpha Singer") }
        rule.onNode(hasClickAction() and hasText("Alpha Singer")).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodesWithText("The Quiet Orchards").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun featuredPlaylistsTitleListsTheCommunityPlaylistsAndOneOpens() {
        val homeList = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
        rule.waitUntil(40_000) { runCatching { rule.onNode(homeList).performScrollToKey("featured_playlists_title") }.isSuccess }
        rule.onNodeWithText(rule.activity.getString(R.string.featured_playlists)).performSemanticsAction(SemanticsActions.OnClick)
        // Kind 13: the catalog's community playlists whole, both of the stand-in's, in a list under the section's name.
        rule.waitUntil(30_000) { listOf("Evening Mix", "Quiet Morning").all { rule.onAllNodes(hasClickAction() and hasText(it)).fetchSemanticsNodes().size == 1 } }
        rule.onNodeWithText(rule.activity.getString(R.string.playlists)).assertExists()
        rule.onNode(hasClickAction() and hasText("Quiet Morning")).performSemanticsAction(SemanticsActions.OnClick)
        rule.waitUntil(30_000) { rule.onAllNodesWithText(rule.activity.getString(R.string.shuffle)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun curatedPlaylistsOpenAPlaylistThatPlays() {
        rule.waitForIdle()
        open("ellavan_playlists")
        rule.waitUntil(30_000) { rule.onAllNodesWithText("Ellavan Top 10").fetchSemanticsNodes().isNotEmpty() }
        rule.waitForIdle()
        rule.onNode(hasClickAction() and hasText("Ellavan Top 10")).performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasClickAction() and hasText("Orchard Road")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasClickAction() and hasText("Orchard Road")).performClick()
        runMainUntil(message = "the tapped song in the player") { controller.get().player.currentMediaItem?.mediaId == "orchardRd01" }
    }
}
