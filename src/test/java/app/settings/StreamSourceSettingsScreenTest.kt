package app.settings

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.artist.dataStore
import app.core4.LocalPlayerAwareWindowInsets
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The stream-source settings screen shows its groups and the enabled clients in order; its switches write
 * their keys to the settings store (a client switch its boolean, the relay switch the mode's name), and
 * the screen follows the stored values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StreamSourceSettingsScreenTest {
    @get:Rule(order = 0)
    val declareHost = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    private fun stored() = runBlocking { rule.activity.dataStore.data.first() }

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun showsGroupsAndSwitchesWriteTheirPreferences() {
        rule.setContent {
            CompositionLocalProvider(LocalPlayerAwareWindowInsets provides WindowInsets(0)) {
                MaterialTheme {
                    StreamSourceSettingsScreen(rememberNavController(), TopAppBarDefaults.pinnedScrollBehavior())
                }
            }
        }
        for (title in listOf("Stream source", "Relay", "Web clients", "Native clients", "Creator clients")) {
            rule.onAllNodesWithText(title).fetchSemanticsNodes().let { check(it.isNotEmpty()) { "no $title" } }
        }
        // Every client is on by default: each shows as a chip of the order row and as a switch row.
        rule.onAllNodesWithText("TVHTML5").assertCountEquals(2)

        rule.onNode(hasText("TVHTML5") and hasClickAction()).performClick()
        rule.waitUntil(10_000) { stored()[PreferenceKeys.TvHtml5ClientKey] == false }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("TVHTML5").fetchSemanticsNodes().size == 1 }
        rule.onAllNodesWithText("WEB_REMIX").assertCountEquals(2)

        // The relay switch stores RELAY and hides the client groups.
        rule.onNode(hasText("Relay") and hasClickAction()).performClick()
        rule.waitUntil(10_000) { stored()[PreferenceKeys.StreamSourceModeKey] == "RELAY" }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Web clients").fetchSemanticsNodes().isEmpty() }
        rule.onNode(hasText("Relay") and hasClickAction()).assertExists()
    }
}
