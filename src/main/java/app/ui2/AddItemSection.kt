package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavHostController
import app.cast.PlayerViewModel
import app.paging.MediaMetadata
import app.prefs.SeeAllRoutes
import app.ui.DialogState
import app.ui.MediaInfo
import app.ui.media.playOnline
import app.ui.navigateTo
import app.ui.openItemMenu
import kotlinx.coroutines.CoroutineScope

/**
 * A video section of the home list (missing from the code, written from app.ui2.HomeContent's calls): nothing while
 * [items] is empty, else the section's title (a tap opens its "see all" route) over a row of its items; a tap on a
 * song plays it (and what the catalog queues after it), on another item opens its page; a long press opens its menu.
 */
fun LazyListScope.addItemSection(
    section: SeeAllRoutes,
    key: String,
    scrollKey: String,
    seeAllKey: String?,
    items: List<Any?>,
    isRefreshing: Boolean,
    listState: LazyListState,
    navController: NavHostController,
    player: PlayerViewModel,
    dialogState: DialogState,
    haptic: HapticFeedback,
    scope: CoroutineScope,
    mediaMetadata: MediaMetadata?,
    isPlaying: Boolean,
) {
    // addSection's row, with the section's "see all" title and the current song marked whether it plays or not.
    addSection(
        key, section.titleRes, items, true, scope, mediaMetadata?.id, { navController.navigate(section.route) },
        { item -> if (item is com.obdenix.innertube.models.SongItem) playOnline(player, item) else navigateTo(navController, MediaInfo.of(item)?.route) },
        { item ->
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            openItemMenu(dialogState, navController, item)
        },
    )
}
