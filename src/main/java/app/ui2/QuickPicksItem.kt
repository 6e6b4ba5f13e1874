package app.ui2

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.cast.PlayerViewModel
import app.core.MusicDatabase
import app.db.entities.SongItem
import app.paging.MediaMetadata
import app.playback.ui.isPlayingCurrent
import app.ui.DialogState
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.navigateTo
import app.ui.openItemMenu

/**
 * The quick picks row of the home list (missing from the code, written from app.ui2.HomeContent's call): the songs as a
 * horizontal grid of up to four rows of [itemWidth] dp, snapping by [snapProvider]. A tap on a song runs the code's
 * [RadioStartAction] (the song playing now toggles, another starts its radio queue), on another entry opens its page;
 * a long press opens the entry's menu in [dialogState].
 */
@Composable
fun QuickPicksItem(
    gridState: LazyGridState,
    listState: LazyListState,
    items: List<Any?>,
    snapProvider: SnapLayoutInfoProvider,
    database: MusicDatabase,
    mediaMetadata: State<MediaMetadata?>,
    isPlaying: State<Boolean>,
    itemWidth: Float,
    haptic: HapticFeedback,
    dialogState: DialogState,
    navController: NavHostController,
    player: PlayerViewModel,
) {
    val rows = items.size.coerceIn(1, 4)
    LazyHorizontalGrid(
        rows = GridCells.Fixed(rows),
        state = gridState,
        flingBehavior = rememberSnapFlingBehavior(snapProvider),
        modifier = Modifier.fillMaxWidth().height((64 * rows).dp),
    ) {
        items(items) { entry ->
            val info = MediaInfo.of(entry) ?: return@items
            val isCurrent = info.id == mediaMetadata.value?.id
            MediaListItem(
                info,
                Modifier.width(itemWidth.dp),
                isActive = isCurrent,
                isPlaying = isPlayingCurrent(isCurrent, isPlaying.value),
                onClick = if (entry is SongItem) RadioStartAction(entry, player, mediaMetadata) else ({ navigateTo(navController, info.route) }),
                onMenu = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    openItemMenu(dialogState, navController, entry)
                },
            )
        }
    }
}
