/*
 * Launches MainActivity twice in one process with onboarding marked as not done: the first launch
 * must show the filters screen, store a toggled filter and, after Continue, store setup as
 * complete and close the screen; the second launch must reach the home tab without it. Preferences
 * are read back straight from the app's DataStore. The connectivity shadow is set up before the
 * first launch, because Continue stays disabled without an internet connection.
 */
package app.onboarding

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.artist.dataStore
import app.settings.PreferenceKeys
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * A first start shows the onboarding filters screen over the main window (MainContentLambda runs the code's
 * OnboardingCheckEffect while setup is not complete); a toggle stores its filter, Continue stores setup as complete
 * and closes it, and the second start opens straight on the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OnboardingTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule(onboardingDone = false)

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * Blocks for the first value the preferences DataStore emits; null when the key was never
     * written.
     */
    private fun <T> stored(app: App, key: androidx.datastore.preferences.core.Preferences.Key<T>): T? =
        runBlocking { app.dataStore.data.first()[key] }

    @Test
    fun firstStartShowsTheFiltersOnceAndStoresTheChoices() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // The Continue button waits for a connection with internet.
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow attaches capabilities with INTERNET to the active network, which is what the
        // Continue button waits for.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        val subtitle = app.getString(R.string.onboarding_filters_subtitle)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(20_000) { rule.onAllNodesWithText(subtitle).fetchSemanticsNodes().isNotEmpty() }
            // The first switch is "allow female singers" (off by default).
            rule.onAllNodes(isToggleable()).onFirst().performScrollTo().performClick()
            // Waits for the write, which does not land at once.
            rule.waitUntil(10_000) { stored(app, PreferenceKeys.ALLOW_FEMALE_SINGERS) == true }
            // isEnabled in the matcher makes the wait below last until Continue accepts a click.
            val proceed = hasText(app.getString(R.string.onboarding_continue)) and isEnabled()
            rule.waitUntil(10_000) { rule.onAllNodes(proceed).fetchSemanticsNodes().isNotEmpty() }
            rule.onNode(proceed).performScrollTo().performClick()
            rule.waitUntil(10_000) { stored(app, PreferenceKeys.setupComplete) == true }
            // Both the stored flag and the screen closing are awaited, in that order.
            rule.waitUntil(10_000) { rule.onAllNodesWithText(subtitle).fetchSemanticsNodes().isEmpty() }
        }
        // The new launch reads the same DataStore, so the stored flag already holds.
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.waitUntil(20_000) { rule.onAllNodesWithText(app.getString(R.string.home)).fetchSemanticsNodes().isNotEmpty() }
            // The idle wait gives any onboarding check time to run before the count of subtitle
            // nodes is taken.
            rule.waitForIdle()
            assertEquals(0, rule.onAllNodesWithText(subtitle).fetchSemanticsNodes().size)
        }
    }
}
