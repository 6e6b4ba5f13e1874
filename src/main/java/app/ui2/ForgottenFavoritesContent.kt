package app.ui2

import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavHostController
import app.cast.PlayerViewModel
import app.core.MusicDatabase
import app.paging.MediaMetadata
import app.ui.DialogState

/**
 * The forgotten favourites row of the home list (missing from the code, written from app.ui2.HomeContent's call): the
 * section's non-empty list [items] in the quick picks' grid ([QuickPicksItem]); [allItems] is the list it came from.
 */
@Composable
fun ForgottenFavoritesContent(
    gridState: LazyGridState,
    listState: LazyListState,
    allItems: List<Any?>,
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
    QuickPicksItem(
        gridState, listState, items, snapProvider, database, mediaMetadata, isPlaying, itemWidth, haptic, dialogState,
        navController, player,
    )
}
