package app.settings

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.test.platform.app.InstrumentationRegistry
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.R
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.RoomInvalidationServiceRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the started app, the route "settings/appearance/theme" opens the theme picker (its title and options). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ThemeSettingsRouteTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    // MainActivity binds MusicService for its player connection; its tree shows once the service is bound.
    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun themeRouteShowsThePicker() {
        rule.waitForIdle()
        // The deep link goes to the running activity's onNewIntent on the main thread. Waiting for
        // idle afterwards lets navigation finish before any node lookup.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://settings/appearance/theme"))
        rule.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(rule.activity, link) }
        rule.waitForIdle()
        val ctx = rule.activity
        rule.onNodeWithText(ctx.getString(R.string.theme)).assertExists()
        rule.onNodeWithContentDescription(ctx.getString(R.string.cd_dark_mode)).assertExists()
        // The palette item's description is cd_palette_item formatted with the crimson palette's
        // name.
        val crimson = ctx.getString(R.string.cd_palette_item, ctx.getString(R.string.palette_crimson))
        rule.onNodeWithContentDescription(crimson).assertExists()
    }
}
