package app.library2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.constants.ViewMode2
import app.db.entities.SongItem
import app.genre.PlaylistDetails
import app.mapping.SongMapper
import app.paging.MediaMetadata
import app.ui.DialogState
import app.ui.MediaInfo
import app.ui.show
import charts.ChartEntry
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import common.ChartUiState
import common.ChartViewModel
import common.TopPlaylistViewModel
import common.uiState
import components.ChartColumnWidths
import filters.ChartFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ranking.PositionChange
import app.playback.ui.ToggleState as ItemWrapper

// ---- ChartScreens' pieces: the "my top" list (TopPlaylistScreen) and the catalog chart (ChartScreen).

/** The shapes a chart shows while it loads (ChartPlaceholder): a title bar and rows of a number, a cover and two lines. */
@Composable
fun ChartPlaceholderContent() {
    val shape = RoundedCornerShape(4.dp)
    val color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f)
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Box(Modifier.width(180.dp).height(24.dp).background(color, shape))
        repeat(6) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Box(Modifier.size(20.dp).background(color, shape))
                Box(Modifier.size(48.dp).background(color, shape))
                Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Box(Modifier.width(160.dp).height(14.dp).background(color, shape))
                    Box(Modifier.width(100.dp).height(12.dp).background(color, shape))
                }
            }
        }
    }
}

/** TwoColumnRow's first button: play. */
@Composable
fun PrimaryButtonContent() {
    Icon(painterResource(R.drawable.play), contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text(text = stringResource(R.string.play))
}

/** TwoColumnRow's second button: shuffle. */
@Composable
fun SecondaryButtonContent() {
    Icon(painterResource(R.drawable.shuffle), contentDescription = null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text(text = stringResource(R.string.shuffle))
}

/** The songs as a queue titled [title], starting at [startIndex]. */
private fun songQueue(title: String, songs: List<SongItem>, startIndex: Int = 0) =
    ListQueue(title = title, items = songs.map { SongMapper.toMediaItem(it) }, startIndex = startIndex)

/** The remove-downloads dialog's buttons (TopPlaylistScreen): cancel, or remove the downloads of every song of the list. */
@Composable
fun TopPlaylistDialogButtons(
    songs: List<SongItem>?,
    showDialog: MutableState<Boolean>,
    downloadUtil: DownloadController,
    coroutineScope: CoroutineScope,
) {
    TextButton(onClick = { showDialog.value = false }) {
        Text(text = stringResource(android.R.string.cancel))
    }
    TextButton(onClick = {
        showDialog.value = false
        coroutineScope.launch { songs?.forEach { downloadUtil.removeDownload(it) } }
    }) {
        Text(text = stringResource(android.R.string.ok))
    }
}

/**
 * The "my top" list's rows: the empty or no-result line, the header (name, count and length, the period the plays
 * are counted over, play and shuffle) while not searching, then one row per song shown. A tap plays the list from
 * that song (or, in selection mode, selects it); a long press starts selection mode.
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.topPlaylistItems(
    filteredSongs: List<ItemWrapper<SongItem>>,
    songs: List<SongItem>?,
    isSearching: MutableState<Boolean>,
    playerConnection: PlayerViewModel,
    autoPlaylistTitle: String,
    name: String,
    totalDuration: Int,
    downloadUtil: DownloadController,
    coroutineScope: CoroutineScope,
    showDialog: MutableState<Boolean>,
    uiState: ViewMode2,
    viewModel: TopPlaylistViewModel,
    haptic: HapticFeedback,
    wrappedSongs: List<ItemWrapper<SongItem>>,
    mediaMetadata: MediaMetadata?,
    isPlaying: Boolean,
    selection: MutableState<Boolean>,
    menuState: DialogState,
    navController: NavController,
) {
    if (filteredSongs.isEmpty()) {
        item(key = "empty") {
            Text(
                text = stringResource(if (isSearching.value) R.string.no_results_found else R.string.playlist_is_empty),
                modifier = Modifier.padding(16.dp),
            )
        }
    }
    if (!isSearching.value) {
        item(key = "header") {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
                AutoPlaylistHeader(
                    title = name,
                    label = autoPlaylistTitle,
                    songs = songs.orEmpty(),
                    songsLength = totalDuration,
                    onRemoveDownloads = { showDialog.value = true },
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    ViewMode2.entries.forEach { period ->
                        FilterChip(
                            selected = period == uiState,
                            onClick = { viewModel.uiState.value = period },
                            label = { Text(text = periodName(period)) },
                        )
                    }
                }
                val list = songs.orEmpty()
                if (list.isNotEmpty()) {
                    TwoColumnRow(
                        onPrimaryClick = { playerConnection.playQueue(songQueue(name, list)) },
                        onSecondaryClick = { playerConnection.playQueue(songQueue(name, list.shuffled())) },
                        modifier = Modifier.padding(top = 12.dp),
                    )
                }
            }
        }
    }
    itemsIndexed(items = filteredSongs, key = { _, wrapper -> wrapper.item.id }) { _, wrapper ->
        val active = mediaMetadata?.id == wrapper.item.id
        ListItem(
            headlineContent = {
                Text(
                    text = wrapper.item.song.title,
                    fontWeight = if (active) FontWeight.Bold else null,
                    color = if (active && isPlaying) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                )
            },
            supportingContent = { Text(text = wrapper.item.artists.joinToString { it.name }) },
            leadingContent = if (wrapper.isSelected) {
                { Icon(painterResource(R.drawable.select_all), contentDescription = null) }
            } else null,
            modifier = Modifier.combinedClickable(
                onClick = {
                    if (selection.value) {
                        wrapper.isSelected = !wrapper.isSelected
                    } else {
                        val list = wrappedSongs.map { it.item }
                        playerConnection.playQueue(songQueue(name, list, list.indexOf(wrapper.item).coerceAtLeast(0)))
                    }
                },
                onLongClick = {
                    haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                    selection.value = true
                    wrapper.isSelected = true
                },
            ),
        )
    }
}

@Composable
private fun periodName(period: ViewMode2): String = when (period) {
    ViewMode2.DAY -> "24h"
    ViewMode2.WEEK -> "7d"
    ViewMode2.MONTH -> "30d"
    ViewMode2.YEAR -> "1y"
    ViewMode2.ALL_TIME -> stringResource(R.string.sort_by_play_time)
}

/** The top bar's title: the number selected, the search field, or the list's name. */
@Composable
fun TopPlaylistTitle(
    wrappedSongs: List<ItemWrapper<SongItem>>,
    focusRequester: FocusRequester,
    name: String,
    selection: MutableState<Boolean>,
    isSearching: MutableState<Boolean>,
    query: MutableState<TextFieldValue>,
) {
    when {
        selection.value -> Text(text = pluralStringResource(R.plurals.n_song, wrappedSongs.count { it.isSelected }, wrappedSongs.count { it.isSelected }))
        isSearching.value -> TextField(
            value = query.value,
            onValueChange = { query.value = it },
            placeholder = { Text(text = name) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        )
        else -> Text(text = name)
    }
}

/** The top bar's back button: the downloads screen's (ends the search, else selection mode, else leaves the screen). */
@Composable
fun TopPlaylistNavigationIcon(
    focusManager: FocusManager,
    navController: NavController,
    isSearching: MutableState<Boolean>,
    query: MutableState<TextFieldValue>,
    selection: MutableState<Boolean>,
) = DownloadsNavigationIcon(focusManager, navController, isSearching, query, selection)

/** The top bar's actions: in selection mode select all / none, else the search button. */
@Composable
fun TopPlaylistActions(
    wrappedSongs: List<ItemWrapper<SongItem>>,
    menuState: DialogState,
    selection: MutableState<Boolean>,
    isSearching: MutableState<Boolean>,
) {
    if (selection.value) {
        val allSelected = wrappedSongs.isNotEmpty() && wrappedSongs.all { it.isSelected }
        IconButton(onClick = { wrappedSongs.forEach { it.isSelected = !allSelected } }) {
            Icon(painterResource(if (allSelected) R.drawable.deselect else R.drawable.select_all), contentDescription = null)
        }
    } else if (!isSearching.value) {
        IconButton(onClick = { isSearching.value = true }) {
            Icon(painterResource(R.drawable.search), contentDescription = null)
        }
    }
}

// ---- the catalog chart (ChartScreen, view model app.prefs.RetryAction)

/** The chart's playlist. */
val PlaylistDetails.info: EllavanCuratedPlaylist get() = playlist

/** Each position's song id and its position. */
val PlaylistDetails.positions: Map<String, Int> get() = rank

/** Each song's move since the previous chart, from the catalog's badges. */
val PlaylistDetails.changes: Map<String, PositionChange> get() =
    movement.mapNotNull { (id, badge) -> PositionChange.of(badge)?.let { id to it } }.toMap()

/** The chart's rows in chart order (a song without a position after those with one). */
val PlaylistDetails.entries: List<ChartEntry> get() {
    val moves = changes
    return songs.map { ChartEntry(it, rank[it.id], moves[it.id]) }.sortedBy { it.position ?: Int.MAX_VALUE }
}

/** The ids that were on the previous chart: the songs the catalog gives a move (up, down or none). */
val PlaylistDetails.previousIds: Set<String> get() =
    changes.filterValues { it is PositionChange.Up || it is PositionChange.Down || it == PositionChange.Same }.keys

/** This chart's rows that were on the previous chart (none when the catalog tells no previous chart). */
val PlaylistDetails.previousEntries: List<ChartEntry> get() {
    val ids = previousIds
    return entries.filter { it.id in ids }
}

/** A chart the catalog does not have leaves the screen; the other states are drawn by the list. */
fun handleChartState(navController: NavController, chartState: ChartUiState) {
    if (chartState is ChartUiState.NotFound) navController.navigateUp()
}

/** A chart row's action: its song's menu in the menu sheet. */
fun openChartEntry(entry: ChartEntry, menuState: DialogState, navController: NavController) {
    val info = MediaInfo.of(entry.song) ?: return
    menuState.show { app.actions.ItemMenuFor(entry.song, info, navController) { menuState.dismiss() } }
}

/**
 * The chart's rows: the loading placeholder, the error line with its retry button, or the chart's title, the filter
 * chips (while there is a previous chart), play / shuffle of the rows shown, and one row per entry (position, badge,
 * title). A tap plays the rows shown from that one; a long press opens the entry ([onEntryAction]).
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.chartItems(
    hasPreviousChart: Boolean,
    activeFilter: ChartFilter,
    filteredEntries: List<ChartEntry>,
    chartState: ChartUiState,
    playerConnection: PlayerViewModel,
    entries: List<ChartEntry>,
    filter: MutableState<ChartFilter>,
    haptic: HapticFeedback,
    menuState: DialogState,
    navController: NavController,
    mediaMetadata: MediaMetadata?,
    isPlaying: Boolean,
    columnWidths: ChartColumnWidths,
    onEntryAction: (ChartEntry) -> Unit,
    viewModel: ChartViewModel,
) {
    when (chartState) {
        ChartUiState.Loading -> item(key = "placeholder") { ChartPlaceholder() }
        is ChartUiState.Error -> item(key = "error") {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = chartState.error.message ?: chartState.error.toString())
                TextButton(onClick = { viewModel.retry() }) { Text(text = stringResource(R.string.retry)) }
            }
        }
        ChartUiState.NotFound -> Unit
        is ChartUiState.Success -> {
            val title = chartState.chart.info.title
            val queueOf = { list: List<ChartEntry>, start: Int ->
                ListQueue(
                    title = title,
                    items = list.map { SongMapper.toMediaItem(SongMapper.toMediaMetadata(it.song)) },
                    startIndex = start,
                    playlistId = "ellavan:" + chartState.chart.info.id,
                )
            }
            item(key = "chart_header") {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(text = title, style = MaterialTheme.typography.headlineSmall)
                    Text(text = pluralStringResource(R.plurals.n_song, entries.size, entries.size))
                    if (hasPreviousChart) {
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                            ChartFilter.entries.forEach { f ->
                                FilterChip(
                                    selected = f == activeFilter,
                                    onClick = { filter.value = f },
                                    label = { Text(text = f.name.lowercase().replaceFirstChar { it.uppercase() }) },
                                )
                            }
                        }
                    }
                    if (filteredEntries.isNotEmpty()) {
                        TwoColumnRow(
                            onPrimaryClick = { playerConnection.playQueue(queueOf(filteredEntries, 0)) },
                            onSecondaryClick = { playerConnection.playQueue(queueOf(filteredEntries.shuffled(), 0)) },
                            modifier = Modifier.padding(top = 12.dp),
                        )
                    }
                }
            }
            itemsIndexed(items = filteredEntries, key = { _, entry -> entry.id }) { index, entry ->
                val active = mediaMetadata?.id == entry.id
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .combinedClickable(
                            onClick = { playerConnection.playQueue(queueOf(filteredEntries, index)) },
                            onLongClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                onEntryAction(entry)
                            },
                        )
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Text(
                        text = entry.position?.toString() ?: "",
                        style = MaterialTheme.typography.titleMedium,
                        modifier = Modifier.width(columnWidths.position),
                    )
                    Text(
                        text = badgeText(entry.change),
                        style = MaterialTheme.typography.labelMedium,
                        modifier = Modifier.width(columnWidths.badge),
                    )
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = entry.song.title,
                            fontWeight = if (active) FontWeight.Bold else null,
                            color = if (active && isPlaying) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                        )
                        Text(text = entry.song.artists.joinToString { it.name }, style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

/** A row's badge: new, a move up or down (▲/▼ and the steps), nothing for an unchanged or exclusive entry. */
@Composable
private fun badgeText(change: PositionChange?): String = when (change) {
    is PositionChange.Up -> "\u25b2" + change.steps
    is PositionChange.Down -> "\u25bc" + change.steps
    PositionChange.New -> stringResource(R.string.chart_new)
    else -> ""
}

/** The chart's title in the top bar once its header has scrolled away. */
@Composable
fun ChartTopBarTitle(show: Boolean, chartState: ChartUiState) {
    if (show && chartState is ChartUiState.Success) Text(text = chartState.chart.info.title)
}

/** The chart's back button. */
@Composable
fun ChartNavigationIcon(navController: NavController) {
    IconButton(onClick = { navController.navigateUp() }) {
        Icon(painterResource(R.drawable.arrow_back), contentDescription = null)
    }
}
