/*
 * Shows one of a set of fixed playlists as a scrolling list, with a top bar that switches between
 * a title, a search field and a count of selected rows. Songs come from the view model's flow, are
 * wrapped so each row can carry a selected flag, and are filtered by the search text before the
 * list is built. Search and selection are two pieces of local state; the back gesture and the
 * navigation icon both leave search first, then selection, then the screen. A confirmation dialog
 * removes the downloads of the loaded songs.
 */
@file:JvmName("PlaylistScreenKt")

package app.library2

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.util.fastSumBy
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.db.entities.Song
import app.core4.LocalDownloadUtil
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalPlayerConnection
import app.navigation.ItemNavigator
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.settings.PlaylistSyncKey
import app.settings.SortDescendingKey
import app.settings.SortMode
import app.settings.SortModeKey
import app.ui.DefaultDialog
import app.ui.LazyColumnScrollbar
import app.core4.LocalMenuState
import app.ui.appBarColors
import app.playback.ui.ToggleState as ItemWrapper
import app.cast.PlayerViewModel
import com.talvito.ellavan.R
import kotlinx.coroutines.launch
import ui.CollectionViewModel

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun PlaylistScreen(
    navController: NavController,
    navigator: ItemNavigator,
    viewModel: CollectionViewModel = hiltViewModel(),
) {
    val context: Context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val focusManager = LocalFocusManager.current
    // Without a player connection the screen returns at once and composes nothing.
    val playerConnection = LocalPlayerConnection.current ?: return

    val autoPlaylistLabel = stringResource(R.string.queue_auto_playlist)
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()

    // Any key not listed here, including "downloaded", gets the offline title.
    val playlistTitle = when (viewModel.playlist) {
        "liked" -> stringResource(R.string.liked)
        "downloaded_episodes" -> stringResource(R.string.downloaded_episodes)
        "uploaded" -> stringResource(R.string.uploaded_playlist)
        else -> stringResource(R.string.offline)
    }

    // Null until the flow first emits; the code below treats null as an empty list.
    val songs by viewModel.songs.collectAsState(null)
    val mutableSongs = remember { mutableStateListOf<Song>() }

    var isSearching by remember { mutableStateOf(false) }
    var query by remember { mutableStateOf(TextFieldValue()) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on isSearching, so it reruns on each toggle; focus is requested only when search turns
    // on, after the TextField bound to focusRequester has been composed.
    LaunchedEffect(isSearching) {
        if (isSearching) {
            focusRequester.requestFocus()
        }
    }

    val playlistSync by rememberPreference(PlaylistSyncKey, true)

    // Total duration of all songs in the playlist
    val songsLength = remember(songs) {
        // Null songs give 0, and the sum is redone only when a new list arrives; for example,
        // durations 180 and 240 give 420.
        songs?.fastSumBy { it.song.duration } ?: 0
    }

    // Both "downloaded" and "downloaded_episodes" map to DOWNLOAD; every other unlisted key maps
    // to OTHER.
    val playlistType = when (viewModel.playlist) {
        "liked" -> PlaylistType.LIKE
        "downloaded_episodes" -> PlaylistType.DOWNLOAD
        "uploaded" -> PlaylistType.UPLOADED
        "downloaded" -> PlaylistType.DOWNLOAD
        else -> PlaylistType.OTHER
    }

    // Each new songs list gets fresh wrappers, so isSelected set on the old wrappers is no longer
    // read.
    val wrappedSongs = remember(songs) {
        songs?.map { ItemWrapper(it) }?.toMutableStateList() ?: mutableStateListOf()
    }
    var selection by remember { mutableStateOf(false) }

    // Only one handler is composed at a time, so one back press leaves search even when selection
    // is also on, and a second press then leaves selection; with neither on, back is handled
    // further up.
    if (isSearching) {
        BackHandler {
            isSearching = false
            query = TextFieldValue()
        }
    } else if (selection) {
        BackHandler {
            selection = false
        }
    }

    val (sortType, onSortTypeChange) = rememberEnumPreference(SortModeKey, SortMode.CREATE_DATE)
    val (sortDescending, onSortDescendingChange) = rememberPreference(SortDescendingKey, true)

    val downloadUtil = LocalDownloadUtil.current

    // Runs once when the screen enters composition and reads the preference at that moment;
    // changing it later does not trigger a sync.
    LaunchedEffect(Unit) {
        if (playlistSync) {
            viewModel.syncPlaylist(playlistType)
        }
    }

    // Clearing first and refilling keeps mutableSongs equal to the latest emission; a null
    // emission leaves it empty.
    LaunchedEffect(songs) {
        mutableSongs.clear()
        songs?.let { mutableSongs.addAll(it) }
    }

    var showRemoveDownloadDialog by remember { mutableStateOf(false) }
    if (showRemoveDownloadDialog) {
        // Dismissing or cancelling only hides the dialog; OK hides it and then starts the removal.
        DefaultDialog(
            onDismiss = { showRemoveDownloadDialog = false },
            buttons = {
                TextButton(onClick = { showRemoveDownloadDialog = false }) {
                    Text(text = stringResource(android.R.string.cancel))
                }
                TextButton(onClick = {
                    showRemoveDownloadDialog = false
                    coroutineScope.launch {
                        // Reads songs when OK is clicked; a null list removes nothing.
                        songs?.forEach { downloadUtil.removeDownload(it) }
                    }
                }) {
                    Text(text = stringResource(android.R.string.ok))
                }
            },
        ) {
            Text(text = playlistTitle)
        }
    }

    // An empty query returns the wrapped list itself; any other text, even a single space, keeps a
    // song only if its title or some artist name contains the text, ignoring case, so "ab" keeps a
    // title "Abbey Road".
    val filteredSongs = remember(wrappedSongs, query) {
        if (query.text.isEmpty()) {
            wrappedSongs
        } else {
            wrappedSongs.filter { wrapper ->
                val song = wrapper.item
                song.song.title.contains(query.text, ignoreCase = true) ||
                    song.artists.any { it.name.contains(query.text, ignoreCase = true) }
            }
        }
    }

    val lazyListState = rememberLazyListState()

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            state = lazyListState,
            contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
        ) {
            // Same layout choice as PlaylistLazyContent, made on the filtered list, so a search
            // that matches nothing shows the no-results row while the header and sort row
            // disappear.
            if (filteredSongs.isEmpty() && !isSearching) {
                item(key = "empty_placeholder") {
                    Text(text = stringResource(R.string.playlist_is_empty))
                }
            }
            if (filteredSongs.isEmpty() && isSearching) {
                item(key = "no_results") {
                    Text(text = stringResource(R.string.no_results_found))
                }
            } else {
                if (filteredSongs.isNotEmpty() && !isSearching) {
                    item(key = "playlist_header") {
                        // The header always gets the full, unfiltered song list and its total
                        // length.
                        AutoPlaylistHeader(
                            title = playlistTitle,
                            label = autoPlaylistLabel,
                            songs = songs.orEmpty(),
                            songsLength = songsLength,
                            onRemoveDownloads = { showRemoveDownloadDialog = true },
                        )
                    }
                }
                if (filteredSongs.isNotEmpty()) {
                    item(key = "sort_header") {
                        SortHeader(
                            sortType = sortType,
                            sortDescending = sortDescending,
                            onSortTypeChange = onSortTypeChange,
                            onSortDescendingChange = onSortDescendingChange,
                        )
                    }
                }
                // No key is given, so rows are keyed by position.
                itemsIndexed(items = filteredSongs) { _, wrapper ->
                    ListItem(
                        headlineContent = { Text(text = wrapper.item.song.title) },
                        supportingContent = {
                            Text(text = wrapper.item.artists.joinToString { it.name })
                        },
                        modifier = Modifier.combinedClickable(
                            onClick = {
                                if (selection) {
                                    // Outside selection mode a tap does nothing.
                                    wrapper.isSelected = !wrapper.isSelected
                                }
                            },
                            onLongClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                if (!selection) {
                                    // A long press enters selection mode and always marks the row
                                    // selected rather than toggling it.
                                    selection = true
                                }
                                wrapper.isSelected = true
                            },
                        ),
                    )
                }
            }
        }

        // Padding with the player insets joined to the keyboard insets keeps the scrollbar clear
        // of both.
        LazyColumnScrollbar(
            state = lazyListState,
            modifier = Modifier
                .padding(
                    LocalPlayerAwareWindowInsets.current
                        .union(WindowInsets.ime)
                        .asPaddingValues(),
                )
                .align(Alignment.CenterEnd),
        )

        TopAppBar(
            title = {
                if (selection) {
                    // Counts over all wrapped songs, not the filtered ones, so selected rows
                    // hidden by a search still count.
                    val count = wrappedSongs.count { it.isSelected }
                    Text(text = count.toString())
                } else if (isSearching) {
                    TextField(
                        value = query,
                        onValueChange = { query = it },
                        placeholder = { Text(text = playlistTitle) },
                        singleLine = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                    )
                } else {
                    Text(text = playlistTitle)
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        if (isSearching) {
                            // Same order as the back handlers: search first, then selection, then
                            // leaving the screen; leaving search also empties the query, so
                            // filteredSongs goes back to the full list, and clears focus from the
                            // text field.
                            isSearching = false
                            query = TextFieldValue()
                            focusManager.clearFocus()
                        } else if (selection) {
                            selection = false
                        } else {
                            // Reached only when neither search nor selection is on.
                            navController.navigateUp()
                        }
                    },
                ) {
                    // The close icon shows only in selection mode; while searching the back arrow
                    // is shown even though a tap exits search.
                    Icon(
                        imageVector = if (selection) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            },
            actions = {
                if (selection) {
                    // Toggles all rows: if every wrapper is selected all are cleared, otherwise
                    // all are set, so 3 of 5 selected becomes 5 of 5; on an empty list all() is
                    // true and forEach changes nothing.
                    IconButton(
                        onClick = {
                            val allSelected = wrappedSongs.all { it.isSelected }
                            wrappedSongs.forEach { it.isSelected = !allSelected }
                        },
                    ) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                } else if (!isSearching) {
                    // Search can be started only when neither selection nor search is already on.
                    IconButton(onClick = { isSearching = true }) {
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    }
                }
            },
            colors = appBarColors(),
        )
    }
}

/** The navigation icon's choice, close (true: searching) or back, read from the screen's search state (the lowered top bars call it). */
@JvmName("shouldShowClose")
fun playlistScreenShouldShowClose(isSearching: androidx.compose.runtime.MutableState<Boolean>): Boolean = isSearching.value
