/*
 * Drives the launched MainActivity through the home list's sections and checks that a section
 * title or row leads to its page or starts playback. Each test calls home, which launches the
 * activity, optionally taps a chip inside the home list, and scrolls that list until the item with
 * the given key exists; the check lambda then taps through using open, shown and waitPlaying. The
 * order-0 rules wrap the order-1 compose rule, so Room invalidation, the service binding and the
 * StandInServerRule server are in place first. Tests that seed the database do so on a joined
 * worker thread before launch.
 */
package com.talvito.ellavan

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollToKey
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.core4.AppComponent
import app.database.migration.AppDatabase
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.Event
import app.db.entities.SongEntity
import java.time.LocalDateTime
import com.talvito.ellavan.playback.runMainUntil
import kotlin.concurrent.thread
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The home's sections that lead on to the explore pages, from the start on the stand-in server's catalog: a section's
 * title opens its page (latest releases, genres, Ellavan playlists, podcast genres, statuses) and a tap there or on the
 * home's row opens the next page or plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w411dp-h1400dp")
class HomeSectionsTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    /**
     * createEmptyComposeRule launches no activity itself; it finds the compose hierarchy of
     * whatever activity ActivityScenario starts inside home.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * A getter, so each use fetches the application context again, typed as App to reach
     * generatedComponent.
     */
    private val app get() = ApplicationProvider.getApplicationContext<App>()

    @Test
    fun latestReleasesTitleOpensTheReleasesWhoseSinglePlays() {
        // The database comes from the generated component's provider and is cast to AppDatabase to
        // reach insertFilterItems.
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        // join blocks until the whitelist row is written, so it exists before the activity
        // launches and the home loads.
        thread { database.insertFilterItems(listOf(ArtistWhitelistEntity("UCnovaLanternStandIn0001", "Nova Lantern", source = "test"))) }.join()
        // latest_releases_list is the key of the home list item that home scrolls into view before
        // the check runs.
        home("latest_releases_list") { scenario ->
            open(R.string.latest_releases, "Glass Summer")
            // onFirst takes the first matching node in tree order; the semantics action invokes
            // the click directly, with no touch injection.
            rule.onAllNodesWithText("Glass Summer").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // glassSummr1 is the media id the connection's metadata must reach once the tapped
            // single plays.
            waitPlaying(scenario, "glassSummr1")
        }
    }

    @Test
    fun genresTitleOpensTheGenresAndAChipItsPage() {
        home("genre_chips_list") {
            // Synth Pop has been seen on the genres page; tapping Indie Folk should replace that
            // page.
            open(R.string.genres, "Synth Pop")
            rule.onAllNodesWithText("Indie Folk").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // Both halves must hold at once: Paper Moons shown and Synth Pop gone, so a page that
            // merely adds rows does not pass.
            rule.waitUntil(30_000) { shown("Paper Moons") && !shown("Synth Pop") }
        }
    }

    @Test
    fun ellavanPlaylistsTitleOpensThePlaylistsAndOneItsChart() {
        home("ellavan_playlists_list") {
            open(R.string.ellavan_playlists, "Ellavan Top 10")
            rule.onAllNodesWithText("Ellavan Top 10").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // The wait fails after 30 seconds unless Orchard Road and the text New are both on
            // screen.
            rule.waitUntil(30_000) { shown("Orchard Road") && shown("New") }
        }
    }

    @Test
    fun podcastGenresTitleOpensTheGenresAndOneItsShows() {
        // Passing R.string.podcasts makes home tap the Podcasts chip in the home list before
        // scrolling to the podcast genres item.
        home("podcast_genre_chips_list", R.string.podcasts) {
            open(R.string.podcast_genres, "Arts")
            rule.onAllNodesWithText("Education").onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // Field Notes present and Workshop Hour absent show that the Education page replaced
            // the earlier list.
            rule.waitUntil(30_000) { shown("Field Notes") && !shown("Workshop Hour") }
        }
    }

    @Test
    fun aFeaturedPodcastOpensItsPage() {
        home("featured_podcasts_list", R.string.podcasts) {
            // The show's card (the episodes' cards name it below their titles).
            val show = SemanticsMatcher("titled Field Notes") { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == "Field Notes" }
            // The matcher reads only the first string of a node's Text property, so only a node
            // whose first text is exactly Field Notes matches; hasClickAction and onFirst then
            // pick the first clickable one.
            rule.onAllNodes(show and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // An episode title on the show's page marks that the page opened.
            rule.waitUntil(30_000) { shown("Field Notes 1: Rivers") }
        }
    }

    @Test
    fun aTrendingEpisodePlays() {
        home("trending_episodes_list", R.string.podcasts) { scenario ->
            // The last of the episode rows on the podcasts tab (new episodes come first).
            rule.onAllNodes(hasText("Workshop Hour: Glue") and hasClickAction()).onLast().performSemanticsAction(SemanticsActions.OnClick)
            // workshopHr2 is the id expected for Workshop Hour: Glue.
            waitPlaying(scenario, "workshopHr2")
        }
    }

    @Test
    fun anEpisodeToContinuePlays() {
        val database = (app.generatedComponent() as AppComponent).databaseProvider.get() as AppDatabase
        thread {
            // The song is an episode with a saved position of 60_000 ms and duration 1198, which
            // the continue-listening row draws on.
            database.insert(SongEntity("fieldNotes2", "Field Notes 2: Hills", duration = 1198, isEpisode = true, lastPositionMs = 60_000))
            // The Event stamped now with 60_000 ms of play time gives the episode a recent play.
            database.insert(Event(songId = "fieldNotes2", timestamp = LocalDateTime.now(), playTime = 60_000))
        }.join()
        // continue_row is the key scrolled to on the podcasts chip's list.
        home("continue_row", R.string.podcasts) { scenario ->
            // The continue-listening row comes before the episode rows.
            rule.onAllNodes(hasText("Field Notes 2: Hills") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            waitPlaying(scenario, "fieldNotes2")
        }
    }

    @Test
    fun trendingVideosTitleOpensTheSectionWhoseVideoPlays() {
        // The Videos chip is tapped before the trending videos item is scrolled to.
        home("trending_videos_list", R.string.videos) { scenario ->
            open(R.string.trending_videos, "Northbound (Official Video)")
            rule.onAllNodes(hasText("Northbound (Official Video)") and hasClickAction()).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            // northbndVid is the media id expected for the tapped video.
            waitPlaying(scenario, "northbndVid")
        }
    }

    @Test
    fun statusesTitleOpensTheCreatorsList() {
        // No configuration is handed in: the app syncs the status sources from the stand-in as it starts.
        val names = listOf("Mira Castell", "Nova Lantern", "The Quiet Orchards")
        home("statuses_list") {
            // open waits only for the first name to appear.
            open(R.string.statuses, names.first())
            // The stricter wait requires all three names, so the list must show every creator.
            rule.waitUntil(30_000) { names.all { shown(it) } }
        }
    }

    /** Starts the app, taps the home's [chip] if given, brings the home list's item [key] into view and runs [check]. */
    private fun home(key: String, chip: Int? = null, check: (ActivityScenario<MainActivity>) -> Unit) {
        // use closes the scenario when the block returns or throws, so each test's activity is
        // torn down.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            if (chip != null) {
                // Requiring an ancestor matching homeList keeps the tap on the chip inside the
                // home list.
                val node = hasText(app.getString(chip)) and hasClickAction() and hasAnyAncestor(homeList)
                // Polling fetchSemanticsNodes instead of asserting lets the wait run until the
                // chip exists, for up to 40 seconds.
                rule.waitUntil(40_000) { rule.onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
                rule.onNode(node).performSemanticsAction(SemanticsActions.OnClick)
            }
            // performScrollToKey throws while the list or the keyed item is absent; runCatching
            // turns that into false, so waitUntil retries until a scroll succeeds.
            rule.waitUntil(40_000) { runCatching { rule.onNode(homeList).performScrollToKey(key) }.isSuccess }
            // The check runs inside use, while the activity is still alive.
            check(scenario)
        }
    }

    /** Taps the home section titled [title]; its page shows [text] once the home (its Music chip) has gone. */
    private fun open(title: Int, text: String) {
        // The title is matched inside homeList and clicked through its semantics action.
        rule.onNode(hasText(app.getString(title)) and hasClickAction() and hasAnyAncestor(homeList)).performSemanticsAction(SemanticsActions.OnClick)
        // The Music chip's text vanishing marks that the home has gone; also requiring text shows
        // that the page's content loaded.
        rule.waitUntil(30_000) { !shown(app.getString(R.string.music)) && shown(text) }
    }

    /**
     * fetchSemanticsNodes returns the nodes without asserting, so this presence check can run
     * inside waitUntil.
     */
    private fun shown(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    private fun waitPlaying(scenario: ActivityScenario<MainActivity>, id: String) {
        var activity: MainActivity? = null
        // onActivity hands the live activity out on the main thread; the captured reference is
        // read by the polls below.
        scenario.onActivity { activity = it }
        // The middle lambda describes the currently playing id; the condition compares that id
        // with the expected one.
        runMainUntil(30_000, "$id playing", { "now ${activity?.connection()?.mediaMetadata?.value?.id}" }) {
            // The safe-call chain yields null while the activity, connection or metadata is
            // missing, so the comparison stays false and polling continues.
            activity?.connection()?.mediaMetadata?.value?.id == id
        }
    }

    // The home's own list (its section rows scroll sideways).
    private val homeList = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
}
