/*
 * Renders one downloaded song row, optionally wrapped in swipe-to-dismiss. The swipe wrapper is
 * used when the swipe-to-delete preference is on, the row is outside selection mode and the caller
 * allows swiping. A swipe that leaves the settled position then deletes the song from the database
 * once. The row itself comes from DownloadItemRow, which receives the same shared state plus this
 * ReorderableScope. In either branch the row is animated through the caller's LazyItemScope.
 */
package app.library2

import app.db.entities.SongItem
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.navigation.NavController
import app.flow.ReorderableScope
import app.playback.ui.ToggleState
import app.artist.rememberPreference
import app.cast.PlayerViewModel
import app.ui.DialogState as MenuState
import yc.ListScrollState
import app.settings.PreferenceKeys
import app.database.migration.AppDatabase

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReorderableScope.DownloadItemContent(
    item: ToggleState<SongItem>,
    database: AppDatabase,
    canSwipe: Boolean,
    lazyItemScope: LazyItemScope,
    haptic: HapticFeedback,
    wrappedSongs: SnapshotStateList<ToggleState<SongItem>>,
    mediaMetadata: State<*>,
    playerViewModel: PlayerViewModel,
    isSearching: MutableState<Boolean>,
    showMenu: MutableState<Boolean>,
    index: Int,
    isPlaying: State<*>,
    menuExpanded: MutableState<Boolean>,
    menuState: MenuState,
    navController: NavController,
    listScrollState: ListScrollState,
    selection: MutableState<Boolean>,
    showConfirmDialog: MutableState<Boolean>,
) {
    // Keeps the latest item visible to the effect below, which restarts only when the swipe state
    // changes, so a reused slot deletes the song it currently shows.
    val currentSong = rememberUpdatedState(item.item)
    val swipeToDelete = rememberPreference(PreferenceKeys.SwipeToDeleteKey, false)
    // Every proposed swipe value is accepted, so the box is free to leave Settled.
    val dismissState = rememberSwipeToDismissBoxState(confirmValueChange = { true })
    // Remembered for the life of this item and never reset, so the delete runs at most once even
    // if the swipe state changes again afterwards.
    val dismissed = remember { mutableStateOf(false) }

    // Any value other than Settled counts as a delete, and the preference is checked at the moment
    // the value changes.
    LaunchedEffect(dismissState.currentValue) {
        if (dismissState.currentValue != SwipeToDismissBoxValue.Settled &&
            swipeToDelete.value &&
            !dismissed.value
        ) {
            dismissed.value = true
            database.delete(currentSong.value)
        }
    }

    // Built once as a lambda so both branches below show the same row; the ReorderableScope
    // receiver is passed on explicitly.
    val content: @Composable () -> Unit = {
        DownloadItemRow(
            item,
            haptic,
            wrappedSongs,
            mediaMetadata,
            playerViewModel,
            isSearching,
            showMenu,
            index,
            isPlaying,
            menuExpanded,
            menuState,
            navController,
            listScrollState,
            canSwipe,
            this@DownloadItemContent,
            selection,
            showConfirmDialog,
        )
    }

    // Swiping is only offered outside selection mode and when enabled in the settings.
    if (!selection.value && canSwipe && swipeToDelete.value) {
        SwipeToDismissBox(
            state = dismissState,
            backgroundContent = { SwipeDeleteBackground() },
            modifier = with(lazyItemScope) { Modifier.animateItem() },
        ) {
            content()
        }
    } else {
        // Without swiping the row still gets animateItem, so its placement animation matches the
        // swipe branch.
        Box(modifier = with(lazyItemScope) { Modifier.animateItem() }) {
            content()
        }
    }
}
