/*
 * Builds Compose screens for a top-songs playlist and a chart listing, plus a loading placeholder
 * and a row of up to two buttons. TopPlaylistScreen collects songs from its view model, wraps them
 * for selection, narrows them by a search query, and passes these lists and its shared state
 * holders to topPlaylistItems and the top-bar pieces. ChartScreen collects a chart state, picks
 * the active filter, sizes its columns from the largest position and change, and hands the result
 * to chartItems. Both screens draw nothing without a player connection, and both stack a TopAppBar
 * over a LazyColumn inside one Box.
 */
@file:JvmName("ChartScreens")

package app.library2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import charts.ChartEntry
import com.talvito.ellavan.R
import common.ChartUiState
import common.ChartViewModel
import common.PlaylistListEffect
import common.TopPlaylistViewModel
import common.topPeriod
import common.topSongs
import common.uiState
import components.ChartColumnWidths
import components.ChartLayout
import components.DefaultDialog
import app.ui.LazyColumnScrollbar
import app.core4.LocalMenuState
import components.appTopBarColors
import entities.Song
import filters.ChartFilter
import app.core4.LocalDownloadUtil
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalPlayerConnection
import placeholder.PlaceholderHost
import ranking.PositionChange
import app.playback.ui.ToggleState as ItemWrapper

/**
 * Wraps ChartPlaceholderContent in PlaceholderHost, and passes the caller's modifier to the host
 * rather than to the content.
 */
@Composable
fun ChartPlaceholder(modifier: Modifier = Modifier) {
    PlaceholderHost(modifier = modifier) {
        ChartPlaceholderContent()
    }
}

/**
 * Each button is shown only when its callback is non-null. Both use weight(1f), so a lone button
 * fills the row and two buttons split it evenly with a 12 dp gap.
 */
@Composable
fun TwoColumnRow(
    onPrimaryClick: (() -> Unit)?,
    onSecondaryClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        modifier = modifier
    ) {
        if (onPrimaryClick != null) {
            Button(
                onClick = onPrimaryClick,
                modifier = Modifier.weight(1f),
                contentPadding = ButtonDefaults.ButtonWithIconContentPadding
            ) {
                PrimaryButtonContent()
            }
        }
        if (onSecondaryClick != null) {
            OutlinedButton(
                onClick = onSecondaryClick,
                modifier = Modifier.weight(1f),
                contentPadding = ButtonDefaults.ButtonWithIconContentPadding
            ) {
                SecondaryButtonContent()
            }
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopPlaylistScreen(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: TopPlaylistViewModel = hiltViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val focusManager = LocalFocusManager.current
    // Returning here, before any remember call, leaves the screen empty while no player connection
    // is provided.
    val playerConnection = LocalPlayerConnection.current ?: return

    val autoPlaylistTitle = stringResource(R.string.queue_auto_playlist)
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()

    val topPeriod = viewModel.topPeriod
    val songs by viewModel.topSongs.collectAsState(null)
    val mutableSongs = remember { mutableStateListOf<Song>() }

    // Recomputed only when songs changes. A null list, which is the initial value passed to
    // collectAsState, gives 0.
    val totalDuration = remember(songs) {
        songs?.sumOf { it.song.duration } ?: 0
    }
    // Every new songs emission builds fresh ItemWrapper objects, so any per-item state held in the
    // old wrappers is dropped.
    val wrappedSongs = remember(songs) {
        songs?.map { ItemWrapper(it) }?.toMutableStateList() ?: mutableStateListOf<ItemWrapper<Song>>()
    }

    val isSearching = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf(TextFieldValue()) }
    val focusRequester = remember { FocusRequester() }
    // Keyed on the flag, so focus is requested once each time search opens. This relies on
    // TopPlaylistTitle attaching focusRequester to its field.
    LaunchedEffect(isSearching.value) {
        if (isSearching.value) {
            focusRequester.requestFocus()
        }
    }

    val selection = remember { mutableStateOf(false) }
    // Search takes priority over selection. With both active, the first back press closes search
    // and clears the query, and a second press leaves selection mode.
    if (isSearching.value) {
        BackHandler {
            isSearching.value = false
            query.value = TextFieldValue()
        }
    } else if (selection.value) {
        BackHandler { selection.value = false }
    }

    val uiState by viewModel.uiState.collectAsState()
    val name = stringResource(R.string.my_top) + " " + topPeriod
    val downloadUtil = LocalDownloadUtil.current

    // Keeps mutableSongs a copy of the latest songs. A null emission leaves it empty.
    LaunchedEffect(songs) {
        mutableSongs.clear()
        songs?.let { mutableSongs.addAll(it) }
    }

    val showDialog = remember { mutableStateOf(false) }
    // The dialog stays up while the flag is true. Dismissing it resets the flag, and the buttons
    // receive the same flag so they can close it.
    if (showDialog.value) {
        DefaultDialog(
            onDismiss = { showDialog.value = false },
            buttons = { TopPlaylistDialogButtons(songs, showDialog, downloadUtil, coroutineScope) },
            content = { Text(text = name) }
        )
    }

    // Matches the query against song titles and artist names.
    val filteredSongs = remember(wrappedSongs, query.value) {
        // An empty query returns wrappedSongs itself. Otherwise the result is a new list that
        // holds the same wrapper objects, so toggling an item in the filtered view changes the
        // shared wrapper.
        if (query.value.text.isEmpty()) {
            wrappedSongs
        } else {
            wrappedSongs.filter { wrapper ->
                wrapper.item.song.title.contains(query.value.text, ignoreCase = true) ||
                    wrapper.item.artists.any { it.name.contains(query.value.text, ignoreCase = true) }
            }
        }
    }

    val lazyListState = rememberLazyListState()
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            state = lazyListState,
            contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues()
        ) {
            topPlaylistItems(
                filteredSongs, songs, isSearching, playerConnection, autoPlaylistTitle, name, totalDuration,
                downloadUtil, coroutineScope, showDialog, uiState, viewModel, haptic, wrappedSongs, mediaMetadata,
                isPlaying, selection, menuState, navController
            )
        }
        // The padding joins the player insets with the IME insets, so the scrollbar stays clear of
        // the keyboard while searching.
        LazyColumnScrollbar(
            state = lazyListState,
            modifier = Modifier
                .padding(LocalPlayerAwareWindowInsets.current.union(WindowInsets.ime).asPaddingValues())
                .align(Alignment.CenterEnd)
        )
        TopAppBar(
            title = { TopPlaylistTitle(wrappedSongs, focusRequester, name, selection, isSearching, query) },
            navigationIcon = { TopPlaylistNavigationIcon(focusManager, navController, isSearching, query, selection) },
            actions = { TopPlaylistActions(wrappedSongs, menuState, selection, isSearching) },
            colors = appTopBarColors()
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChartScreen(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: ChartViewModel = hiltViewModel()
) {
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val playerConnection = LocalPlayerConnection.current ?: return

    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val chartState by viewModel.chartState.collectAsState()

    // Runs again for each new chart state, with the latest navController.
    LaunchedEffect(chartState) {
        handleChartState(navController, chartState)
    }

    val lazyListState = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the boolean flips, which happens once the
    // first list item scrolls past the top.
    val showTopBarTitle = remember { derivedStateOf { lazyListState.firstVisibleItemIndex > 0 } }

    val chart = (chartState as? ChartUiState.Success)?.chart
    val entries = chart?.entries ?: emptyList()
    val filter = rememberSaveable { mutableStateOf(ChartFilter.ALL) }

    // Filtering only applies when there is a previous chart to compare with.
    val hasPreviousChart = (chart?.previousEntries ?: emptyList()).size > 0
    // The saved filter is kept, but it is ignored while there is no previous chart. For example, a
    // saved NEW filter with an empty previousEntries shows every entry.
    val activeFilter = if (hasPreviousChart) filter.value else ChartFilter.ALL
    // Keyed on chart and activeFilter. entries comes from chart, so the two cannot get out of
    // step.
    val filteredEntries = remember(chart, activeFilter) {
        val previousIds = chart?.previousIds ?: emptySet()
        when (activeFilter) {
            ChartFilter.ALL -> entries
            ChartFilter.RETURNING -> entries.filter { it.id in previousIds }
            ChartFilter.NEW -> entries.filter { it.id !in previousIds }
        }
    }

    // Both maxima fall back to 0 when the chart or its maps are missing or empty. Changes other
    // than Up and Down count as 0 steps.
    val maxPosition = chart?.positions?.values?.maxOrNull() ?: 0
    val maxChange = chart?.changes?.values?.maxOfOrNull { change ->
        when (change) {
            is PositionChange.Up -> change.steps
            is PositionChange.Down -> change.steps
            else -> 0
        }
    } ?: 0

    val textMeasurer = rememberTextMeasurer()
    val density = LocalDensity.current
    val positionStyle = MaterialTheme.typography.titleMedium.copy(fontFeatureSettings = "tnum")
    val labelStyle = MaterialTheme.typography.labelMedium.copy(fontFeatureSettings = "tnum")
    val newLabel = stringResource(R.string.chart_new)
    val reentryLabel = stringResource(R.string.chart_reentry)

    // Column widths sized for the widest position number and the widest badge text.
    val columnWidths = remember(
        textMeasurer, density, positionStyle, labelStyle, newLabel, reentryLabel, maxPosition, maxChange
    ) {
        // Measures one "8" for each digit of the largest position. For example, a maxPosition of
        // 100 measures "888", and a maxPosition of 0 is raised to 1 and measures "8".
        val positionWidth = ChartLayout.measureTextWidth(
            density, textMeasurer, "8".repeat(maxPosition.coerceAtLeast(1).toString().length), positionStyle
        ) + ChartLayout.CellPadding
        val newWidth = ChartLayout.measureTextWidth(density, textMeasurer, newLabel, labelStyle)
        val reentryWidth = ChartLayout.measureTextWidth(density, textMeasurer, reentryLabel, labelStyle)
        // Measures the change glyph followed by an "8" for each digit of the largest step count.
        // For example, an Up change of 12 steps measures the glyph plus "88".
        val changeWidth = ChartLayout.measureTextWidth(
            density, textMeasurer, "\u25bc" + "8".repeat(maxChange.coerceAtLeast(1).toString().length), labelStyle
        )
        // The badge column is as wide as the widest of the new label, the re-entry label and the
        // change text, plus cell padding.
        val badgeWidth = maxOf(newWidth, maxOf(reentryWidth, changeWidth)) + ChartLayout.CellPadding
        // The third width equals the first two columns together, with one gap in front of the
        // position column and one in front of the badge column.
        ChartColumnWidths(
            positionWidth,
            ChartLayout.ColumnGap + badgeWidth,
            ChartLayout.ColumnGap + positionWidth + badgeWidth
        )
    }

    val onEntryAction: (ChartEntry) -> Unit = { entry -> openChartEntry(entry, menuState, navController) }

    if (chart != null) {
        // The ids are kept as a set, so the membership check in the predicate is a hash lookup.
        // The set is rebuilt only when filteredEntries changes.
        val visibleIds = remember(filteredEntries) { filteredEntries.map { it.id }.toSet() }
        PlaylistListEffect("ellavan:" + chart.info.id, lazyListState) { it in visibleIds }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            state = lazyListState,
            contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues()
        ) {
            chartItems(
                hasPreviousChart, activeFilter, filteredEntries, chartState, playerConnection, entries, filter,
                haptic, menuState, navController, mediaMetadata, isPlaying, columnWidths, onEntryAction, viewModel
            )
        }
        // The title reads showTopBarTitle.value inside this lambda, so scrolling recomposes only
        // the title slot.
        TopAppBar(
            title = { ChartTopBarTitle(showTopBarTitle.value, chartState) },
            navigationIcon = { ChartNavigationIcon(navController) },
            colors = appTopBarColors(),
            scrollBehavior = scrollBehavior
        )
    }
}

/** The navigation icon's choice, close (true: searching) or back, read from the screen's search state (the lowered top bars call it). */
@JvmName("shouldShowClose")
fun chartScreenShouldShowClose(isSearching: androidx.compose.runtime.MutableState<Boolean>): Boolean = isSearching.value

/** The search fields' placeholder as the lowered library headers hand it on (LibraryHeaderContent: songs, videos). */
@JvmField val songSearchHint: @Composable () -> Unit = { Text(stringResource(R.string.search)) }
/**
 * Shows the same search string resource as songSearchHint, and reads it at composition time.
 */
@JvmField val videoSearchHint: @Composable () -> Unit = { Text(stringResource(R.string.search)) }
