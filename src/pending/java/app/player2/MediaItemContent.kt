/*
 * Renders one queue row. It maps the timeline window's media item to metadata and shows it as a
 * list item with a selected flag, an active flag and the flag held by enabledState, plus
 * long-click and click actions and a trailing content block. The selected flag is computed only
 * when visibleState is set, and the row is active when currentIndex equals indexState's value. All
 * of these states are read during composition, so a change to any of them recomposes the row.
 */
package app.player2

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.media3.common.Timeline
import androidx.navigation.NavController
import app.player.QueueItemAction
import app.paging.MediaMetadata
import app.cast.PlayerViewModel
import app.ui.DialogState
import app.ui.ExpandableState
import app.ui.FastScrollState
import app.ui.MediaMetadataListItem
import sh.calvin.reorderable.ReorderableCollectionItemScope
import x8.MediaMetadataMapper

class MediaItemContent(val contentScope: LazyItemScope, val queueItem: Timeline.Window, val selectedItems: SnapshotStateList<MediaMetadata>, val currentIndex: Int, val backgroundColor: Color, val hapticFeedback: HapticFeedback, val currentWindowState: State<Timeline.Window>, val indexState: State<Int>, val playlistController: PlayerViewModel, val positionState: State<Boolean>, val visibleState: MutableState<Boolean>, val enabledState: State<Boolean>, val queue: SnapshotStateList<MediaMetadata>, val actions: DialogState, val onRemove: NavController, val onMove: FastScrollState, val onClick: ExpandableState, val scope: ReorderableCollectionItemScope, val menuState: MutableState<Boolean>) {

    @Composable
    operator fun invoke() {
        // animateItem comes from LazyItemScope, so the row animates when its placement in the lazy
        // list changes.
        Row(with(contentScope) { Modifier.animateItem() }) {
            val mediaItem = queueItem.mediaItem
            // The !! throws if the mapper returns null for this item.
            val mediaMetadata = MediaMetadataMapper.toMetadata(mediaItem)!!
            val selectionMode = visibleState.value
            var isSelected = false
            if (selectionMode) {
                // Outside selection mode the row always reports false; in selection mode,
                // membership depends on MediaMetadata equality.
                isSelected = selectedItems.contains(MediaMetadataMapper.toMetadata(queueItem.mediaItem)!!)
            }
            val isActive = currentIndex == indexState.value
            val isPlaying = enabledState.value
            val fillMaxWidth = Modifier.fillMaxWidth()
            // Keyed on the haptic feedback and the window, so the long-click action is rebuilt
            // only when one of those changes; the other arguments stay as they were captured then.
            val onLongClick = remember(hapticFeedback, queueItem) {
                QueueItemAction(1, hapticFeedback, selectedItems, queueItem, visibleState, false)
            }
            // Only the listed keys rebuild the click action; selectedItems, queue and visibleState
            // are captured at creation, so the action keeps holding those same state objects.
            val onItemClick = remember(queueItem, currentWindowState, currentIndex, indexState, playlistController, positionState) {
                QueueItemClickAction(selectedItems, queueItem, queue, currentIndex, playlistController, visibleState, currentWindowState, indexState, positionState)
            }
            MediaMetadataListItem(
                mediaMetadata,
                fillMaxWidth
                    .background(backgroundColor, RectangleShape)
                    .combinedClickable(onLongClick = onLongClick, onClick = onItemClick),
                isSelected,
                isActive,
                isPlaying,
            ) {
                // A new trailing-content object is built on each composition and invoked
                // immediately.
                QueueItemTrailingContent(actions, queueItem, onRemove, onMove, onClick, scope, menuState)()
            }
        }
    }
}
