/*
 * Opens the offline search screen in the running app through its deep link. It checks the
 * description and taps the screen's switch, then polls the settings store for the stored setting.
 * Last, it waits for the status row that appears once the setting is read back.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import app.artist.dataStore
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the started app, "settings/offline_search" opens the offline search screen; its switch stores the setting. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OfflineSearchRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    /**
     * Order 1 runs the activity rule inside the order-0 rules, so both are set up before
     * MainActivity starts.
     */
    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun switchStoresTheSetting() {
        // The app must have settled on its start screen before the link can be delivered as a new
        // intent.
        rule.waitForIdle()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://settings/offline_search"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitForIdle()
        val ctx = rule.activity
        rule.onNode(hasText(ctx.getString(R.string.offline_search_enable_desc))).assertExists()
        // onNode demands exactly one match, so this also asserts the screen has a single
        // toggleable control.
        rule.onNode(isToggleable()).performClick()
        // Polls until the asynchronous write lands; an unset key reads null and keeps waiting.
        rule.waitUntil(10_000) { runBlocking { ctx.dataStore.data.first()[PreferenceKeys.OfflineSearchEnabledKey] } == true }
        // The status row shows once the screen reads the stored setting back.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(ctx.getString(R.string.offline_search_size, ""), substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
