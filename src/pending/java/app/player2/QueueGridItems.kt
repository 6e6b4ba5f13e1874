/*
 * Contributes queue entries as cells of a lazy grid, with every cell composed by QueueGridItem
 * from the same argument set. The mutable holders passed in, such as the selected, pressed and
 * menu entries, are created by the caller and shared by all cells, so a change made from one cell
 * is read by every other cell on recomposition.
 */
package app.player2

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import app.cast.PlayerViewModel
import app.paging.MediaMetadata

/**
 * Adds one QueueGridItem per metadata entry, forwarding all shared state and callbacks unchanged
 * so each cell works on the same selection, pressed, and menu holders.
 */
fun LazyGridScope.queueGridItems(
    items: ArrayList<MediaMetadata>,
    itemWidth: Float,
    viewModel: PlayerViewModel,
    density: androidx.compose.ui.unit.LayoutDirection,
    context: Context,
    selectedItem: MutableState<MediaMetadata?>,
    showMenu: MutableState<Boolean>,
    itemHeight: Float,
    isPlaying: Boolean,
    imageLoader: z5.d0_2,
    isSelectionMode: Boolean,
    showLikedIcon: Boolean,
    onItemClick: (MediaMetadata) -> Unit,
    pressedItem: MutableState<MediaMetadata?>,
    accentColor: Color,
    menuItem: MutableState<MediaMetadata?>,
    onLongClick: () -> Unit,
    currentMediaId: State<String?>,
    playbackState: State<Int>,
) {
    // Each cell is keyed by the entry's id, so Compose keeps a cell's remembered state with its
    // entry when the queue is reordered; ids must be unique within the list, because lazy grids
    // reject duplicate keys at runtime.
    items(
        items = items,
        key = { it.id },
    ) { item ->
        QueueGridItem(
            item = item,
            itemWidth = itemWidth,
            viewModel = viewModel,
            density = density,
            context = context,
            selectedItem = selectedItem,
            showMenu = showMenu,
            itemHeight = itemHeight,
            isPlaying = isPlaying,
            imageLoader = imageLoader,
            isSelectionMode = isSelectionMode,
            showLikedIcon = showLikedIcon,
            onItemClick = onItemClick,
            pressedItem = pressedItem,
            accentColor = accentColor,
            menuItem = menuItem,
            onLongClick = onLongClick,
            currentMediaId = currentMediaId,
            playbackState = playbackState,
        )
    }
}
