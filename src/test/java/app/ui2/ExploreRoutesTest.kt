package app.ui2

import app.core4.inTopBar
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.filter
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.PodcastEntity
import app.db.entities.SongEntity
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.runMainUntil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The explore routes of the started app (the player service bound) on the stand-in server's catalog: each opens from
 * an `ellavan://` link, shows the catalog's data, and a tap plays through the player connection or opens the next page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h1400dp")
class ExploreRoutesTest {
    /**
     * The three order-0 rules set up the database hooks, the player service and the server before
     * the order-1 rule launches MainActivity.
     */
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Waits for idle first so the activity is settled. The link then goes in as a new intent on
     * the UI thread, navigating within the running activity.
     */
    private fun open(route: String) {
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://$route"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
    }

    /**
     * Waits for at least one node with the text. A missing text fails the test only after 30
     * seconds.
     */
    private fun waitFor(text: String) = rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The middle lambda builds the failure message from the current media id. The check succeeds
     * only once that id equals the one asked for.
     */
    private fun waitPlaying(id: String) = runMainUntil(30_000, "$id playing", { "now ${rule.activity.connection()?.mediaMetadata?.value?.id}" }) {
        rule.activity.connection()?.mediaMetadata?.value?.id == id
    }

    @Test
    fun latestReleasesListWhitelistedArtistsAndASinglePlays() {
        val database = rule.activity.database
        // The whitelist rows are written on the IO dispatcher, and runBlocking waits for them
        // before the route opens.
        runBlocking(Dispatchers.IO) {
            database.insertFilterItems(listOf(
                ArtistWhitelistEntity("UCnovaLanternStandIn0001", "Nova Lantern", source = "test"),
                ArtistWhitelistEntity("UCmiraCastellStandIn0001", "Mira Castell", source = "test"),
            ))
        }
        open("latest_releases")
        waitFor("Glass Summer")
        waitFor("Northbound")
        // A catalog single that must not appear among these releases.
        rule.onNodeWithText("Orchard Road").assertDoesNotExist()
        rule.onNodeWithText("Glass Summer").performClick()
        waitPlaying("glassSummr1")
    }

    @Test
    fun genreChipOpensTheGenrePageWhoseSongPlays() {
        open("genres")
        waitFor("Synth Pop")
        // The chip leads to the Indie Folk page. Silver Line must be missing there, and Paper
        // Moons must play from it.
        rule.onNodeWithText("Indie Folk").performClick()
        waitFor("Paper Moons")
        rule.onNodeWithText("Silver Line").assertDoesNotExist()
        rule.onNodeWithText("Paper Moons").performClick()
        waitPlaying("paperMoons1")
    }

    @Test
    fun genreSectionTitleOpensItsSingles() {
        open("genre/1")
        waitFor("Orchard Road")
        // The Singles section title opens a page listing Glass Summer. Orchard Road must disappear
        // as that page replaces the genre page.
        rule.onNodeWithText(rule.activity.getString(R.string.singles)).performClick()
        waitFor("Glass Summer")
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Orchard Road").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun podcastGenreChipOpensItsShowsAndAShowItsEpisodes() {
        open("podcast_genres")
        waitFor("Arts")
        rule.onNodeWithText("Education").performClick()
        waitFor("Field Notes")
        rule.onNodeWithText("Workshop Hour").assertDoesNotExist()
        rule.onNodeWithText("Field Notes").performClick()
        waitFor("Field Notes 1: Rivers")
    }

    @Test
    fun podcastPageSubscribesAndPlaysAnEpisode() {
        open("online_podcast/101")
        waitFor("Field Notes 1: Rivers")
        rule.onNodeWithText(rule.activity.getString(R.string.subscribe)).performClick()
        val database = rule.activity.database
        waitFor(rule.activity.getString(R.string.subscribed))
        // The subscription must have added a library row for show id 101 with its inLibrary value
        // set.
        val row = runBlocking(Dispatchers.IO) { database.libraryItem("101").first() }
        check(row?.inLibrary != null) { "the show is not in the library: $row" }
        rule.onNodeWithText("Field Notes 1: Rivers").performClick()
        waitPlaying("fieldNotes1")
    }

    @Test
    fun savedPodcastPageShowsTheLibrarysRowAndEpisodes() {
        val database = rule.activity.database
        runBlocking(Dispatchers.IO) {
            database.savePodcast(PodcastEntity("PLsavedShow", "Saved Show", "Somebody"))
            // The episode points at the saved show through its album id, so the saved podcast's
            // page lists it.
            database.insert(SongEntity("savedEpisd1", "Saved Episode One", albumId = "PLsavedShow", isEpisode = true))
        }
        open("podcast/PLsavedShow")
        waitFor("Saved Show")
        waitFor("Saved Episode One")
    }

    @Test
    fun channelPageListsItsShows() {
        open("channel/UCopenAirTalksStandIn001")
        waitFor("Open Air Talks")
        // The page's own top bar holds its title; the main bar ("Ellavan") no longer covers it.
        check(rule.onAllNodesWithText("Open Air Talks").filter(rule.inTopBar()).fetchSemanticsNodes().isNotEmpty())
        // None of the app's name nodes may sit in the top bar while the channel page shows.
        rule.onAllNodesWithText(rule.activity.getString(R.string.app_name)).filter(rule.inTopBar()).assertCountEquals(0)
        waitFor("Field Notes")
        rule.onNodeWithText("Workshop Hour").performClick()
        waitFor("Workshop Hour: Joinery")
    }

    @Test
    fun chartFilterChangesTheRowsAndARowPlays() {
        open("ellavan_playlist/ellavan-top-10")
        waitFor("Ellavan Top 10")
        waitFor("Orchard Road")
        // The New filter must drop Orchard Road from the chart's rows, and All must bring it back
        // before it is tapped to play.
        rule.onNodeWithText("New").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Orchard Road").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("All").performClick()
        waitFor("Orchard Road")
        rule.onNodeWithText("Orchard Road").performClick()
        waitPlaying("orchardRd01")
    }
}
