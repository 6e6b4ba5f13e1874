/*
 * Shows one library playlist's songs under an overlaid top bar, with modes for searching,
 * selecting and reordering. The screen collects the playlist and its songs from the view model and
 * filters them by the query. It then hands the result to PlaylistLazyContent, which draws
 * PlaylistHeader and one PlaylistSongItem per entry. Selection lives in a shared SnapshotStateList
 * of entries: rows add and remove themselves, and the top bar counts the entries and deletes their
 * maps. playEntries turns entries into a ListQueue. Edits go through the database inside query or
 * transaction blocks, and back presses leave the search, then the selection, then the screen.
 */
package app.library2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.actions.SongMenu
import app.actions.showEditMenu
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.cast.PlayerViewModel
import app.core4.LocalDatabase
import app.core4.LocalMenuState
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalPlayerConnection
import app.db.entities.ItemWithValue
import app.mapping.SongMapper
import app.paging.MediaMetadata
import app.settings.PreferenceKeys
import app.settings.SortMode
import app.ui.DialogState
import app.ui.ListItem
import app.ui.SongListItem
import app.ui.appBarColors
import app.ui.show
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.ListQueue
import components.TextFieldDialog
import ui.LibraryStatusViewModel

/**
 * A playlist of the library (route `local_playlist/{playlistId}`; the code navigates to it from the library's playlist
 * items and holds its list body, [PlaylistLazyContent], but not the screen): the playlist's songs in its own order or
 * the stored sort, a search over titles and artists, selection (a long press), and its editing: rename and delete
 * (the top bar's edit menu, MenuDialogs.showEditMenu), reorder (the reorder button, in the playlist's own order), and
 * remove a song (the song's menu, or the selection's remove button). A tap plays the playlist from that song.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LocalPlaylistScreen(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: LibraryStatusViewModel = hiltViewModel(),
) {
    // Without a player connection the screen returns early and draws nothing.
    val playerConnection = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val database = LocalDatabase.current
    val haptic = LocalHapticFeedback.current
    val playlist by viewModel.playlist.collectAsState()
    val songs by viewModel.playlistSongs.collectAsState()
    val mediaMetadata = playerConnection.mediaMetadata.collectAsState()
    val isPlaying = playerConnection.isPlaying.collectAsState()
    // The sort and its direction are stored preferences, defaulting to CREATE_DATE and descending;
    // the pairs hold the current value and its setter.
    val (sortType, onSortTypeChange) = rememberEnumPreference(PreferenceKeys.CUSTOM_SORT, SortMode.CREATE_DATE)
    val (sortDescending, onSortDescendingChange) = rememberPreference(PreferenceKeys.CUSTOM_SORT_REVERSED, true)
    // The search flag and the query survive recreation through rememberSaveable; selection,
    // selected entries, reorder mode and renaming use plain remember and reset.
    val isSearching = rememberSaveable { mutableStateOf(false) }
    var query by rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }
    val selection = remember { mutableStateOf(false) }
    // Holds the selected ItemWithValue entries, compared by equality; it is typed Any? because
    // PlaylistSongItem takes a SnapshotStateList of unknown type.
    val selectedItems = remember { mutableStateListOf<Any?>() }
    val reorderEnabled = remember { mutableStateOf(false) }
    var renaming by remember { mutableStateOf(false) }
    // The title is empty until the playlist has loaded.
    val title = playlist?.playlist?.name.orEmpty()

    // An empty query shows every song; otherwise an entry is kept when its title or any artist
    // name contains the text, ignoring case, so "ab" keeps a song titled "Abba".
    val shown = if (query.text.isEmpty()) songs else songs.filter { entry ->
        entry.value.song.title.contains(query.text, ignoreCase = true) ||
            entry.value.artists.any { it.name.contains(query.text, ignoreCase = true) }
    }
    // Only one BackHandler is active, and search takes precedence over selection; outside both
    // modes back falls through to normal navigation.
    if (isSearching.value) {
        BackHandler { isSearching.value = false; query = TextFieldValue() }
    } else if (selection.value) {
        BackHandler { selection.value = false }
    }

    // The app bar is drawn after the list inside the Box, so it sits over the list; the 64dp top
    // padding starts the first item below it.
    Box(Modifier.fillMaxSize()) {
        LazyColumn(
            state = rememberLazyListState(),
            contentPadding = PaddingValues(top = 64.dp, bottom = 96.dp),
            content = PlaylistLazyContent(
                shown, isSearching, playerConnection, title, sortType, sortDescending, onSortTypeChange,
                onSortDescendingChange, haptic, selectedItems, mediaMetadata, selection, isPlaying,
                reorderEnabled, menuState, navController,
            ),
        )
        TopAppBar(
            title = {
                when {
                    // The title shows how many entries are selected, not how many songs are shown.
                    selection.value -> Text(pluralStringResource(R.plurals.n_song, selectedItems.size, selectedItems.size))
                    isSearching.value -> TextField(value = query, onValueChange = { query = it }, singleLine = true, modifier = Modifier.fillMaxWidth())
                    else -> Text(title)
                }
            },
            navigationIcon = {
                IconButton(onClick = {
                    when {
                        // Does the same as the BackHandlers above, so the icon and the system back
                        // behave alike.
                        isSearching.value -> { isSearching.value = false; query = TextFieldValue() }
                        selection.value -> selection.value = false
                        else -> navController.navigateUp()
                    }
                }) { Icon(if (selection.value) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
            },
            actions = {
                val current = playlist
                if (selection.value) {
                    // Deletes the maps of every selected entry in one transaction, from the
                    // highest position down, and then leaves selection mode.
                    IconButton(onClick = {
                        val maps = selectedItems.filterIsInstance<ItemWithValue>().map { it.item }
                        database.transaction { maps.sortedByDescending { it.position }.forEach { delete(it) } }
                        selection.value = false
                    }) { Icon(painterResource(R.drawable.delete), contentDescription = stringResource(R.string.remove_from_playlist)) }
                } else if (!isSearching.value) {
                    // Search, reorder and edit are offered only when the screen is neither
                    // selecting nor searching.
                    IconButton(onClick = { isSearching.value = true }) { Icon(Icons.Filled.Search, contentDescription = null) }
                    // The reorder toggle appears only under the CREATE_DATE sort.
                    if (sortType == SortMode.CREATE_DATE) {
                        IconButton(onClick = { reorderEnabled.value = !reorderEnabled.value }) {
                            Icon(painterResource(if (reorderEnabled.value) R.drawable.done else R.drawable.drag_handle), contentDescription = null)
                        }
                    }
                    // The edit menu needs the loaded playlist; `current` captures it so the delete
                    // callback acts on that value.
                    if (current != null) {
                        IconButton(onClick = {
                            menuState.show {
                                // Deleting removes the playlist row and then pops this screen, so
                                // nothing remains on screen that shows the deleted playlist.
                                showEditMenu(
                                    onEdit = { renaming = true },
                                    onDelete = {
                                        database.query { delete(current.playlist) }
                                        navController.navigateUp()
                                    },
                                    onDismiss = menuState::dismiss,
                                )
                            }
                        }) { Icon(painterResource(R.drawable.edit), contentDescription = stringResource(R.string.edit)) }
                    }
                }
            },
            colors = appBarColors(),
        )
    }
    // Read again here because the dialog sits outside the Box where the earlier `current` was
    // declared.
    val current = playlist
    // The dialog shows only while renaming and once the playlist is loaded; dismissing it clears
    // `renaming`.
    if (renaming && current != null) {
        TextFieldDialog(
            icon = { Icon(painterResource(R.drawable.edit), contentDescription = null) },
            title = { Text(stringResource(R.string.edit)) },
            initialTextFieldValue = TextFieldValue(current.playlist.name),
            onDone = { name -> database.query { update(current.playlist.copy(name = name)) } },
            onDismiss = { renaming = false },
        )
    }
}

/** Plays the playlist's [items] (ItemWithValue rows) as a queue titled [title], from [startIndex]. */
private fun PlayerViewModel.playEntries(title: String, items: List<*>, startIndex: Int, shuffled: Boolean = false) {
    // Entries of any other type are dropped before the queue is built.
    val songs = items.filterIsInstance<ItemWithValue>().map { it.value }
    // With `shuffled`, the start index applies to the shuffled order, so a start of 0 begins at a
    // random song.
    val ordered = if (shuffled) songs.shuffled() else songs
    // The queue's playlistId comes from the first item's map, and it is null when `items` is empty
    // or its first item is not an ItemWithValue.
    playQueue(ListQueue(title, ordered.map { SongMapper.toMediaItem(it) }, startIndex, playlistId = (items.firstOrNull() as? ItemWithValue)?.item?.playlistId))
}

/** The head of a library playlist (PlaylistLazyContent): its title, the number of songs, play and shuffle. */
@Composable
fun PlaylistHeader(playerConnection: PlayerViewModel, title: String, items: List<*>) {
    // Both buttons play all of `items` from index 0; Shuffle reorders them first.
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        Text(title, style = MaterialTheme.typography.headlineSmall)
        Text(pluralStringResource(R.plurals.n_song, items.size, items.size), style = MaterialTheme.typography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
            Button(onClick = { playerConnection.playEntries(title, items, 0) }) { Text(stringResource(R.string.play)) }
            OutlinedButton(onClick = { playerConnection.playEntries(title, items, 0, shuffled = true) }) { Text(stringResource(R.string.shuffle)) }
        }
    }
}

/**
 * One song of a library playlist (PlaylistLazyContent's rows; [item] an ItemWithValue of [items]): a tap plays the
 * playlist from it (or pauses/resumes it while it plays; in selection mode it selects it), a long press starts the
 * selection with it; the more button opens the song's menu with "remove from playlist"; with [reorderEnabled] the
 * up and down buttons move it in the playlist.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PlaylistSongItem(
    index: Int,
    item: Any?,
    items: List<*>,
    haptic: HapticFeedback,
    selectedItems: SnapshotStateList<*>,
    mediaMetadata: State<*>,
    playerConnection: PlayerViewModel,
    title: String,
    selection: MutableState<Boolean>,
    isPlaying: State<*>,
    reorderEnabled: MutableState<Boolean>,
    menuState: DialogState,
    navController: NavController,
) {
    // Rows that are not ItemWithValue draw nothing.
    val entry = item as? ItemWithValue ?: return
    val database = LocalDatabase.current
    // The cast lets this row add itself to and remove itself from the shared selection.
    @Suppress("UNCHECKED_CAST")
    val selected = selectedItems as SnapshotStateList<Any?>
    // The row is active when its song id equals the current media's id; when there is no media it
    // is never active.
    val active = entry.value.id == (mediaMetadata.value as? MediaMetadata)?.id
    SongListItem(
        song = entry.value,
        isActive = active,
        isPlaying = active && isPlaying.value == true,
        isSelected = selection.value && entry in selected,
        modifier = Modifier.combinedClickable(
            onClick = {
                when {
                    // In selection mode a tap adds the entry to the selection or removes it, even
                    // on the playing song.
                    selection.value -> if (entry in selected) selected.remove(entry) else selected.add(entry)
                    active -> playerConnection.togglePlayPause()
                    else -> playerConnection.playEntries(title, items, index)
                }
            },
            onLongClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                selection.value = true
                selected.clear()
                selected.add(entry)
            },
        ),
        trailingContent = {
            if (reorderEnabled.value) {
                // Moves go through the map's playlistId and position, with the neighbour's
                // position as the target.
                val map = entry.item
                // The first row cannot move up; at index 3 the target is the position of items[2].
                IconButton(enabled = index > 0, onClick = {
                    val above = (items[index - 1] as ItemWithValue).item.position
                    database.transaction { move(map.playlistId, map.position, above) }
                }) { Icon(painterResource(R.drawable.arrow_upward), contentDescription = null) }
                // The last row cannot move down; the target is the next item's position.
                IconButton(enabled = index < items.lastIndex, onClick = {
                    val below = (items[index + 1] as ItemWithValue).item.position
                    database.transaction { move(map.playlistId, map.position, below) }
                }) { Icon(painterResource(R.drawable.arrow_downward), contentDescription = null) }
            } else {
                // Outside reorder mode, the trailing button opens the song's menu instead of the
                // move arrows.
                IconButton(onClick = {
                    menuState.show {
                        // The extra item closes the menu first, then deletes this entry's map in a
                        // transaction.
                        val remove = ListItem(
                            icon = { Icon(painterResource(R.drawable.delete), contentDescription = null) },
                            title = { Text(stringResource(R.string.remove_from_playlist)) },
                            onClick = { menuState.dismiss(); database.transaction { delete(entry.item) } },
                        )
                        // The remove item is passed to SongMenu as an extra entry, alongside the
                        // song's usual menu items.
                        SongMenu(entry.value, navController, menuState::dismiss, listOf(remove))
                    }
                }) { Icon(painterResource(R.drawable.more_vert), contentDescription = null) }
            }
        },
    )
}
