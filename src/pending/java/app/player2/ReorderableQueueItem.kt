/*
 * Wraps one queue row for a reorderable lazy list. It builds the MediaItemContent row and, unless
 * menuState is set, places it inside a swipe-to-dismiss box. Every settled swipe value is passed
 * to onQueueItemSwiped, together with the view model, coroutine scope, snackbar host, context and
 * selection. This item's reorderable scope is passed down so the row's trailing content can use
 * it.
 */
package app.player2

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.media3.common.Timeline
import androidx.navigation.NavController
import app.paging.MediaMetadata
import app.artist.onQueueItemSwiped
import app.cast.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import app.ui.DialogState
import app.ui.ExpandableState
import app.ui.FastScrollState
import sh.calvin.reorderable.ReorderableCollectionItemScope
import androidx.compose.material3.SnackbarHostState
class ReorderableQueueItem(val queueItem: Timeline.Window, val playlistController: PlayerViewModel, val coroutineScope: CoroutineScope, val context: Context, val isDraggingState: MutableState<Boolean>, val reorderState: SnackbarHostState, val selectedItems: SnapshotStateList<MediaMetadata>, val contentScope: LazyItemScope, val itemList: SnapshotStateList<MediaMetadata>, val index: Int, val backgroundColor: Color, val hapticFeedback: HapticFeedback, val indexState: State<Int>, val positionState: State<Boolean>, val visibleState: MutableState<Boolean>, val enabledState: State<Boolean>, val queue: SnapshotStateList<MediaMetadata>, val actions: DialogState, val onRemove: NavController, val onMove: FastScrollState, val onClick: ExpandableState, val menuState: MutableState<Boolean>) {
    @Composable
    fun ReorderableCollectionItemScope.ReorderableItem(isDragging: Boolean) {
        // rememberUpdatedState keeps the latest window in one stable State, so the already-running
        // swipe handler reads the current item instead of the one captured at launch.
        val currentWindowState = rememberUpdatedState(queueItem)
        // QueueSwipeConfirm decides whether each proposed target value of the swipe box is
        // accepted.
        val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = QueueSwipeConfirm)
        // This flag is created once per item instance and survives recomposition; it is handed to
        // the swipe handler.
        val flag = remember { mutableStateOf(false) }
        // Keyed on currentValue, the effect restarts each time the box settles on a new value,
        // cancelling any run still in progress.
        LaunchedEffect(dismissState.currentValue) {
            onQueueItemSwiped(dismissState, playlistController, coroutineScope, flag, currentWindowState, isDraggingState, reorderState, context, selectedItems)
        }
        // Both branches share this content; this@ReorderableItem passes the reorderable item scope
        // into the row.
        val content: @Composable () -> Unit = {
            MediaItemContent(contentScope, queueItem, itemList, index, backgroundColor, hapticFeedback, currentWindowState, indexState, playlistController, positionState, visibleState, enabledState, queue, actions, onRemove, onMove, onClick, this@ReorderableItem, menuState)()
        }
        // While the menu is open the item is shown without swipe-to-dismiss
        if (menuState.value) {
            content()
        } else {
            SwipeToDismissBox(state = dismissState, backgroundContent = QueueItemSwipeBackground) { content() }
        }
    }
}
