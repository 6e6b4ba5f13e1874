/*
 * Builds the media home grid and a section screen for one titled section of a loaded page.
 * HomeRoute collects the player's playing state and metadata and the artist view model's title and
 * items, and draws them in an adaptive grid under the navigation bar. SearchRoute finds the
 * section whose title equals the query and picks one of five layouts: a searchable paged episode
 * list, an endpoint list, a generic list, a spinner or an empty placeholder. For episodes,
 * SearchRoute owns the search text, load counter and paging flags and runs the effects that call
 * loadEpisodes, while ResultsGrid only draws them and reports typing and reaching the end.
 */
package app.ui.media

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import androidx.compose.material3.TopAppBarScrollBehavior
import com.talvito.ellavan.R

import app.prefs.ArtistRef
import app.prefs.ArtistViewModel

import app.ui.EmptyPlaceholder
import app.core4.LocalMenuState
import app.ui.navHostBar

import app.ui2.LazyList

import app.core4.LocalPlayerViewModel
import app.core4.LocalWindowInsets

import xe.EndpointBrowse
import xe.EpisodeItem

import yc.GridThumbnailHeight

@Composable
fun HomeRoute(
    navController: NavController,
    sliderState: TopAppBarScrollBehavior,
    artistViewModel: ArtistViewModel = hiltViewModel(),
) {
    val menuState = LocalMenuState.current
    // With no player view model in the composition, return exits before any layout, so nothing is
    // drawn.
    val playerViewModel = LocalPlayerViewModel.current ?: return
    val isPlaying by playerViewModel.isPlaying.collectAsState()
    val mediaMetadata by playerViewModel.mediaMetadata.collectAsState()
    val title by artistViewModel.title.collectAsState()
    val items by artistViewModel.items.collectAsState()

    val coroutineScope = rememberCoroutineScope()
    val lazyGridState = rememberLazyGridState()

    var inSelectMode by rememberSaveable { mutableStateOf(false) }
    // Selected keys survive configuration changes and process recreation by saving them as a plain
    // list and restoring them into a snapshot state list, so later edits still trigger
    // recomposition.
    val selection = rememberSaveable(
        saver = listSaver<MutableList<String>, String>(
            save = { it.toList() },
            restore = { it.toMutableStateList() },
        ),
    ) { mutableStateListOf() }
    // Clearing the flag and the keys together keeps the selection empty whenever selection mode is
    // off.
    val onExitSelectionMode = {
        inSelectMode = false
        selection.clear()
    }
    // Back leaves selection mode instead of the screen
    if (inSelectMode) {
        BackHandler(onBack = onExitSelectionMode)
    }

    val snackbarHostState = remember { SnackbarHostState() }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = GridThumbnailHeight + 24.dp),
            state = lazyGridState,
            contentPadding = LocalWindowInsets.current.asPaddingValues(),
        ) {
            // A null item list draws an empty grid instead of failing.
            items(items = items.orEmpty()) { item ->
                HomeGridItem(
                    item = item,
                    isPlaying = isPlaying,
                    mediaMetadata = mediaMetadata,
                    navController = navController,
                    menuState = menuState,
                    coroutineScope = coroutineScope,
                )
            }
        }

        // Drawn after the grid inside the Box, so the bar sits on top of the grid content.
        navHostBar(
            title = { Text(text = title.orEmpty()) },
            navController = navController,
            sliderState = sliderState,
        )

        // Inset padding and bottom-centre alignment keep snackbar messages clear of the system
        // bars.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .windowInsetsPadding(LocalWindowInsets.current)
                .align(Alignment.BottomCenter),
        )
    }
}

@Composable
fun SearchRoute(
    navController: NavController,
    sliderState: TopAppBarScrollBehavior,
    query: String,
    artistRef: ArtistRef = hiltViewModel(),
) {
    // Reading the state values here subscribes this composable, so a new page or loading flag
    // recomposes it and recomputes the section and the layout choice.
    val page = artistRef.page.value
    val isLoading = artistRef.isLoading.value
    // The match is exact and case-sensitive; with no matching section, items stays empty and the
    // screen falls through to the spinner or the placeholder.
    val section = page?.sections?.firstOrNull { it.title == query }
    // distinctBy keeps the first item of each id, so ids a, b, a become a, b.
    val items = section?.items?.distinctBy { it.id } ?: emptyList()
    // The check ignores case, so queries such as "Music videos" or "Shorts" count as video
    // sections.
    val isVideoSection = query.contains("video", ignoreCase = true) || query.contains("short", ignoreCase = true)
    // Only the first item's type decides this, and a video section never uses the endpoint list
    // even if it starts with an EndpointBrowse.
    val isEndpointList = items.firstOrNull() is EndpointBrowse && !isVideoSection
    // Only the episodes section of a podcast page can be searched and loaded in pages
    val isEpisodeSearch = artistRef.isPodcast && query == "Episodes"

    val lazyListState = rememberLazyListState()
    var searchQuery by rememberSaveable { mutableStateOf("") }
    // These flags use remember, not rememberSaveable, so they reset after recreation while the
    // typed search text survives.
    var isLoadingMore by remember { mutableStateOf(false) }
    var hasMore by remember { mutableStateOf(true) }
    // A counter whose only job is to be a fresh key: each increment restarts the loading effect.
    var loadRequest by remember { mutableStateOf(0) }
    var scrolledQuery by remember { mutableStateOf("") }

    if (isEpisodeSearch) {
        // A new search text or a loadRequest increment cancels any running load and starts another
        // one; the Boolean that loadEpisodes returns becomes hasMore. Typing "ab" starts a load
        // for "a" and then restarts it for "ab".
        LaunchedEffect(searchQuery, loadRequest) {
            isLoadingMore = true
            hasMore = artistRef.loadEpisodes(searchQuery)
            isLoadingMore = false
        }
    }
    if (isEpisodeSearch) {
        val hasQuery = searchQuery.isNotBlank()
        // Jumps back to the top once when a non-blank search first returns episodes, so new results
        // are not shown from an old scroll offset; further pages for the same text and a blank
        // search leave the position alone.
        LaunchedEffect(lazyListState, artistRef.episodeCount, hasQuery) {
            // Clearing the remembered text on a blank search lets the next non-blank search scroll
            // to the top again.
            if (!hasQuery) {
                scrolledQuery = ""
            } else if (artistRef.episodeCount > 0 && scrolledQuery != searchQuery) {
                scrolledQuery = searchQuery
                // Recording the text before scrolling means later pages for the same text, which
                // raise episodeCount, do not move the list again.
                lazyListState.scrollToItem(0)
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        when {
            isEpisodeSearch && items.isNotEmpty() -> {
                // The filter is recomputed only when the text or the items change. It trims the
                // text and matches titles as substrings, ignoring case, so "  live " matches "Live
                // Session"; blank text shows every episode.
                val episodes = remember(searchQuery, items) {
                    val allEpisodes = items.filterIsInstance<EpisodeItem>()
                    val trimmedQuery = searchQuery.trim()
                    if (trimmedQuery.isEmpty()) {
                        allEpisodes
                    } else {
                        allEpisodes.filter { it.title.contains(trimmedQuery, ignoreCase = true) }
                    }
                }
                // SearchRoute's state is wired through here: the field shows and updates
                // searchQuery, and the footer reflects loading and hasMore and bumps loadRequest
                // to ask for the next page.
                ResultsGrid(
                    color = episodes,
                    navController = navController,
                    title = lazyListState,
                    modifier = searchQuery,
                    browseEndpoint = { searchQuery = it },
                    showUploadIcon = isLoadingMore,
                    isExpandable = hasMore,
                    onOpen = { loadRequest++ },
                )
            }

            // The branch order matters: the episode search wins, then the endpoint list, then any
            // other items, and the spinner appears only when there are no items at all.
            isEndpointList -> {
                ResultsSection(
                    color = items.filterIsInstanceTo(ArrayList<EndpointBrowse>()),
                    navController = navController,
                    title = artistRef.title,
                )
            }

            items.isNotEmpty() -> {
                // Any section with items that does not match the earlier branches, including video
                // sections, is drawn here.
                LazyList(items, navController, true, true, false)
            }

            isLoading -> {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator()
                }
            }

            else -> {
                // Reached when the loading flag is off and no items are left after the section
                // lookup.
                EmptyPlaceholder(
                    icon = R.drawable.music_note,
                    text = stringResource(R.string.home_see_all_empty),
                    modifier = Modifier.windowInsetsPadding(LocalWindowInsets.current),
                )
            }
        }
    }

    // Composed after the Box, so the bar is drawn over the content.
    navHostBar(
        title = { Text(text = query) },
        navController = navController,
        sliderState = sliderState,
    )
}

@Composable
fun ResultsSection(
    color: ArrayList<EndpointBrowse>,
    navController: NavController,
    title: String,
) {
    // Each row receives the shared playing state, metadata, menu, player and haptics, plus the
    // section title from artistRef.
    val menuState = LocalMenuState.current
    // As in HomeRoute, a missing player view model leaves the list undrawn.
    val playerViewModel = LocalPlayerViewModel.current ?: return
    val haptic = LocalHapticFeedback.current
    val isPlaying by playerViewModel.isPlaying.collectAsState()
    val mediaMetadata by playerViewModel.mediaMetadata.collectAsState()

    LazyColumn(
        contentPadding = LocalWindowInsets.current.asPaddingValues(),
    ) {
        items(color) { item ->
            EndpointListItem(
                item = item,
                title = title,
                isPlaying = isPlaying,
                mediaMetadata = mediaMetadata,
                navController = navController,
                menuState = menuState,
                playerViewModel = playerViewModel,
                haptic = haptic,
            )
        }
    }
}

@Composable
fun ResultsGrid(
    color: List<EpisodeItem>,
    navController: NavController,
    title: LazyListState,
    modifier: String,
    browseEndpoint: (String) -> Unit,
    showUploadIcon: Boolean,
    isExpandable: Boolean,
    onOpen: () -> Unit,
) {
    val menuState = LocalMenuState.current
    val playerViewModel = LocalPlayerViewModel.current ?: return
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    val isPlaying by playerViewModel.isPlaying.collectAsState()
    val mediaMetadata by playerViewModel.mediaMetadata.collectAsState()
    val focusRequester = remember { FocusRequester() }

    // The list state comes from SearchRoute, so its scroll-to-top effect can move this list.
    LazyColumn(
        state = title,
        contentPadding = LocalWindowInsets.current.asPaddingValues(),
    ) {
        // The field is the first list item, so it scrolls away with the episodes and
        // scrollToItem(0) brings it back into view.
        item {
            OutlinedTextField(
                value = modifier,
                onValueChange = browseEndpoint,
                singleLine = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
            )
        }

        // Episodes arrive already filtered by the search text; this list does no matching itself.
        items(color) { episode ->
            EpisodeListItem(
                item = episode,
                isPlaying = isPlaying,
                mediaMetadata = mediaMetadata,
                navController = navController,
                menuState = menuState,
                haptic = haptic,
                coroutineScope = coroutineScope,
                playerViewModel = playerViewModel,
            )
        }

        // Further pages are requested once the end of the list is shown
        if (isExpandable) {
            // This footer exists only while hasMore is true, so it disappears once loadEpisodes
            // reports no further pages.
            item {
                if (showUploadIcon) {
                    CircularProgressIndicator()
                } else {
                    // The effect runs each time this branch enters composition. When a load
                    // finishes, the spinner is replaced and a new effect starts, so a footer that
                    // stays on screen keeps requesting pages until hasMore is false or it scrolls
                    // out of view.
                    LaunchedEffect(Unit) { onOpen() }
                }
            }
        }
    }
}
