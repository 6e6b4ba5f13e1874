/*
 * Builds the podcasts home screen in Compose. PodcastsScreen collects the view model's flows,
 * reads a list-or-grid choice from the preferences data store, and lays out a header, an optional
 * sections block and a view toggle in either a LazyColumn or a three-column grid. The sections
 * block goes through HomeSections, which picks SubscribedChannelsSection and NewEpisodesSection;
 * each draws a SectionHeader above a horizontal LazyRow of ChannelItem or EpisodeItem cards.
 * Clicks flow back up as lambdas built in PodcastsScreen, which navigate, call the view model or
 * start playback. A floating button and a scrollToTop flag in the back stack entry's saved state
 * both scroll the active layout to the top.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.edit
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.compose.material3.TopAppBarScrollBehavior
import app.components.RequestInitialFocus
import app.components.cardClip
import app.settings.PodcastsViewTypeKey
import app.settings.ViewMode as ViewType
import app.data.Episode
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalPlayerConnection
import app.artist.dataStore
import app.viewmodels.PodcastsViewModel
import coil.compose.AsyncImage
import com.talvito.ellavan.R
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Fixed-width card for one episode: a square cropped thumbnail above the title and the author
 * names, all centred, with the whole card clickable.
 */
@Composable
fun EpisodeItem(
    episode: Episode,
    onClick: () -> Unit
) {
    // The card is 140dp wide and the image 120dp, so the 4dp padding on each side still leaves
    // 12dp of slack around the thumbnail.
    Column(
        modifier = Modifier
            .width(140.dp)
            .cardClip()
            .clickable(onClick = onClick)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = episode.thumbnailUrl,
            contentDescription = null,
            modifier = Modifier
                .size(120.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            episode.title,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
        // Authors are joined with the default ", " separator, so authors named A and B show as "A,
        // B"; an empty author list gives an empty line.
        Text(
            episode.authors.joinToString { it.name },
            color = MaterialTheme.colorScheme.secondary,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * One titled horizontal row of episode cards; the header arrow calls onSeeAll and each card passes
 * its own episode to onEpisodeClick.
 */
@Composable
fun NewEpisodesSection(
    episodes: List<Episode>,
    onSeeAll: () -> Unit,
    onEpisodeClick: (Episode) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.new_episodes), onSeeAll)
        // The 12dp content padding matches the 12dp gap between cards, so the first and last cards
        // sit as far from the edges as from their neighbours.
        LazyRow(
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            items(episodes) { ep ->
                EpisodeItem(ep, { onEpisodeClick(ep) })
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Subscribed channels and new episodes rows; the episodes row is also shown while [showEpisodes] is set.
 */
@Composable
fun HomeSections(
    channels: List<Channel>,
    episodes: List<Episode>,
    showEpisodes: Boolean,
    onChannelsClick: () -> Unit,
    onChannelClick: (Channel) -> Unit,
    onEpisodesClick: () -> Unit,
    onEpisodeClick: (Episode) -> Unit,
) {
    if (channels.isNotEmpty()) {
        SubscribedChannelsSection(channels, onChannelsClick, onChannelClick)
    }
    // PodcastsScreen passes episodesLoading as showEpisodes, so while loading with no episodes yet
    // the header appears above an empty row.
    if (episodes.isNotEmpty() || showEpisodes) {
        NewEpisodesSection(episodes, onEpisodesClick, onEpisodeClick)
    }
}

/**
 * Title row with an arrow button at the far end; only the icon button is clickable, not the title.
 */
@Composable
fun SectionHeader(title: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.titleMedium,
        )
        // The weighted spacer takes all remaining width, pushing the arrow to the end whatever the
        // title length.
        Spacer(Modifier.weight(1f))
        IconButton(onClick = onClick) {
            Icon(Icons.AutoMirrored.Filled.ArrowForward, contentDescription = null)
        }
    }
}

/**
 * Same layout as NewEpisodesSection but for channels; a channel click opens that channel's page
 * through the callback from PodcastsScreen.
 */
@Composable
fun SubscribedChannelsSection(
    channels: List<Channel>,
    onSeeAll: () -> Unit,
    onChannelClick: (Channel) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        SectionHeader(stringResource(R.string.subscribed_channels), onSeeAll)
        LazyRow(
            contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // ChannelItem receives only the name and thumbnail URL, while the click lambda keeps
            // the whole channel for onChannelClick.
            items(channels) { ch ->
                ChannelItem(ch.name, ch.thumbnailUrl, { onChannelClick(ch) })
            }
        }
        Spacer(Modifier.height(8.dp))
    }
}

/**
 * Narrower card than EpisodeItem (100dp with an 80dp image) and without an author line.
 */
@Composable
fun ChannelItem(
    title: String,
    thumbnailUrl: String,
    onClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .width(100.dp)
            .cardClip()
            .clickable(onClick = onClick)
            .padding(4.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = thumbnailUrl,
            contentDescription = null,
            modifier = Modifier
                .size(80.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Spacer(Modifier.height(4.dp))
        Text(
            title,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

@Composable
fun PodcastsScreen(
    navController: NavController,
    scrollBehavior: TopAppBarScrollBehavior,
    viewModel: PodcastsViewModel = hiltViewModel(),
) {
    // With no player connection in the composition the screen returns before drawing anything,
    // since episode clicks need it for playback.
    val playerConnection = LocalPlayerConnection.current ?: return

    // View type (list or grid) persisted in the preferences data store
    val viewTypeKey = PodcastsViewTypeKey
    val context = LocalContext.current
    val preferenceScope = rememberCoroutineScope()
    // The flow is built once inside remember; distinctUntilChanged stops edits to other preference
    // keys from re-emitting the same view type.
    val storedViewType = remember {
        // A missing or unknown stored name falls back to GRID, e.g. a stored "LIST" maps to LIST
        // while any name matching no entry gives GRID.
        context.dataStore.data
            .map { preferences ->
                preferences[viewTypeKey]?.let { name -> ViewType.entries.firstOrNull { it.name == name } }
                    ?: ViewType.GRID
            }
            .distinctUntilChanged()
    }.collectAsState(initial = ViewType.GRID)
    // Wraps the stored value as a MutableState: reads come from the data store flow and writes
    // launch a data store edit, so the screen only switches layout once the edit is read back
    // through storedViewType.
    val viewType = remember {
        object : MutableState<ViewType> {
            override var value: ViewType
                get() = storedViewType.value
                set(value) {
                    // Edits run in a scope tied to this composition because DataStore.edit is a
                    // suspend call and cannot run inside a property setter.
                    preferenceScope.launch {
                        context.dataStore.edit { it[viewTypeKey] = value.name }
                    }
                }

            override fun component1() = value

            /**
             * Supports destructuring as val (type, setType), with the setter going through the
             * same data store write.
             */
            override fun component2(): (ViewType) -> Unit = { value = it }
        }
    }

    val initialFocusRequester = remember { FocusRequester() }
    val sortFocusRequester = remember { FocusRequester() }
    val contentFocusRequester = remember { FocusRequester() }

    // Each view model flow is collected as Compose state, so a new emission recomposes the parts
    // of the screen that read it.
    val items by viewModel.items.collectAsState()
    val sortType by viewModel.sortType.collectAsState()
    val syncState by viewModel.syncState.collectAsState()
    val isSyncing by viewModel.isSyncing.collectAsState()
    val subscribedChannels by viewModel.subscribedChannels.collectAsState()
    val newEpisodes by viewModel.newEpisodes.collectAsState()
    val episodesLoading by viewModel.episodesLoading.collectAsState()

    val coroutineScope = rememberCoroutineScope()

    var showSyncDialog by remember { mutableStateOf(false) }

    // Opens the sync dialog whenever a sync is running and unfinished; nothing here closes it, the
    // dialog's dismiss callback or a finished sync does.
    LaunchedEffect(syncState.error, syncState.isFinished, syncState.status, isSyncing) {
        if (isSyncing && !syncState.isFinished) {
            showSyncDialog = true
        }
    }

    val lazyListState = rememberLazyListState()
    val lazyGridState = rememberLazyGridState()

    val backStackEntry by navController.currentBackStackEntryAsState()
    // Null when there is no back stack entry; otherwise it tracks a boolean that other screens can
    // set in this entry's saved state.
    val scrollToTop = backStackEntry?.savedStateHandle?.getStateFlow("scrollToTop", false)?.collectAsState()

    // derivedStateOf only changes the result when the active layout's first visible index crosses
    // zero, so scrolling within later items does not recompose the button; e.g. index 0 hides it
    // and index 1 shows it.
    val showScrollToTop by remember {
        derivedStateOf {
            when (viewType.value) {
                ViewType.LIST -> lazyListState.firstVisibleItemIndex > 0
                ViewType.GRID -> lazyGridState.firstVisibleItemIndex > 0
            }
        }
    }

    RequestInitialFocus(initialFocusRequester)

    // After scrolling, the flag is reset to false so a later true is a new key value and
    // relaunches this effect.
    LaunchedEffect(scrollToTop?.value) {
        if (scrollToTop?.value == true) {
            when (viewType.value) {
                ViewType.LIST -> lazyListState.animateScrollToItem(0)
                ViewType.GRID -> lazyGridState.animateScrollToItem(0)
            }
            backStackEntry?.savedStateHandle?.set("scrollToTop", false)
        }
    }

    // Shared by both layouts: the sort type's text on the left and the number of items on the
    // right.
    val header: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = sortType.toString(),
                modifier = Modifier.focusRequester(sortFocusRequester),
                style = MaterialTheme.typography.labelLarge,
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = items.size.toString(),
                style = MaterialTheme.typography.labelLarge,
            )
        }
    }

    // Flips LIST and GRID through the data-store-backed state; this button is the target of the
    // initial focus requester.
    val viewTypeToggle: @Composable () -> Unit = {
        IconButton(
            onClick = {
                viewType.value = if (viewType.value == ViewType.LIST) ViewType.GRID else ViewType.LIST
            },
            modifier = Modifier.focusRequester(initialFocusRequester),
        ) {
            Icon(Icons.AutoMirrored.Filled.List, contentDescription = null)
        }
    }

    val onChannelsClick: () -> Unit = { viewModel.showAllChannels() }
    // Builds the navigation route from the channel id, e.g. a channel with id 42 goes to
    // "channel/42".
    val onChannelClick: (Channel) -> Unit = { channel -> navController.navigate("channel/${channel.id}") }
    val onEpisodesClick: () -> Unit = { viewModel.showAllEpisodes() }
    val onEpisodeClick: (Episode) -> Unit = { episode -> playerConnection.playEpisode(episode) }

    // The sections item is left out entirely when there are no channels, no new episodes and no
    // loading, rather than emitted as an empty item.
    val showSections = subscribedChannels.isNotEmpty() || newEpisodes.isNotEmpty() || episodesLoading

    // The Box stacks the list or grid, the scroll-to-top button and the sync dialog in one layer.
    Box(modifier = Modifier.fillMaxSize()) {
        when (viewType.value) {
            ViewType.LIST -> {
                LazyColumn(
                    state = lazyListState,
                    contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
                ) {
                    // Fixed item keys keep each item's identity when the sections item appears or
                    // disappears, so the scroll position follows the same content.
                    item(key = "header") { header() }
                    if (showSections) {
                        item(key = "sections") {
                            HomeSections(
                                subscribedChannels,
                                newEpisodes,
                                episodesLoading,
                                onChannelsClick,
                                onChannelClick,
                                onEpisodesClick,
                                onEpisodeClick,
                            )
                        }
                    }
                    item(key = "viewType") {
                        Box(Modifier.focusRequester(contentFocusRequester)) { viewTypeToggle() }
                    }
                }
            }

            ViewType.GRID -> {
                // Every item here spans maxLineSpan, so each one fills all three columns and sits
                // in a row of its own.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    state = lazyGridState,
                    contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
                ) {
                    item(key = "header", span = { GridItemSpan(maxLineSpan) }) { header() }
                    if (showSections) {
                        item(key = "sections", span = { GridItemSpan(maxLineSpan) }) {
                            HomeSections(
                                subscribedChannels,
                                newEpisodes,
                                episodesLoading,
                                onChannelsClick,
                                onChannelClick,
                                onEpisodesClick,
                                onEpisodeClick,
                            )
                        }
                    }
                    item(key = "viewType", span = { GridItemSpan(maxLineSpan) }) {
                        Box(Modifier.focusRequester(contentFocusRequester)) { viewTypeToggle() }
                    }
                }
            }
        }

        // The button sits bottom-right, inset by the player-aware horizontal and bottom insets
        // plus 16dp, and fades in or out as showScrollToTop changes.
        AnimatedVisibility(
            visible = showScrollToTop,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .windowInsetsPadding(
                    LocalPlayerAwareWindowInsets.current.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom)
                )
                .padding(16.dp),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // animateScrollToItem is a suspend call, so the click launches it in the remembered
            // coroutine scope and scrolls whichever layout is showing.
            FloatingActionButton(
                onClick = {
                    coroutineScope.launch {
                        when (viewType.value) {
                            ViewType.LIST -> lazyListState.animateScrollToItem(0)
                            ViewType.GRID -> lazyGridState.animateScrollToItem(0)
                        }
                    }
                }
            ) {
                Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
            }
        }

        // The dialog shows only while the flag is set and the sync is unfinished, so it disappears
        // when syncState reports completion even without a dismiss.
        if (showSyncDialog && !syncState.isFinished) {
            SyncDialog({ showSyncDialog = false }, false, viewModel.syncState)
        }
    }
}
