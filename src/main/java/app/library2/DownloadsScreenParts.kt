/*
 * Builds the downloaded-songs list and its top-bar pieces from state the caller owns.
 * DownloadsListContent returns a LazyListScope block that emits a header item and one row per song
 * wrapper. DownloadsNavigationIcon and DownloadsTopBarActions read and write the same `selection`,
 * `isSearching` and `query` states. A row's tap, the back icon and the select-all button therefore
 * change what the list and the bar draw on the next recomposition. The selection flag decides
 * whether taps select rows or play them, and it also decides which top-bar actions appear.
 */
package app.library2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.cast.PlayerViewModel
import app.db.entities.SongItem
import app.mapping.SongMapper
import app.paging.MediaMetadata
import app.playback.ui.ToggleState
import app.settings.SortMode
import app.ui.DialogState
import app.ui.ItemMenu
import app.ui.MediaInfo
import app.ui.show
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.ListQueue

/*
 * The parts of DownloadsScreen (route downloaded_content) that its file calls by name and the code lacks: the list's
 * content (the sort header, then one row per downloaded song), the top bar's title, navigation icon and actions. They
 * follow the screen's own states: `selection` (rows toggle their ToggleState), `isSearching` with `query` (a search
 * field in the title), the stored sort and direction.
 */

/** The list content: the header (count, length, sort and direction while [expanded]), then the [filteredSongs] rows. */
@OptIn(ExperimentalFoundationApi::class)
fun DownloadsListContent(
    filteredSongs: List<ToggleState<SongItem>>,
    songs: State<List<SongItem>?>,
    isSearching: MutableState<Boolean>,
    playerViewModel: PlayerViewModel,
    title: String,
    totalDuration: Int,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    sortType: SortMode,
    sortDescending: Boolean,
    onSortTypeChange: (SortMode) -> Unit,
    onSortDescendingChange: (Boolean) -> Unit,
    haptic: HapticFeedback,
    wrappedSongs: SnapshotStateList<ToggleState<SongItem>>,
    mediaMetadata: State<MediaMetadata?>,
    isPlaying: State<Boolean>,
    selection: MutableState<Boolean>,
    menuState: DialogState,
    navController: NavController,
): LazyListScope.() -> Unit = {
    item(key = "header") {
        // The header is hidden while searching; its item stays so the key keeps its slot.
        if (!isSearching.value) {
            // The count is the size of the full song list, not of `filteredSongs`, and it is 0
            // while that list is still null.
            DownloadsHeader(songs.value?.size ?: 0, totalDuration, expanded, onExpandedChange, sortType, sortDescending, onSortTypeChange, onSortDescendingChange)
        }
    }
    items(filteredSongs, key = { it.item.song.id }) { wrapper ->
        val song = wrapper.item
        // The row counts as active only when its song id equals the current media's id, so no row
        // is active while no media is loaded.
        val isActive = song.song.id == mediaMetadata.value?.id
        // Keys are song ids, so each id must appear once in `filteredSongs`, because lazy lists
        // reject duplicate keys.
        ListItem(
            headlineContent = { Text(song.song.title, maxLines = 1) },
            supportingContent = { Text(song.artists.joinToString { it.name }, maxLines = 1) },
            trailingContent = {
                IconButton(onClick = {
                    menuState.show {
                        MediaInfo.of(song)?.let { ItemMenu(it, navController) { menuState.dismiss() } }
                    }
                }) { Icon(painterResource(R.drawable.more_vert), contentDescription = null) }
            },
            colors = if (isActive || (selection.value && wrapper.isSelected)) {
                // The highlight shows for the playing row, or for a selected row only while
                // selection mode is on, so a stale `isSelected` left after leaving selection is
                // not drawn.
                ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.secondaryContainer)
            } else {
                ListItemDefaults.colors()
            },
            modifier = Modifier
                .fillMaxWidth()
                .combinedClickable(
                    onClick = {
                        when {
                            // The order matters: in selection mode a tap only toggles the row,
                            // even on the playing song.
                            selection.value -> wrapper.isSelected = !wrapper.isSelected
                            isActive -> playerViewModel.togglePlayPause()
                            else -> {
                                // The queue is the whole list in its shown order, started at this row.
                                val all = songs.value.orEmpty()
                                // If the song is not found in `songs.value`, indexOf gives -1,
                                // which is raised to 0, so the queue starts at its first song.
                                playerViewModel.playQueue(ListQueue(title, all.map { SongMapper.toMediaItem(it) }, all.indexOf(song).coerceAtLeast(0)))
                            }
                        }
                    },
                    onLongClick = {
                        haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                        // A long press leaves exactly this row selected.
                        selection.value = true
                        wrappedSongs.forEach { it.isSelected = false }
                        wrapper.isSelected = true
                    },
                ),
        )
    }
}

@Composable
private fun DownloadsHeader(
    count: Int,
    totalDuration: Int,
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    sortType: SortMode,
    sortDescending: Boolean,
    onSortTypeChange: (SortMode) -> Unit,
    onSortDescendingChange: (Boolean) -> Unit,
) {
    // The song count and length are one button that toggles `expanded`; the sort controls appear
    // only while it is expanded.
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(horizontal = 16.dp)) {
        TextButton(onClick = { onExpandedChange(!expanded) }) {
            Text(
                pluralStringResource(R.plurals.n_song, count, count) + " · " + formatLength(totalDuration),
                style = MaterialTheme.typography.titleSmall,
            )
        }
        Spacer(Modifier.weight(1f))
        if (expanded) {
            // One tap moves to the next sort; the arrow flips the direction.
            TextButton(onClick = { onSortTypeChange(SortMode.entries[(sortType.ordinal + 1) % SortMode.entries.size]) }) {
                Text(stringResource(sortLabel(sortType)))
            }
            IconButton(onClick = { onSortDescendingChange(!sortDescending) }) {
                Icon(painterResource(if (sortDescending) R.drawable.arrow_downward else R.drawable.arrow_upward), contentDescription = null)
            }
        }
    }
}

/**
 * This `when` names every SortMode entry, so adding an entry needs a label here before this
 * compiles.
 */
private fun sortLabel(sortType: SortMode): Int = when (sortType) {
    SortMode.CREATE_DATE -> R.string.sort_by_create_date
    SortMode.NAME -> R.string.sort_by_name
    SortMode.ARTIST -> R.string.sort_by_artist
    SortMode.PLAY_TIME -> R.string.sort_by_play_time
}

/** Seconds as h:mm:ss, or m:ss under an hour. */
private fun formatLength(seconds: Int): String {
    // Negative input is clamped to 0, giving "0:00"; for example 125 gives "2:05" and 3725 gives
    // "1:02:05".
    val s = seconds.coerceAtLeast(0)
    return if (s >= 3600) "%d:%02d:%02d".format(s / 3600, s / 60 % 60, s % 60) else "%d:%02d".format(s / 60, s % 60)
}

/** Back: leaves the search (clearing the query and focus), else the selection, else the screen. */
@Composable
fun DownloadsNavigationIcon(
    focusManager: FocusManager,
    navController: NavController,
    isSearching: MutableState<Boolean>,
    query: MutableState<TextFieldValue>,
    selection: MutableState<Boolean>,
) {
    // The order of this `when` means one press leaves only one mode: the search is closed first,
    // then the selection, and only then does the screen pop.
    IconButton(onClick = {
        when {
            isSearching.value -> {
                isSearching.value = false
                // A fresh TextFieldValue empties the query, so the filter shows every song again.
                query.value = TextFieldValue()
                focusManager.clearFocus()
            }
            selection.value -> selection.value = false
            else -> navController.navigateUp()
        }
    }) {
        // The close icon appears in exactly the two cases where a press stays on this screen.
        Icon(painterResource(if (isSearching.value || selection.value) R.drawable.close else R.drawable.arrow_back), contentDescription = null)
    }
}

/** Actions: select all / none while selecting, else the search button. */
@Composable
fun DownloadsTopBarActions(
    wrappedSongs: SnapshotStateList<ToggleState<SongItem>>,
    menuState: DialogState,
    selection: MutableState<Boolean>,
    isSearching: MutableState<Boolean>,
) {
    if (selection.value) {
        // An empty list never counts as all selected, so the select_all icon shows and a tap has
        // nothing to change.
        val allSelected = wrappedSongs.isNotEmpty() && wrappedSongs.all { it.isSelected }
        // When every row is selected a tap clears them all; otherwise it selects all of them,
        // including any that were already selected.
        IconButton(onClick = { wrappedSongs.forEach { it.isSelected = !allSelected } }) {
            Icon(painterResource(if (allSelected) R.drawable.deselect else R.drawable.select_all), contentDescription = null)
        }
    } else if (!isSearching.value) {
        // No action shows while searching outside selection mode, since the search field already
        // fills the title.
        IconButton(onClick = { isSearching.value = true }) {
            Icon(painterResource(R.drawable.search), contentDescription = stringResource(R.string.search))
        }
    }
}
