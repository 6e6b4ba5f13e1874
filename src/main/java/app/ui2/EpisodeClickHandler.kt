package app.ui2

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavHostController
import app.ui.DialogState
import app.ui.openItemMenu

/**
 * A long press on a home episode (missing from the code, written from app.ui2.HomeContent's calls; [kind] 0 new
 * episodes, 1 trending ones): a haptic tick, then the episode's menu in [dialogState].
 */
class EpisodeClickHandler(
    val haptic: HapticFeedback,
    val dialogState: DialogState,
    val navController: NavHostController,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(episode: Any?) {
        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        openItemMenu(dialogState, navController, episode)
    }
}
