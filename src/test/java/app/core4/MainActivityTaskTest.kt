package app.core4

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.talvito.ellavan.App
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** MainActivity started by a VIEW link: once the window's tree is up, MainActivityTask kind 0 routes that link. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityTaskTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    // MainActivity binds MusicService for its player connection; its tree shows once the service is bound.
    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun startingLinkIsRouted() {
        val app = ApplicationProvider.getApplicationContext<App>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("ellavan://search"), app, MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use {
            // The tree comes up once MusicService is bound; the link is routed then.
            val searchTab = hasText(app.getString(R.string.search)) and isSelected()
            rule.waitUntil(20_000) { rule.onAllNodes(searchTab).fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
