package app.ui.media

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.RoomInvalidationServiceRule
import com.talvito.ellavan.playback.MusicService
import com.talvito.ellavan.playback.releaseService
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServerRule

/**
 * From the started app (the music service bound: the page draws with the player connection), the route
 * "artist/{artistId}" shows the catalog's page of a stand-in artist: its name and one of its songs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArtistRouteTest {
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

    @Test
    fun artistRouteShowsTheArtistAndASong() {
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://artist/UCquietOrchardsStandIn01"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitUntil(30_000) { rule.onAllNodesWithText("The Quiet Orchards").fetchSemanticsNodes().isNotEmpty() }
        // The list composes only what the window shows: scroll to the song.
        rule.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("The Quiet Orchards"))).performScrollToNode(hasText("Copper Leaves"))
        assertTrue(rule.onAllNodesWithText("Copper Leaves").fetchSemanticsNodes().isNotEmpty())
    }
}
