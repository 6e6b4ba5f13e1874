/*
 * Installs Compose content into a ComponentActivity through ActivityContentInstaller, using
 * TabItem's default tab list. The test then checks that the activity's content root is a
 * ComposeView showing the tab titles. A second test checks how TabItem.fromPreference reads a
 * stored, comma-separated list of tab routes.
 */
package launcher

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import app.ui2.TabItem
import com.talvito.ellavan.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's own content installer (activity-compose's setContent, as MainActivity uses it) installs a composable
 * lambda in an activity; the tabs of the default bottom-navigation list resolve to their titles.
 */
@RunWith(RobolectricTestRunner::class)
class ActivityContentInstallerTest {
    /**
     * Order 0 runs before the compose rule launches the activity. It registers ComponentActivity
     * with Robolectric's package manager, with a MAIN/LAUNCHER filter, so the launch intent
     * resolves.
     */
    @get:Rule(order = 0) val declareHost = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            val host = ComponentName(app, ComponentActivity::class.java)
            val pm = shadowOf(app.packageManager)
            pm.addActivityIfNotPresent(host)
            pm.addIntentFilterForActivity(host, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
    }

    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun installsTheContentAndShowsTheDefaultTabs() {
        // A null preference yields the default tabs home, search and library.
        val tabs = TabItem.fromPreference(null)
        assertEquals(listOf("home", "search", "library"), tabs.map { it.route })
        val content: @Composable () -> Unit = { Row { tabs.forEach { Text(stringResource(it.titleRes)) } } }
        // The installer touches views, so it runs on the UI thread.
        rule.runOnUiThread { ActivityContentInstaller.installContent(rule.activity, j1.g_2(content, true, 0x51a7)) }
        rule.waitForIdle()
        // The installed content becomes the first child of android.R.id.content.
        val root = rule.activity.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0)
        assertTrue(root is ComposeView)
        rule.onNodeWithText(rule.activity.getString(R.string.home)).assertExists()
        rule.onNodeWithText(rule.activity.getString(R.string.filter_library)).assertExists()
    }

    @Test
    fun storedListOrderAndUnknownNames() {
        // The stored order is kept and the unknown name nope is dropped. Library appears once, at
        // its first position, so the list reads library, podcasts, kid_zone.
        assertEquals(listOf("library", "podcasts", "kid_zone"),
            TabItem.fromPreference("library,podcasts,nope,kid_zone,library").map { it.route })
    }
}
