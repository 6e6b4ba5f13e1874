/*
 * Shows the cached songs as a sortable, searchable list with a multi-select mode, and starts
 * playback through the player connection. Songs flow from the view model's state, are sorted by
 * two stored preferences, and are wrapped in ToggleState holders that carry a per-row selection
 * flag; a text filter is then applied for display. Two local flags drive the UI: datePickerState
 * turns on selection mode and dateTimePickerState turns on search mode. The back handler,
 * navigation icon, top bar title and actions all check search first, then selection. Two small
 * top-level functions just read a MutableState<Boolean>.
 */
@file:JvmName("QueueCacheScreenKt")

package app.library2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvito.ellavan.R
import app.settings.CachedSongSortDescendingKey
import app.settings.SortMode as CachedSongSortType
import app.settings.CachedSongSortTypeKey
import app.db.entities.SongItem
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalPlayerConnection
import app.playback.ui.ToggleState
import androidx.compose.material3.TopAppBarScrollBehavior
import app.ui.LazyColumnScrollbar as ListScrollbar
import app.core4.LocalMenuState
import app.actions.SelectionSongMenu
import app.ui.SongListItem
import app.actions.SongMenu
import app.library2.SortHeader
import app.ui.appBarColors
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.prefs.CachedSongsViewModel
import app.ui.show

@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun QueueCacheScreen(
  navController: NavController,
  extras: TopAppBarScrollBehavior,
  viewModel: CachedSongsViewModel = hiltViewModel(),
) {
  val context = LocalContext.current
  val playerViewModel = LocalMenuState.current

  // Without a player connection the screen returns early and draws nothing.
  val tabRowScope = LocalPlayerConnection.current
    ?: return

  val tab4RowScope = stringResource(R.string.queue_cache_songs)

  val haptic = LocalHapticFeedback.current
  val focusManager = LocalFocusManager.current

  val searchQueryStatePlaylist by tabRowScope.isPlaying.collectAsState()
  val state by tabRowScope.mediaMetadata.collectAsState()
  val cachedSongs by viewModel.cachedSongs.collectAsState()

  val (sortBy, onSortByChange) =
    rememberEnumPreference(CachedSongSortTypeKey, CachedSongSortType.CREATE_DATE)
  val (playlistSongSortDescending, onSortDescendingChange) =
    rememberPreference(CachedSongSortDescendingKey, true)

  // The wrappers are rebuilt only when the song list, sort key or direction changes, so selection
  // flags set on them survive other recompositions but are dropped whenever those inputs change.
  val productCardTrackData =
    remember(cachedSongs, sortBy, playlistSongSortDescending) {
      val songs = when (sortBy) {
        CachedSongSortType.CREATE_DATE -> cachedSongs.sortedBy { it.song.dateDownload }
        // Lowercasing makes the name order ignore case, so "apple" and "Banana" sort as a, b
        // rather than uppercase first.
        CachedSongSortType.NAME -> cachedSongs.sortedBy { it.song.title.lowercase() }
        // The key is every artist name joined with the default ", " separator, so ["B", "A"] sorts
        // as "B, A" by the first-listed artist.
        CachedSongSortType.ARTIST -> cachedSongs.sortedBy { songItem -> songItem.artists.joinToString { it.name } }
        CachedSongSortType.PLAY_TIME -> cachedSongs.sortedBy { it.song.totalPlayTime }
      }.let { if (playlistSongSortDescending) it.reversed() else it }
      songs.map { songItem: SongItem -> ToggleState(songItem) }
    }.toMutableStateList()

  var datePickerState by remember { mutableStateOf(false) }
  var dateTimePickerState by remember { mutableStateOf(false) }

  var activitySourceState by remember { mutableStateOf(TextFieldValue()) }
  val localPlaylistSongs = remember { FocusRequester() }

  val lazyListState = rememberLazyListState()

  // Runs after the composition that shows the search TextField, so the focus requester is already
  // attached when focus is requested.
  LaunchedEffect(dateTimePickerState) {
    if (dateTimePickerState) {
      localPlaylistSongs.requestFocus()
    }
  }

  // Search is checked before selection, so one back press leaves search and clears its query, and
  // only a later press can leave selection mode.
  if (dateTimePickerState) {
    BackHandler {
      dateTimePickerState = false
      activitySourceState = TextFieldValue()
    }
  } else if (datePickerState) {
    BackHandler {
      datePickerState = false
    }
  }

  // Matches the query against the song title and each artist name
  val searchResults = remember(productCardTrackData, activitySourceState) {
    // An empty query returns the sorted list itself. Otherwise query "ab" keeps a song titled
    // "Abc" or one with an artist named "Tab".
    if (activitySourceState.text.isNotEmpty()) {
      productCardTrackData.filter { toggleState ->
        toggleState.item.song.title.contains(activitySourceState.text, ignoreCase = true) ||
          toggleState.item.artists.any { it.name.contains(activitySourceState.text, ignoreCase = true) }
      }
    } else {
      productCardTrackData
    }
  }

  Box(modifier = Modifier.fillMaxSize()) {
    LazyColumn(
      state = lazyListState,
      contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
    ) {
      item(key = "header") {
        // The sort header is hidden while searching, but the keyed item stays so list positions
        // below it don't shift.
        if (!dateTimePickerState) {
          Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 16.dp),
          ) {
            SortHeader(
              sortType = sortBy,
              sortDescending = playlistSongSortDescending,
              onSortTypeChange = onSortByChange,
              onSortDescendingChange = onSortDescendingChange,
              sortTypeText = { it.name },
            )

            Spacer(Modifier.weight(1f))

            // Shows the size of the full cached list, not the filtered count.
            Text(
              text = cachedSongs.size.toString(),
              style = MaterialTheme.typography.titleSmall,
            )
          }
        }
      }

      items(searchResults) { songWrapper ->
        val isActive = songWrapper.item.song.id == state?.id
        SongListItem(
          song = songWrapper.item,
          isActive = isActive,
          isPlaying = searchQueryStatePlaylist,
          isSelected = datePickerState && songWrapper.isSelected,
          trailingContent = {
            IconButton(
              onClick = {
                playerViewModel.show {
                  SongMenu(
                    originalSong = songWrapper.item,
                    navController = navController,
                    onDismiss = playerViewModel::dismiss,
                  )
                }
              }
            ) {
              Icon(Icons.Default.MoreVert, contentDescription = null)
            }
          },
          modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
              onClick = {
                if (datePickerState) {
                  songWrapper.isSelected = !songWrapper.isSelected
                } else if (isActive) {
                  tabRowScope.togglePlayPause()
                } else {
                  // The queue is the view model's cachedSongs list, and the index is the tapped
                  // song's position in that list, not its position in the sorted or filtered view.
                  tabRowScope.playQueue(tab4RowScope, cachedSongs, cachedSongs.indexOf(songWrapper.item))
                }
              },
              onLongClick = {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                if (!datePickerState) {
                  // A long press turns selection mode on, clears every flag and then marks this
                  // row, so it always starts a fresh selection of one song.
                  datePickerState = true
                }
                productCardTrackData.forEach { it.isSelected = false }
                songWrapper.isSelected = true
              },
            ),
        )
      }
    }

    ListScrollbar(
      state = lazyListState,
      modifier = Modifier
        .padding(LocalPlayerAwareWindowInsets.current.union(WindowInsets.ime).asPaddingValues())
        .align(Alignment.CenterEnd),
    )

    TopAppBar(
      title = {
        when {
          datePickerState -> {
            // Counts across all sorted wrappers, not only the search results, e.g. "2/10".
            val count = productCardTrackData.count { it.isSelected }
            Text(text = "$count/${productCardTrackData.size}")
          }

          dateTimePickerState -> {
            TextField(
              value = activitySourceState,
              onValueChange = { activitySourceState = it },
              singleLine = true,
              modifier = Modifier
                .fillMaxWidth()
                .focusRequester(localPlaylistSongs),
            )
          }

          else -> Text(text = stringResource(R.string.queue_cache_songs))
        }
      },
      navigationIcon = {
        IconButton(
          onClick = {
            when {
              // Uses the same order as the back handler and also clears focus so the keyboard
              // closes when search is dismissed.
              dateTimePickerState -> {
                dateTimePickerState = false
                activitySourceState = TextFieldValue()
                focusManager.clearFocus()
              }

              datePickerState -> datePickerState = false

              else -> navController.navigateUp()
            }
          }
        ) {
          Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
        }
      },
      actions = {
        if (datePickerState) {
          val count = productCardTrackData.count { it.isSelected }
          IconButton(
            onClick = {
              val selectAll = count != productCardTrackData.size
              productCardTrackData.forEach { it.isSelected = selectAll }
            }
          ) {
            Icon(Icons.Default.SelectAll, contentDescription = null)
          }
          IconButton(
            onClick = {
              playerViewModel.show {
                // Only the flagged songs are passed. clearAction leaves selection mode but leaves
                // the flags as they are.
                SelectionSongMenu(
                  songSelection = productCardTrackData.filter { it.isSelected }.map { it.item },
                  onDismiss = playerViewModel::dismiss,
                  clearAction = { datePickerState = false },
                )
              }
            }
          ) {
            Icon(Icons.Default.MoreVert, contentDescription = null)
          }
        } else if (!dateTimePickerState) {
          // The search button appears only when neither mode is on.
          IconButton(onClick = { dateTimePickerState = true }) {
            Icon(Icons.Default.Search, contentDescription = null)
          }
        }
      },
      colors = appBarColors(),
    )
  }
}

/** The navigation icon's choice, close (true: searching) or back, read from the screen's search state (the lowered top bars call it). */
@JvmName("shouldShowClose")
fun queueCacheScreenShouldShowClose(isSearching: androidx.compose.runtime.MutableState<Boolean>): Boolean = isSearching.value

/** The selection flag, as the lowered library header (LibraryHeaderContent kind 0) reads it. */
@JvmName("readBooleanState")
fun queueCacheScreenReadBooleanState(selection: androidx.compose.runtime.MutableState<Boolean>): Boolean = selection.value
