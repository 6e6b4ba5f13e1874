package app.core4

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotSelected
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.talvito.ellavan.MainActivity
import com.talvito.ellavan.MusicServiceBindingRule
import com.talvito.ellavan.R
import com.talvito.ellavan.RoomInvalidationServiceRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The main top bar's navigation icon (its click is the code's DismissLambda): over a page with no bar of its own (the
 * history, opened from the bar) the bar stays, and its icon leads back to the tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TopBarNavigationTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    // MainActivity binds MusicService for its player connection; its tree shows once the service is bound.
    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun navigationIconLeavesARouteOverTheTabs() {
        rule.waitForIdle()
        rule.onNodeWithContentDescription(rule.activity.getString(R.string.history)).performClick()
        rule.waitForIdle()
        val home = rule.activity.getString(R.string.home)
        rule.onNodeWithText(home).assertIsNotSelected()
        rule.onNodeWithText(rule.activity.getString(R.string.app_name)).assertIsDisplayed()
        rule.clickTopBarNavigationIcon()
        rule.waitForIdle()
        rule.onNodeWithText(home).assertIsSelected()
    }
}
