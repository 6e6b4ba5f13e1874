package app.settings

import android.accessibilityservice.AccessibilityService
import android.app.Application
import android.content.ComponentName
import android.os.Looper
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.artist.dataStore
import app.core4.LocalPlayerAwareWindowInsets
import app.paging.Direction
import app.prefs.CategoryViewModel
import com.talvito.ellavan.accessibility.ButtonMapperAccessibilityService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The button mapper: the key that the accessibility service receives at the setup's first step is stored for that
 * direction, and the row's clear button removes it; while the service is off in the system's settings the screen asks
 * for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MapperScreenTest {
    @get:Rule(order = 0)
    val declareHost = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<ComponentActivity>()

    @OptIn(ExperimentalMaterial3Api::class)
    @Test
    fun keyPressedInSetupIsStoredAndClearRemovesIt() {
        val service = Robolectric.setupService(ButtonMapperAccessibilityService::class.java)
        // The system calls the protected onKeyEvent; so does the test.
        val onKeyEvent = AccessibilityService::class.java.getDeclaredMethod("onKeyEvent", KeyEvent::class.java).apply { isAccessible = true }
        val viewModel = CategoryViewModel(rule.activity.applicationContext)
        rule.setContent {
            CompositionLocalProvider(LocalPlayerAwareWindowInsets provides WindowInsets(0)) {
                MaterialTheme {
                    MapperScreen(rememberNavController(), TopAppBarDefaults.pinnedScrollBehavior(), viewModel)
                }
            }
        }
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("Step 1 of 5")).fetchSemanticsNodes().isNotEmpty() }
        // The service is not turned on in the system's settings here, so the screen asks for it.
        check(rule.onAllNodes(hasText("accessibility service must be on", substring = true)).fetchSemanticsNodes().isNotEmpty())
        val key = KeyEvent.KEYCODE_BUTTON_A
        rule.runOnIdle {
            check(onKeyEvent.invoke(service, KeyEvent(KeyEvent.ACTION_DOWN, key)) == true) { "the listening mapper did not take the key" }
            onKeyEvent.invoke(service, KeyEvent(KeyEvent.ACTION_UP, key))
        }
        val store = rule.activity.dataStore
        // The view model's edit runs its transform on the main dispatcher (viewModelScope): let the main looper run.
        rule.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            runBlocking { store.data.first()[Direction.UP.key] } == key
        }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Step 2 of 5")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("Clear mapping")).performScrollTo().performClick()
        rule.waitUntil(10_000) { runBlocking { store.data.first()[Direction.UP.key] } == null }
    }
}
