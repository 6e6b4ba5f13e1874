/*
 * Builds the playlist screen from the view model's and the player's flows, collected as Compose
 * state. A saved query narrows the song rows. Search mode and selection mode each change what the
 * top bar, the navigation icon and the back button do, and search takes precedence over selection.
 * Scrolling to the last song asks the view model to load more. The list body itself comes from
 * PlaylistScreenContent, which receives the states gathered here.
 */
package app.library2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import library.PlaylistViewModel
import app.core4.LocalDownloadController
import app.core4.LocalPlayerController
import app.core4.LocalScreenInsets
import app.artist.rememberPreference
import app.playback.ui.ToggleState
import app.settings.PlaylistEditLockKey
import androidx.compose.material3.TopAppBarScrollBehavior
import app.ui.LazyColumnScrollbar as LazyListScrollbar
import app.core4.LocalDialogState
import app.ui.appBarColors as defaultTopAppBarColors

/**
 * Playlist screen with an in-list search, a selection mode, a top bar and a snackbar host.
 * Nothing is shown while no player controller is provided.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchEmptyState(
    navController: NavController,
    sliderState: TopAppBarScrollBehavior,
    playlistViewModel: PlaylistViewModel = hiltViewModel()
) {
    val dialogState = LocalDialogState.current
    val downloadController = LocalDownloadController.current
    val haptic = LocalHapticFeedback.current
    val playerController = LocalPlayerController.current ?: return

    // Each collected state recomposes its readers whenever its flow emits, so the screen follows
    // playback and playlist changes as they happen.
    val playbackState = playerController.playbackState.collectAsState()
    val currentMedia = playerController.currentMedia.collectAsState()
    val playlist = playlistViewModel.playlist.collectAsState()
    val playlistSongs = playlistViewModel.playlistSongs.collectAsState()
    val totalDuration = playlistViewModel.totalDuration.collectAsState()
    val sortType = playlistViewModel.sortType.collectAsState()
    val downloadState = playlistViewModel.downloadState.collectAsState()
    val sortDescending = playlistViewModel.sortDescending.collectAsState()

    // This uses plain remember, so selection mode is lost when the activity is recreated, while
    // the saveable search flag and query below survive.
    val selectionState = remember { mutableStateOf(false) }
    val editLock = rememberPreference(PlaylistEditLockKey, false)
    val gestureState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val searchState = rememberSaveable { mutableStateOf(false) }
    // TextFieldValue needs its own Saver to be saved. It also keeps the cursor and selection, and
    // because those count in equality, moving the cursor also reruns the filter below.
    val queryState = rememberSaveable(stateSaver = TextFieldValue.Saver) { mutableStateOf(TextFieldValue()) }

    // Songs paired with their position in the playlist, narrowed to title or artist matches while a query is set
    val filtered = remember(playlistSongs.value, queryState.value) {
        // Indices are taken before filtering, so each row keeps its playlist position. For songs
        // A, B, C and a query that matches only C, the result is [(2, C)]. Matching ignores case
        // and checks the title and every artist name.
        if (queryState.value.text.isEmpty()) {
            playlistSongs.value.mapIndexed { index, song -> index to song }
        } else {
            playlistSongs.value.mapIndexed { index, song -> index to song }.filter { (_, song) ->
                song.title.contains(queryState.value.text, ignoreCase = true) ||
                    song.artists.any { artist -> artist.name.contains(queryState.value.text, ignoreCase = true) }
            }
        }
    }
    val focusRequester = remember { FocusRequester() }
    // The effect is keyed on the flag, so it restarts on every toggle but asks for focus only when
    // search turns on. It runs after the composition that adds the focused TextField to the top
    // bar.
    LaunchedEffect(readBooleanStateAlt(searchState)) {
        if (searchState.value) {
            focusRequester.requestFocus()
        }
    }
    // At most one handler is registered, in the same order as the navigation icon: leaving search
    // also clears the query, and only then does back close selection mode. When neither mode is
    // active, back is left to other handlers.
    if (searchState.value) {
        BackHandler {
            searchState.value = false
            queryState.value = TextFieldValue()
        }
    } else if (readBooleanState(selectionState)) {
        BackHandler {
            selectionState.value = false
        }
    }
    // This list is rebuilt whenever filtered changes, so typing or a songs update produces fresh
    // ToggleState objects, and marks made on the old ones are not carried over to the snapshot
    // below.
    val selectedArtistList = remember(filtered) { filtered.map { ToggleState(it) } }
    // Kept across recompositions with the filtered rows; the top bar counts its selected rows.
    val snapshot = remember(selectedArtistList) { selectedArtistList.toMutableStateList() }
    // derivedStateOf stops readers from recomposing on every scroll step. They only see the change
    // between the first row being at the top and the list having scrolled past it.
    val listState = remember { derivedStateOf { gestureState.firstVisibleItemIndex > 0 } }
    // Runs once for the lifetime of the list state. snapshotFlow emits only when the last visible
    // index changes. Once that index reaches the last song index, for example 49 with 50 songs,
    // loadMore is called, and it is called again for each later change at or past that point. The
    // song count is read as each index arrives.
    LaunchedEffect(gestureState) {
        snapshotFlow { gestureState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
            .collect { lastIndex ->
                if (lastIndex != null && lastIndex >= playlistSongs.value.size - 1) {
                    playlistViewModel.loadMore()
                }
            }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // The padding joins the screen insets with the keyboard inset, so the last rows can scroll
        // clear of the keyboard.
        LazyColumn(
            state = gestureState,
            contentPadding = LocalScreenInsets.current.union(WindowInsets.ime).asPaddingValues(),
            content = PlaylistScreenContent(
                playlist, snapshot, playlistViewModel, sortType, searchState, playerController, playlistSongs,
                navController, totalDuration, downloadController, dialogState, coroutineScope, selectionState,
                sortDescending, haptic, currentMedia, filtered, playbackState, editLock, downloadState
            )
        )
        // The scrollbar shares gestureState with the list, so it follows the same scroll position
        // under the same insets.
        LazyListScrollbar(
            state = gestureState,
            modifier = Modifier
                .padding(LocalScreenInsets.current.union(WindowInsets.ime).asPaddingValues())
                .align(Alignment.TopEnd)
        )
        TopAppBar(
            title = {
                if (readBooleanState(selectionState)) {
                    // Selection mode wins over search in the title and shows how many rows are
                    // selected, for example 3 when three ToggleStates are marked.
                    Text(text = snapshot.count { it.isSelected }.toString())
                } else if (searchState.value) {
                    // Each edit writes queryState, which reruns the filter and rebuilds the
                    // selection rows.
                    TextField(
                        value = queryState.value,
                        onValueChange = { queryState.value = it },
                        singleLine = true,
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester)
                    )
                } else if (listState.value) {
                    // Shown only once the list has scrolled past its first row, as listState
                    // reports.
                    Text(text = playlist.value.toString())
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = {
                        if (searchState.value) {
                            searchState.value = false
                            // Clearing the query when search closes brings back the full list on
                            // the next composition.
                            queryState.value = TextFieldValue()
                        } else if (readBooleanState(selectionState)) {
                            selectionState.value = false
                        } else {
                            // The screen is left only when neither search nor selection is active.
                            navController.navigateUp()
                        }
                    }
                ) {
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                if (!searchState.value && !readBooleanState(selectionState)) {
                    // This button is offered only in plain mode, and opening search triggers the
                    // focus effect above.
                    IconButton(onClick = { searchState.value = true }) {
                        Icon(imageVector = Icons.Filled.Search, contentDescription = null)
                    }
                }
            },
            colors = defaultTopAppBarColors()
        )
        // Uses the same screen and keyboard insets, so snackbars appear above the keyboard.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .windowInsetsPadding(LocalScreenInsets.current.union(WindowInsets.ime))
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Reading value during composition subscribes the caller, so it recomposes when the flag changes.
 * readBooleanStateAlt does exactly the same.
 */
fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

fun readBooleanStateAlt(state: MutableState<Boolean>): Boolean = state.value
