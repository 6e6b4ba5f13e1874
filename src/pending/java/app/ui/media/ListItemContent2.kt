/*
 * Renders one song row of a lazy list in one of three layouts picked by mode, which only the three
 * public constructors set (2, 1 and 0, in declaration order). The private primary constructor
 * stores every argument in shared slots, so fields such as context, artistId and shuffleQueueState
 * hold different types in each mode, and invoke casts them back to what the matching constructor
 * passed. Each branch reads the song at the given index and works out whether it is the current
 * item and whether it is playing. It remembers the long-click and click handlers and hands
 * everything to SongListItem, with a modifier built in the item scope so that animateItem is
 * available.
 */
package app.ui.media

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.cast.PlayerViewModel
import app.database.Song
import app.paging.MediaMetadata
import app.playback.ui.SelectableItem
import app.prefs.ArtistRef
import app.ui.actions.ItemMenuAction
import app.ui.actions.ItemTrailingContent
import app.ui.actions.SelectableLongClickAction
import app.ui.actions.SelectableTrailingContent
import app.ui.actions.SongClickAction
import app.ui.DialogState
import app.ui.components.SongListItem
import app.ui.downloads.isSelectionActive
import app.ui.queue.PlayQueueAction
import app.ui.selection.SelectionLongClickAction

// Song row of a lazy list; mode 0 lists plain songs, modes 1 and 2 list selectable entries.
class ListItemContent2 private constructor(
    val mode: Int,
    val listContent: List<*>,
    val coroutineScope: e2.a_2,
    val shuffleQueueState: Any,
    val viewModel: PlayerViewModel,
    val context: Any,
    val artistId: Any,
    val playingState: State<MediaMetadata?>,
    val queueState: State<Boolean>,
    val showQueueState: MutableState<Boolean>,
    val dialogState: DialogState,
    val player: k8.y_2
) {
    /**
     * Mode 2: queueEditable goes into the context slot and queueItems into the artistId slot, and
     * the else branch casts them back to String and List.
     */
    constructor(
        listContent: List<*>,
        coroutineScope: e2.a_2,
        shuffleQueueState: SnapshotStateList<*>,
        viewModel: PlayerViewModel,
        queueEditable: String,
        queueItems: List<*>,
        playingState: State<MediaMetadata?>,
        queueState: State<Boolean>,
        showQueueState: MutableState<Boolean>,
        dialogState: DialogState,
        player: k8.y_2
    ) : this(
        2, listContent, coroutineScope, shuffleQueueState, viewModel, queueEditable, queueItems,
        playingState, queueState, showQueueState, dialogState, player
    )

    /**
     * Mode 1: the Context fills the context slot, selectionMode fills the artistId slot and the
     * ArrayList fills shuffleQueueState, while queueState keeps its own slot.
     */
    constructor(
        listContent: List<*>,
        coroutineScope: e2.a_2,
        shuffleQueueState: ArrayList<*>,
        playingState: State<MediaMetadata?>,
        viewModel: PlayerViewModel,
        context: Context,
        showQueueState: MutableState<Boolean>,
        queueState: State<Boolean>,
        selectionMode: MutableState<Boolean>,
        dialogState: DialogState,
        player: k8.y_2
    ) : this(
        1, listContent, coroutineScope, shuffleQueueState, viewModel, context, selectionMode,
        playingState, queueState, showQueueState, dialogState, player
    )

    /**
     * Mode 0: shuffleState fills the shuffleQueueState slot and supplies the row's playing flag,
     * queueEditable fills context and the ArtistRef fills artistId.
     */
    constructor(
        listContent: List<*>,
        coroutineScope: e2.a_2,
        dialogState: DialogState,
        player: k8.y_2,
        playingState: State<MediaMetadata?>,
        viewModel: PlayerViewModel,
        showQueueState: MutableState<Boolean>,
        queueEditable: String,
        queueState: State<Boolean>,
        artistId: ArtistRef,
        shuffleState: State<Boolean>
    ) : this(
        0, listContent, coroutineScope, shuffleState, viewModel, queueEditable, artistId,
        playingState, queueState, showQueueState, dialogState, player
    )

    /**
     * The unchecked casts below hold because each mode's constructor put exactly these types into
     * the slots; a mode whose slot contents did not match would fail at the casts.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The constructors only produce 0, 1 or 2, so the else branch serves mode 2.
        when (mode) {
            0 -> {
                val artist = artistId as ArtistRef
                // listContent[index] throws if index is outside the list, and in this mode every
                // entry must be a Song.
                val item = listContent[index] as Song
                // True when this song's entity id equals the id of the current media metadata;
                // when nothing is current, the right side is null.
                val isExpanded = item.entity.id == playingState.value?.id
                // Mode 0 takes its playing flag from the shuffleState passed to its constructor,
                // whereas modes 1 and 2 read queueState.
                val isPlaying = (shuffleQueueState as State<Boolean>).value
                // remember rebuilds the handler only when one of these keys changes, so
                // recompositions with the same song, dialog and player reuse one instance.
                val onLongClick = remember(coroutineScope, dialogState, item, player) {
                    ItemMenuAction(coroutineScope, dialogState, item, player, 2)
                }
                val queueEditable = context as String
                // index and artist are among the keys, so a row that moves to another position
                // gets a new click handler carrying its new index.
                val onClick = remember(
                    item,
                    playingState,
                    viewModel,
                    showQueueState,
                    queueEditable,
                    queueState,
                    index,
                    artist
                ) {
                    SongClickAction(
                        item,
                        viewModel,
                        queueEditable,
                        index,
                        artist,
                        playingState,
                        showQueueState,
                        queueState
                    )
                }
                // Plain songs pass no isSelected flag, unlike the rows in modes 1 and 2.
                SongListItem(
                    song = item,
                    modifier = with(lazyItemScope) {
                        // animateItem is a LazyItemScope member, which is why the modifier is
                        // built inside with(lazyItemScope).
                        Modifier.fillMaxWidth()
                            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
                            .animateItem()
                    },
                    showStatusIcons = true,
                    isActive = isExpanded,
                    isPlaying = isPlaying,
                    trailingContent = { ItemTrailingContent(dialogState, item, player, 8)() }
                )
            }
            1 -> {
                // In this mode the selection list arrives as an ArrayList; in mode 2 it arrives as
                // a SnapshotStateList.
                val selection = shuffleQueueState as ArrayList<*>
                val selectionMode = artistId as MutableState<Boolean>
                // Entries here are SelectableItem wrappers, and the wrapped item must be a Song or
                // the next cast fails.
                val entry = listContent[index] as SelectableItem
                val item = entry.item as Song
                val isExpanded = item.entity.id == playingState.value?.id
                val isPlaying = queueState.value
                // A row shows as selected only while selectionMode is on, so isSelected flags left
                // on entries stay hidden once selection mode ends.
                val isHasQueue = entry.isSelected && selectionMode.value
                val onLongClick = remember(coroutineScope, selection, entry) {
                    SelectionLongClickAction(coroutineScope, selection, entry, selectionMode)
                }
                val itemContext = context as Context
                // itemContext is one of the keys, so a new Context produces a new click handler;
                // selectionMode is captured but is not a key.
                val onClick = remember(entry, playingState, viewModel, itemContext, showQueueState, index) {
                    SelectableClickAction(
                        entry,
                        viewModel,
                        itemContext,
                        index,
                        selectionMode,
                        playingState,
                        showQueueState,
                        1
                    )
                }
                SongListItem(
                    song = item,
                    modifier = with(lazyItemScope) {
                        Modifier.fillMaxWidth()
                            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
                            .animateItem()
                    },
                    showStatusIcons = true,
                    isSelected = isHasQueue,
                    isActive = isExpanded,
                    isPlaying = isPlaying,
                    trailingContent = { SelectableTrailingContent(dialogState, entry, player, 3)() }
                )
            }
            else -> {
                // In this mode no separate selectionMode exists, and showQueueState drives whether
                // selection is active.
                val selection = shuffleQueueState as SnapshotStateList<*>
                val entry = listContent[index] as SelectableItem
                val item = entry.item as Song
                val isExpanded = item.entity.id == playingState.value?.id
                val isPlaying = queueState.value
                // The selection check goes through isSelectionActive on showQueueState rather than
                // through a dedicated flag.
                val isHasQueue = entry.isSelected && isSelectionActive(showQueueState)
                val onLongClick = remember(coroutineScope, selection, entry) {
                    SelectableLongClickAction(coroutineScope, selection, entry, showQueueState, 3)
                }
                val queueEditable = context as String
                // queueItems is the list handed to PlayQueueAction together with this row's index.
                val queueItems = artistId as List<*>
                // showQueueState is captured but is not a key, so the handler keeps the state
                // object it saw at first composition.
                val onClick = remember(index, viewModel, queueEditable, queueItems, entry) {
                    PlayQueueAction(
                        viewModel,
                        queueEditable,
                        queueItems,
                        index,
                        entry,
                        showQueueState
                    )
                }
                SongListItem(
                    song = item,
                    modifier = with(lazyItemScope) {
                        Modifier.fillMaxWidth()
                            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
                            .animateItem()
                    },
                    showStatusIcons = true,
                    isSelected = isHasQueue,
                    isActive = isExpanded,
                    isPlaying = isPlaying,
                    trailingContent = { SelectableTrailingContent(dialogState, entry, player, 9)() }
                )
            }
        }
    }
}
