package com.talvito.ellavan

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import com.talvito.ellavan.playback.runMainUntil
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.prefs.HomeCache
import app.db.entities.ArtistEntity
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import java.time.LocalDateTime
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The home tab of the started app shows HomeViewModel2's sections: a library song of a whitelisted artist, put in
 * the app's database before the window starts, under "Quick picks", and the catalog's albums from the stand-in
 * server under "Featured albums" (any of them); a tap on a section's title opens "home_see_all/<section>", the
 * code's see-all screen (app.ui2.TabContent), which lists that section alone and plays a tapped song; a tap on a
 * quick pick plays it through the player connection.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeTabTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    // MainActivity binds MusicService for its player connection; its tree shows once the service is bound.
    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    // The catalog's home rows come from the stand-in server.
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun homeTabShowsLibraryAndCatalogSectionsAndSeeAllPlaysASectionsSong() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // A library song the stand-in server streams, of a whitelisted artist. Room refuses the main thread.
        thread {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCquietOrchardsStandIn01", "The Quiet Orchards", source = "test")))
            database.insert(ArtistEntity("UCquietOrchardsStandIn01", "The Quiet Orchards"))
            database.insert(SongEntity("orchardRd01", "Orchard Road", inLibrary = LocalDateTime.now()))
            database.insert(SongArtistMap("orchardRd01", "UCquietOrchardsStandIn01", 0))
        }.join()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Orchard Road").fetchSemanticsNodes().isNotEmpty() }
            // The catalog's sections follow the library's, below the fold: scroll the home list to them (which of the
            // catalog's albums a load picks is random: match the section's title).
            val list = rule.onNode(homeList)
            val featuredAlbums = app.getString(R.string.featured_albums)
            rule.waitUntil(40_000) { runCatching { list.performScrollToNode(hasText(featuredAlbums)) }.isSuccess }
            rule.onNodeWithText(featuredAlbums).assertExists()
            // "See all" of the quick picks: the see-all screen, titled so, lists that section's songs and no other
            // section; a tap on its song plays it.
            list.performScrollToIndex(0)
            rule.onNodeWithText(app.getString(R.string.quick_picks)).performSemanticsAction(SemanticsActions.OnClick)
            rule.waitUntil(10_000) { rule.onAllNodesWithText(featuredAlbums).fetchSemanticsNodes().isEmpty() }
            rule.onAllNodesWithText(app.getString(R.string.quick_picks)).onFirst().assertExists()
            rule.onAllNodesWithText("Orchard Road").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            var activity: MainActivity? = null
            scenario.onActivity { activity = it }
            runMainUntil(30_000, "the tapped song playing", { "now ${activity?.connection()?.mediaMetadata?.value?.id}" }) {
                activity?.connection()?.mediaMetadata?.value?.id == "orchardRd01"
            }
        }
    }

    @Test
    fun aQuickPickTapPlaysItThroughThePlayerConnection() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // A library song the stand-in server streams, of a whitelisted artist.
        thread {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCquietOrchardsStandIn01", "The Quiet Orchards", source = "test")))
            database.insert(ArtistEntity("UCquietOrchardsStandIn01", "The Quiet Orchards"))
            database.insert(SongEntity("orchardRd01", "Orchard Road", inLibrary = LocalDateTime.now()))
            database.insert(SongArtistMap("orchardRd01", "UCquietOrchardsStandIn01", 0))
        }.join()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitUntil(20_000) { rule.onAllNodesWithText("Orchard Road").fetchSemanticsNodes().isNotEmpty() }
            // The first line of that name is the quick picks' (the catalog's songs list it too, further down).
            rule.onAllNodesWithText("Orchard Road").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            var activity: MainActivity? = null
            scenario.onActivity { activity = it }
            runMainUntil(message = "the tapped song playing", state = { "now ${activity?.connection()?.mediaMetadata?.value?.id}" }) {
                activity?.connection()?.mediaMetadata?.value?.id == "orchardRd01"
            }
        }
    }

    @Test
    fun aFeaturedAlbumOpensItsPage() {
        ActivityScenario.launch(MainActivity::class.java).use {
            // Which albums a load picks is random: take one of the loaded section's that the row shows.
            rule.waitUntil(40_000) { HomeCache.state.value.featuredAlbums.isNotEmpty() && runCatching { rule.onNode(homeList).performScrollToKey("featured_albums_list") }.isSuccess }
            var album: String? = null
            rule.waitUntil(10_000) {
                album = HomeCache.state.value.featuredAlbums.map { (it as app.models.AlbumItem).title }.firstOrNull { rule.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
                album != null
            }
            rule.onAllNodesWithText(album!!).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            val add = ApplicationProvider.getApplicationContext<App>().getString(R.string.add_to_library)
            rule.waitUntil(30_000) { rule.onAllNodesWithText(add).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    // The home's own list (its section rows scroll sideways).
    private val homeList = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
}
