/*
 * Renders the accessibility settings screen on its own inside a bare ComponentActivity, with zero
 * window insets and a Material theme. It then checks that five titles are present. It taps the
 * screenshot row and polls the settings store until the key that row writes holds true. The
 * host-declaring rule must run before the compose rule, which launches the activity.
 */
package app.settings

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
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
 * The accessibility screen of ButtonMapperScreensKt shows its rows (the singleton lambdas' titles among them),
 * and its screenshot switch writes the settings store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ButtonMapperScreensTest {
    /**
     * Order 0 makes this rule's before() run ahead of the order-1 compose rule, so the activity is
     * declared before it is launched.
     */
    @get:Rule(order = 0)
    val declareHost = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // Robolectric resolves only activities the package manager knows; without this entry
            // the compose rule could not start ComponentActivity.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun accessibilityScreenShowsRowsAndItsSwitchWritesThePreference() {
        rule.setContent {
            // No app host wraps the screen here, so the insets local is given empty insets.
            CompositionLocalProvider(LocalPlayerAwareWindowInsets provides WindowInsets(0)) {
                MaterialTheme {
                    AccessibilityScreen(rememberNavController(), TopAppBarDefaults.pinnedScrollBehavior())
                }
            }
        }
        for (text in listOf("Accessibility", "D-pad setup", "Enable accessibility service", "Display over other apps", "Disable screenshot")) {
            // Substring matching lets a title pass even when the node's text holds more than the
            // title.
            check(rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()) { "no $text" }
        }
        // hasClickAction narrows the match to the clickable row and skips a plain text node with
        // the same words.
        rule.onNode(hasText("Disable screenshot", substring = true) and hasClickAction()).performClick()
        // The write is asynchronous, so the store is polled; an unset key reads null and keeps the
        // wait going.
        rule.waitUntil(10_000) { runBlocking { rule.activity.dataStore.data.first()[PreferenceKeys.miscToggleKey] } == true }
    }
}
