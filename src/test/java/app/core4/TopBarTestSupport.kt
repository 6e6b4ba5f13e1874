package app.core4

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp

/**
 * Clicks the main top bar's navigation icon (the drawer on a tab, back elsewhere). Its icon has no description: it is
 * the top bar's clickable that also takes a long click (combinedClickable).
 */
fun ComposeTestRule.clickTopBarNavigationIcon() {
    val barBottom = with(density) { 64.dp.toPx() }
    onAllNodes(hasClickAction() and SemanticsMatcher.keyIsDefined(SemanticsActions.OnLongClick))
        .filter(SemanticsMatcher("in the top bar") { it.boundsInRoot.bottom in 1f..barBottom }).onFirst().performClick()
}
