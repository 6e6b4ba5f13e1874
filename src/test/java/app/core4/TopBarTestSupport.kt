package app.core4

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.talvito.ellavan.R

/**
 * Clicks the main top bar's navigation icon (the drawer on a tab, back elsewhere). Its icon has no description: it is
 * the top bar's clickable that also takes a long click (combinedClickable).
 */
fun ComposeTestRule.clickTopBarNavigationIcon() {
    onAllNodes(hasClickAction() and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick)).filter(inTopBar()).onFirst().performClick()
}

/** A node drawn within the window's top bar (its 64dp): the main bar's or a page's own. */
fun ComposeTestRule.inTopBar() = SemanticsMatcher("in the top bar") { it.boundsInRoot.bottom in 1f..with(density) { 64.dp.toPx() } }

/** From a tab of the started app: the search tab, a tap on its field, [query] typed and submitted. */
fun ComposeTestRule.searchFromTheTab(query: String) {
    val tab = hasText(InstrumentationRegistry.getInstrumentation().targetContext.getString(R.string.search)) and isSelectable()
    waitUntil(20_000) { onAllNodes(tab).fetchSemanticsNodes().isNotEmpty() }
    onNode(tab).performClick()
    waitUntil(20_000) { onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasSetTextAction()).performClick()
    onNode(hasSetTextAction()).performTextInput(query)
    onNode(hasSetTextAction()).performImeAction()
}

/**
 * From a tab of the started app: drawer, Settings, Appearance, "Customize bottom navigation", the [switches] (label
 * ids) flipped, OK, and back to the tab.
 */
fun AndroidComposeTestRule<*, out ComponentActivity>.chooseBottomTabs(vararg switches: Int) {
    val ctx = activity
    fun text(id: Int) = hasText(ctx.getString(id))
    // Back from the settings, the top bar (enterAlways) shows again as the list is pulled down.
    onNode(hasScrollToIndexAction() and SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)).performTouchInput { swipeDown() }
    waitForIdle()
    clickTopBarNavigationIcon()
    // The drawer's last entry, below its tabs' entries (out of the test's small window once they are five).
    onAllNodesWithText(ctx.getString(R.string.settings)).onLast().performSemanticsAction(SemanticsActions.OnClick)
    waitUntil(10_000) { onAllNodes(text(R.string.appearance)).fetchSemanticsNodes().isNotEmpty() }
    onNode(text(R.string.appearance) and hasClickAction()).performScrollTo().performClick()
    onNode(text(R.string.customize_bottom_navigation)).performScrollTo().performClick()
    switches.forEach { onNode(text(it) and isToggleable()).performClick() }
    onNode(text(R.string.ok) and hasClickAction()).performClick()
    repeat(2) { runOnUiThread { ctx.onBackPressedDispatcher.onBackPressed() }; waitForIdle() }
}
