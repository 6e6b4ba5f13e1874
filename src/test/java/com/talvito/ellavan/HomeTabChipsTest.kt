/*
 * Launches MainActivity, taps a chip in the home list, then taps a named row in that list and
 * polls the player connection until the playing media id satisfies a predicate. Both tests go
 * through chipRowPlays and differ only in the chip label, the row text and that predicate.
 */
package com.talvito.ellavan

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.talvito.ellavan.playback.runMainUntil
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.StandInServerRule

/**
 * The home list's Radio and Podcasts chips: the Radio chip shows the catalog's stations from the stand-in server and a
 * tapped station plays through the player connection; the Podcasts chip shows the catalog's new episodes and a tapped
 * episode plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class HomeTabChipsTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * Any id of the loop is accepted, because any of its songs may be current when the metadata is
     * read.
     */
    @Test
    fun theRadioChipShowsTheStationsAndATappedStationPlays() {
        // The stand-in's "Evening Radio" loops these songs.
        chipRowPlays(R.string.radio, "Evening Radio") { it in setOf("evngChoir01", "hrbrLights1", "copperLvs01", "lanternsHm1", "paperMoons1") }
    }

    @Test
    fun thePodcastsChipShowsTheNewEpisodesAndATappedEpisodePlays() {
        // Here only the exact id workshopHr2 counts as playing.
        chipRowPlays(R.string.podcasts, "Workshop Hour: Glue") { it == "workshopHr2" }
    }

    private fun chipRowPlays(chipName: Int, row: String, playing: (String?) -> Boolean) {
        // The chip must be clickable, carry the label and sit inside homeList, so a node with the
        // same text outside the home list is not tapped.
        val chip = hasText(ApplicationProvider.getApplicationContext<App>().getString(chipName)) and hasClickAction() and hasAnyAncestor(homeList)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            rule.waitUntil(40_000) { rule.onAllNodes(chip).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(chip).performSemanticsAction(SemanticsActions.OnClick)
            // The row is looked up inside homeList too, since the chip's content shows in that
            // same list.
            val rowNode = hasText(row) and hasClickAction() and hasAnyAncestor(homeList)
            // Up to 20 seconds are allowed for the chip's rows to load.
            rule.waitUntil(20_000) { rule.onAllNodes(rowNode).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(rowNode).performSemanticsAction(SemanticsActions.OnClick)
            var activity: MainActivity? = null
            scenario.onActivity { activity = it }
            // playing receives null while the activity, connection or metadata is absent; both
            // predicates then return false and polling continues.
            runMainUntil(30_000, message = "the tapped row playing", state = { "now ${activity?.connection()?.mediaMetadata?.value?.id}" }) {
                playing(activity?.connection()?.mediaMetadata?.value?.id)
            }
        }
    }

    // The home's own list.
    private val homeList = hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)
}
