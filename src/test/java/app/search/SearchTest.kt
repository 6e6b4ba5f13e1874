package app.search

import java.time.LocalDateTime
import app.db.entities.SongEntity
import app.db.entities.SongArtistMap
import app.db.entities.ArtistEntity
import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.hasClickAction
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import app.corpus.SubsetCacheManager
import app.db.entities.SearchHistory
import app.db.entities.ArtistWhitelistEntity
import app.settings.PreferenceKeys
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.offline.SubsetClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * Search from the started app: the search tab's bar, its suggestions and history, the results of `search/{query}`
 * with their filter chips, a result played through the player connection, and the offline answer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SearchTest {
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 1)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    private val field = hasSetTextAction()

    private fun history(): List<String> = runBlocking { rule.activity.database.searchHistory("").first().map { it.query } }

    private fun waitFor(text: String, inside: String? = null) {
        val matcher = if (inside == null) hasText(text) else hasText(text) and androidx.compose.ui.test.hasAnyAncestor(hasTestTag(inside))
        rule.waitUntil(20_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The search tab, then a tap on the bar's field: the search opens; [text] is typed. */
    private fun type(text: String) {
        rule.waitForIdle()
        rule.onNode(hasText(rule.activity.getString(R.string.search)) and androidx.compose.ui.test.isSelectable()).performClick()
        rule.waitUntil(20_000) { rule.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(field).performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasTestTag("searchSuggestions")).fetchSemanticsNodes().isNotEmpty() }
        if (text.isNotEmpty()) rule.onNode(field).performTextInput(text)
    }

    @Test
    fun typedQueryShowsTheCatalogsSuggestions() {
        type("orchard")
        waitFor("The Quiet Orchards", inside = "searchSuggestions")
        // The field's clear button empties it.
        rule.onNodeWithContentDescription(rule.activity.getString(R.string.close)).performClick()
        rule.waitUntil(10_000) { rule.onNode(field).fetchSemanticsNode().config[SemanticsProperties.EditableText].text.isEmpty() }
    }

    @Test
    fun submittedQueryShowsItsResultsAndIsKeptInTheHistory() {
        rule.waitForIdle()
        // A library artist whose name holds the query: the artists chip lists it first (SearchResultsLoader).
        val database = rule.activity.database
        // The window's start sync stores the stand-in store's whitelist first (the row added here is not on it).
        rule.waitUntil(30_000) { runBlocking(Dispatchers.IO) { database.filterItems().first().isNotEmpty() } }
        runBlocking(Dispatchers.IO) {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCorchLane", "Orchard Lane Band", source = "test")))
            database.insert(ArtistEntity("UCorchLane", "Orchard Lane Band"))
            database.insert(SongEntity("orchLane01", "Lane Song", inLibrary = LocalDateTime.now()))
            database.insert(SongArtistMap("orchLane01", "UCorchLane", 0))
        }
        type("orchard")
        rule.onNode(field).performImeAction()
        waitFor("Orchard Road", inside = "searchResults")
        rule.waitUntil(10_000) { history() == listOf("orchard") }
        // A chip asks the catalog again for its kind only.
        rule.onNode(hasText(rule.activity.getString(R.string.filter_artists)) and hasClickAction()).performClick()
        rule.waitUntil(20_000) {
            rule.onAllNodes(hasText("Orchard Road") and androidx.compose.ui.test.hasAnyAncestor(hasTestTag("searchResults"))).fetchSemanticsNodes().isEmpty()
        }
        waitFor("The Quiet Orchards", inside = "searchResults")
        waitFor("Orchard Lane Band", inside = "searchResults")
    }

    @Test
    fun tappedSongPlaysThroughThePlayerConnection() {
        rule.waitForIdle()
        // The player plays only whitelisted artists' songs: the song's artist is on the list.
        val database = rule.activity.database
        // The window's start sync stores the stand-in store's whitelist first (the row added here is not on it).
        rule.waitUntil(30_000) { runBlocking(Dispatchers.IO) { database.filterItems().first().isNotEmpty() } }
        runBlocking(Dispatchers.IO) {
            database.insertFilterItems(listOf(ArtistWhitelistEntity("UCquietOrchardsStandIn01", "The Quiet Orchards", source = "test")))
        }
        type("copper")
        rule.onNode(field).performImeAction()
        waitFor("Copper Leaves", inside = "searchResults")
        rule.onNode(hasText("Copper Leaves") and androidx.compose.ui.test.hasAnyAncestor(hasTestTag("searchResults"))).performClick()
        // The tapped song leads its radio queue (its short tone may already have given way to the next song).
        rule.waitUntil(30_000) {
            rule.activity.playerConnection.value?.player?.let { it.playWhenReady && it.mediaItemCount > 0 && it.getMediaItemAt(0).mediaId == "copperLvs01" } == true
        }
        // The radio loader (app.cast.RadioQueueLoader) puts the catalog's radio after it and publishes what it queued.
        rule.waitUntil(30_000) {
            val player = rule.activity.playerConnection.value!!.player
            val queued = app.tracking.EventUploader.queuedMediaIds.ids.value
            queued.isNotEmpty() && queued == (1 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId }
        }
    }

    @Test
    fun blankQueryIsRefusedAndAHistoryEntryCanBeRemoved() {
        rule.waitForIdle()
        rule.activity.database.query { insert(SearchHistory(query = "harbor")) }
        rule.waitUntil(10_000) { history() == listOf("harbor") }
        // With the field empty, the history shows.
        type("")
        waitFor("harbor", inside = "searchSuggestions")
        rule.onNode(field).performTextInput("   ")
        rule.onNode(field).performImeAction()
        rule.waitForIdle()
        assertTrue(rule.onAllNodes(hasTestTag("searchResults")).fetchSemanticsNodes().isEmpty())
        assertEquals(listOf("harbor"), history())
        // The entry's delete button removes it.
        rule.onNode(field).performTextClearance()
        waitFor("harbor", inside = "searchSuggestions")
        rule.onNodeWithContentDescription(rule.activity.getString(R.string.delete)).performClick()
        rule.waitUntil(10_000) { history().isEmpty() }
    }

    @Test
    fun offlineSearchAnswersFromTheSubsetWhileTheCatalogFails() {
        val context = rule.activity as Context
        runBlocking {
            context.dataStore.edit { it[PreferenceKeys.OfflineSearchEnabledKey] = true }
            SubsetCacheManager(context, SubsetClient()).syncSubsets(force = true)
        }
        standIn.server.failures["search.catalog.example"] = 503
        // An artist on the whitelist the window's start sync stores (the subset keeps to it).
        type("nova")
        waitFor("Nova Lantern", inside = "searchSuggestions")
    }
}
