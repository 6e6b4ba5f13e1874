// app.ui2.d2_2: a home section's row content (AccountDrawerContent variant 0): one grid item per catalog item, the playing one
// marked; a tap plays a song through the player connection or opens the item's route, a long press opens its menu.
package app.ui2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.navigation.NavHostController
import app.cast.PlayerViewModel
import app.paging.MediaMetadata
import app.ui.DialogState
import app.ui.MediaGridItem
import app.ui.MediaInfo
import app.ui.media.playOnline
import app.ui.openItemMenu
import com.obdenix.innertube.models.SongItem
import com.obdenix.innertube.models.YTItem
import kotlinx.coroutines.CoroutineScope

class d2_2(
    private val items: List<*>,
    private val media: MediaMetadata?,
    private val haptic: HapticFeedback,
    private val player: PlayerViewModel,
    private val navController: NavHostController,
    private val statusPrimary: Boolean,
    private val menuState: DialogState,
    private val text: String,
    private val scope: CoroutineScope,
    private val statusSecondary: Boolean,
) : (LazyListScope) -> Unit {
    override fun invoke(list: LazyListScope) {
        list.items(items.size) { index ->
            val item = items[index] as YTItem
            val info = MediaInfo.of(item) ?: return@items
            MediaGridItem(
                info,
                isActive = media?.id == item.id,
                onClick = {
                    if (item is SongItem) playOnline(player, item)
                    else info.route?.let { navController.navigate(it) }
                },
                onMenu = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    openItemMenu(menuState, navController, item)
                },
            )
        }
    }
}
