/*
 * Builds the screen listing downloaded songs: the list collected from FilterListViewModel is
 * wrapped, optionally filtered by a search query, and handed to DownloadsListContent inside a
 * scrollable column. A scrollbar and a top app bar are layered over the column in one Box. Search
 * mode, the query, the selection flag and a focus requester are remembered here and shared with
 * the list content and the bar's title, navigation icon and actions, which read and flip them.
 * Back presses leave search first, then selection. Sort order, sort direction and expansion are
 * persisted preferences passed into the list content.
 */
package app.library2

import app.db.entities.SongItem
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.compose.material3.TopAppBarScrollBehavior
import com.talvito.ellavan.R
import app.playback.ui.ToggleState
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.prefs.FilterListViewModel
import nj.ScrollableLazyColumn
import app.ui.LazyColumnScrollbar
import app.core4.LocalMenuState
import app.ui.appTopBarColors
import app.core4.LocalContentWindowInsets
import app.core4.LocalPlayerViewModel
import app.settings.PreferenceKeys
import app.settings.SortMode

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DownloadsScreen(
    navController: NavController,
    settingsRepository: TopAppBarScrollBehavior,
    viewModelStoreOwner: FilterListViewModel = hiltViewModel(),
) {
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val focusManager = LocalFocusManager.current
    // Without a player view model in the composition the screen returns early and draws nothing.
    val playerViewModel = LocalPlayerViewModel.current ?: return

    val isPlaying = playerViewModel.isPlaying.collectAsState()
    val mediaMetadata = playerViewModel.mediaMetadata.collectAsState()
    // Starts as null until the first emission, so the steps below treat null as an empty list
    // instead of failing.
    val songs = viewModelStoreOwner.songs.collectAsState(initial = null)

    val title = stringResource(R.string.downloaded_videos)

    val selectedSongs = remember { mutableStateListOf<SongItem>() }
    val isSearching = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf(TextFieldValue()) }
    val focusRequester = remember { FocusRequester() }

    // Keyed on the flag, so focus is requested once each time search opens, landing on whatever
    // the header attaches focusRequester to.
    LaunchedEffect(isSearching.value) {
        if (isSearching.value) {
            focusRequester.requestFocus()
        }
    }

    // Recomputed only when a new list arrives; songs lasting 180 and 240 give 420, and a null list
    // gives 0.
    val totalDuration = remember(songs.value) {
        songs.value?.sumOf { it.song.duration } ?: 0
    }
    // Each new list produces fresh ToggleState wrappers, so state held by the previous wrappers is
    // not carried over; a null list gives an empty state list.
    val wrappedSongs = remember(songs.value) {
        songs.value?.map { ToggleState(it) }?.toMutableStateList()
            ?: mutableStateListOf<ToggleState<SongItem>>()
    }
    val selection = remember { mutableStateOf(false) }

    // Only one handler is registered at a time, and search wins: a back press while searching
    // clears the query and closes search but leaves the selection flag as it is.
    if (isSearching.value) {
        BackHandler {
            isSearching.value = false
            query.value = TextFieldValue()
        }
    } else if (selection.value) {
        BackHandler {
            selection.value = false
        }
    }

    // Each preference is destructured into its stored value and a setter, both forwarded to
    // DownloadsListContent; the defaults are creation-date order, descending and expanded.
    val (sortType, onSortTypeChange) = rememberEnumPreference(
        PreferenceKeys.DownloadsSortTypeKey,
        SortMode.CREATE_DATE,
    )
    val (sortDescending, onSortDescendingChange) = rememberPreference(
        PreferenceKeys.DownloadsSortDescendingKey,
        true,
    )
    val (expanded, onExpandedChange) = rememberPreference(
        PreferenceKeys.DownloadsExpandedKey,
        true,
    )

    // Keeps the selection in line with the current list of songs.
    LaunchedEffect(songs.value) {
        val current = songs.value.orEmpty()
        selectedSongs.retainAll { it in current }
    }

    // Matches the query against the song title and its artists' names.
    val filteredSongs = remember(wrappedSongs, query.value) {
        // An empty query returns wrappedSongs itself, the same state list rather than a copy; a
        // non-empty one yields a plain filtered list, rebuilt when the query or the wrapper list
        // changes.
        if (query.value.text.isNotEmpty()) {
            wrappedSongs.filter { wrapper ->
                wrapper.item.song.title.contains(query.value.text, ignoreCase = true) ||
                    wrapper.item.artists.any { it.name.contains(query.value.text, ignoreCase = true) }
            }
        } else {
            wrappedSongs
        }
    }

    val lazyListState = rememberLazyListState()

    Box(Modifier.fillMaxSize()) {
        // Drawn first so the scrollbar and top bar added after it in the Box sit on top of it.
        ScrollableLazyColumn(
            state = lazyListState,
            contentPadding = LocalContentWindowInsets.current.asPaddingValues(),
            content = DownloadsListContent(
                filteredSongs,
                songs,
                isSearching,
                playerViewModel,
                title,
                totalDuration,
                expanded,
                onExpandedChange,
                sortType,
                sortDescending,
                onSortTypeChange,
                onSortDescendingChange,
                haptic,
                wrappedSongs,
                mediaMetadata,
                isPlaying,
                selection,
                menuState,
                navController,
            ),
        )

        // Shares lazyListState with the column so it follows the same scroll position; its padding
        // also unions the IME insets so it stays clear of an open keyboard.
        LazyColumnScrollbar(
            state = lazyListState,
            modifier = Modifier
                .padding(LocalContentWindowInsets.current.union(WindowInsets.ime).asPaddingValues())
                .align(Alignment.CenterEnd),
        )

        // The header is remembered per wrapper list, so it is rebuilt only when a new song list
        // arrives; the navigation icon and actions share the same search, query and selection
        // state that the back handlers change.
        TopAppBar(
            title = {
                // The code's title in its own restart scope (a composable lambda), as the lowered callers wrap it.
                val header = remember(wrappedSongs) { LibraryHeaderContent(wrappedSongs, focusRequester, selection, isSearching, query, 1) }
                d0.composable<@Composable () -> Unit>(androidx.compose.runtime.internal.rememberComposableLambda(1_156_699_188, true, header))()
            },
            navigationIcon = {
                DownloadsNavigationIcon(focusManager, navController, isSearching, query, selection)
            },
            actions = {
                DownloadsTopBarActions(wrappedSongs, menuState, selection, isSearching)
            },
            colors = appTopBarColors(),
        )
    }
}

/** The navigation icon's choice, close (true: searching) or back, read from the screen's search state (the lowered top bars call it). */
@JvmName("shouldShowClose")
fun downloadsScreenShouldShowClose(isSearching: androidx.compose.runtime.MutableState<Boolean>): Boolean = isSearching.value

/** The selection flag, as the lowered title (LibraryHeaderContent kind 1) reads it. */
@JvmName("isDialogVisible")
fun downloadsScreenIsDialogVisible(selection: androidx.compose.runtime.MutableState<Boolean>): Boolean = selection.value
