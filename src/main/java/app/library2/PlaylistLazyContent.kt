/*
 * Builds the rows of a playlist list as a function object that a lazy column calls with its
 * LazyListScope. All inputs are captured at construction and passed on to PlaylistHeader,
 * SortHeader and PlaylistSongItem; only isSearching is read again at each call. The songs list
 * picks one of three layouts: a placeholder when empty and not searching, a no-results row when
 * empty and searching, or else an optional playlist header, a sort header and one row per song.
 */
package app.library2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.cast.PlayerViewModel as PlayerConnection
import app.settings.SortMode
import app.ui.DialogState as MenuState
import com.talvito.ellavan.R

class PlaylistLazyContent(
    @JvmField val songs: List<*>,
    @JvmField val isSearching: MutableState<Boolean>,
    @JvmField val playerConnection: PlayerConnection,
    @JvmField val playlistTitle: String,
    @JvmField val sortType: SortMode,
    @JvmField val sortDescending: Boolean,
    @JvmField val onSortTypeChange: (SortMode) -> Unit,
    @JvmField val onSortDescendingChange: (Boolean) -> Unit,
    @JvmField val haptic: HapticFeedback,
    @JvmField val selectedItems: SnapshotStateList<*>,
    @JvmField val mediaMetadata: State<*>,
    @JvmField val selection: MutableState<Boolean>,
    @JvmField val isPlaying: State<*>,
    @JvmField val reorderEnabled: MutableState<Boolean>,
    @JvmField val menuState: MenuState,
    @JvmField val navController: NavController,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        val items = songs
        val empty = items.isEmpty()
        val searching = isSearching
        // An empty list outside search still falls into the else branch below, but every check
        // there fails and itemsIndexed gets no items, so the placeholder is the only row.
        if (empty && !searching.value) {
            lazyListScope.item(key = "empty_placeholder") {
                Text(text = stringResource(R.string.playlist_is_empty))
            }
        }
        if (items.isEmpty() && searching.value) {
            lazyListScope.item(key = "no_results") {
                Text(text = stringResource(R.string.no_results_found))
            }
        } else {
            val emptyItems = items.isEmpty()
            val connection = playerConnection
            val title = playlistTitle
            // The playlist header is left out while searching, while the sort header and song rows
            // stay.
            if (!emptyItems && !searching.value) {
                lazyListScope.item(key = "playlist_header") {
                    PlaylistHeader(connection, title, items)
                }
            }
            if (items.isNotEmpty()) {
                lazyListScope.item(key = "sort_header") {
                    SortHeader(sortType, sortDescending, onSortTypeChange, onSortDescendingChange)
                }
            }
            // Keys are positions, so after a reorder the row at index 2 keeps key 2 even though it
            // holds a different song.
            lazyListScope.itemsIndexed(
                items = items,
                key = { index, _ -> index },
            ) { index, item ->
                PlaylistSongItem(
                    index,
                    item,
                    items,
                    haptic,
                    selectedItems,
                    mediaMetadata,
                    connection,
                    title,
                    selection,
                    isPlaying,
                    reorderEnabled,
                    menuState,
                    navController,
                )
            }
        }
    }
}
