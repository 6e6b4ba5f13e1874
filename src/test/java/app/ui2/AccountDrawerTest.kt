package app.ui2

import androidx.compose.ui.test.assertIsSelected
import app.core4.clickTopBarNavigationIcon
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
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

/**
 * The main window's drawer (MainScreenContent's DrawerContent = TopBarContent around AccountDrawerContent): opened from
 * the top bar, its "Library" entry (one entry per tab) closes it and navigates to the route "library", whose bottom
 * tab is then selected.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AccountDrawerTest {
    @get:Rule(order = 0)
    val roomInvalidation = RoomInvalidationServiceRule()

    @get:Rule(order = 0)
    val musicService = MusicServiceBindingRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun drawerEntryOpensItsRoute() {
        val app = ApplicationProvider.getApplicationContext<App>()
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.clickTopBarNavigationIcon()
            // The drawer sheet is composed after the window's content: its entry is the last "Library".
            rule.onAllNodesWithText(app.getString(R.string.library)).onLast().performClick()
            // The bottom bar's Library tab (the first selectable "Library") is selected once the route is "library".
            rule.onAllNodes(hasText(app.getString(R.string.library)) and isSelectable()).onFirst().assertIsSelected()
        }
    }
}
