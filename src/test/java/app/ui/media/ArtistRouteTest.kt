package app.ui.media

import app.core4.inTopBar
import app.core4.searchFromTheTab
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.filter
import android.content.Intent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.unit.dp
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServerRule

/**
 * From a plain start (the music service bound: the page draws with the player connection), an artist found by the
 * search opens its page ("artist/{artistId}") by touch: the catalog's name and one of its songs, under the page's own
 * top bar (the main bar hidden), whose share button hands the artist's link to the share chooser and whose back arrow
 * returns to the results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w320dp-h1400dp")
class ArtistRouteTest {
    @get:Rule(order = 0)
    val standIn = StandInServerRule()

    @get:Rule(order = 1)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 1)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 2)
    val rule = createAndroidComposeRule<MainActivity>()

    /** A touch on the window at [x] dp from the left (negative: from the right) in the middle of the top bar. */
    private fun touchTopBar(x: Float) = rule.onAllNodes(isRoot()).onFirst().performTouchInput {
        click(Offset(if (x < 0) width + x.dp.toPx() else x.dp.toPx(), 32.dp.toPx()))
    }

    @Test
    fun artistFromTheSearchShowsItsOwnBarThatSharesAndGoesBack() {
        rule.searchFromTheTab("orchard")
        val result = hasText("The Quiet Orchards") and hasAnyAncestor(hasTestTag("searchResults"))
        rule.waitUntil(20_000) { rule.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(result).onFirst().performClick()
        val page = hasScrollToNodeAction() and hasAnyDescendant(hasText("The Quiet Orchards"))
        rule.waitUntil(30_000) { rule.onAllNodes(hasTestTag("searchResults")).fetchSemanticsNodes().isEmpty() }
        rule.waitUntil(30_000) { rule.onAllNodes(page).fetchSemanticsNodes().isNotEmpty() }
        // The list composes only what the window shows: scroll to the song.
        rule.onNode(page).performScrollToNode(hasText("Copper Leaves"))
        // The main bar ("Ellavan") is gone; the page's own bar takes the touches at its ends.
        rule.onAllNodes(hasText(rule.activity.getString(R.string.app_name))).filter(rule.inTopBar()).assertCountEquals(0)
        touchTopBar(-24f)
        rule.waitForIdle()
        val chooser = shadowOf(rule.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("UCquietOrchardsStandIn01"))
        touchTopBar(24f)
        rule.waitUntil(10_000) { rule.onAllNodes(result).fetchSemanticsNodes().isNotEmpty() }
    }
}
