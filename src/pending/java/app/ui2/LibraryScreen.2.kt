/*
 * Builds the library home screen by collecting state from the HomeViewModel and a dozen other Hilt
 * view models, plus preferences and the back stack entry's saved state, then passing everything to
 * LibraryContent inside a pull-to-refresh Box. Keyed LaunchedEffects handle startup loading,
 * filter syncing, scroll resets and the scroll-to-top and shuffle signals. Lists are deduplicated
 * and remembered here so that LibraryContent receives stable values. Two LazyListScope helpers
 * each add a section as a header item followed by a grid item, and add nothing when the section is
 * empty. A remembered membership check turns a list into a key set that can be tested quickly.
 */
package app.ui2

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import com.talvito.ellavan.R
import app.paging.ItemActions
import app.artist.rememberPreference
import app.cast.PlayerViewModel as PlayerConnection
import app.prefs.AccountViewModel
import app.prefs.ChartsViewModel
import app.prefs.GenresViewModel
import app.prefs.HistoryViewModel
import app.prefs.HomeViewModel
import app.prefs.MoodsViewModel
import app.prefs.NewReleasesViewModel
import app.prefs.PodcastsViewModel
import app.prefs.RadioViewModel
import app.prefs.SectionInfo
import app.prefs.SpeedDialViewModel
import app.prefs.VideosViewModel
import kotlinx.coroutines.CoroutineScope
import app.core4.LocalMenuState
import app.ui.LocalSheetState
import app.ui.DialogState as MenuState
import app.core4.LocalDatabase
import app.core4.LocalPlayerConnection
import app.innertube.serializers.YTItem
import app.settings.HidePodcastsKey
import app.settings.ShowHistoryKey
import app.settings.ShowSpeedDialKey
import app.settings.UseVideoSongsLabelKey

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LibraryScreen(
    navController: NavController,
    viewModel: HomeViewModel?,
) {
    // When a HomeViewModel is passed in it is used as is, so a caller can share one instance. With
    // null, the Hilt-scoped instance for the current owner is used.
    val homeViewModel = viewModel ?: hiltViewModel<HomeViewModel>()
    val menuState = LocalMenuState.current
    LocalSheetState.current
    val database = LocalDatabase.current
    // Without a player connection the composable returns early and emits nothing, so every effect
    // and the Box below can assume playerConnection is non-null.
    val playerConnection = LocalPlayerConnection.current ?: return
    val haptic = LocalHapticFeedback.current
    val context = LocalContext.current
    // These are kept as State objects rather than unwrapped with by, so they are handed down as
    // State and read only where they are used.
    val isPlaying = playerConnection.isPlaying.collectAsState()
    val mediaMetadata = playerConnection.mediaMetadata.collectAsState()

    // uiState is read through a delegate, so each field taken below is a snapshot of the current
    // recomposition.
    val uiState by homeViewModel.uiState.collectAsState()
    val quickPicks = uiState.quickPicks
    val playlists = uiState.playlists
    val forgottenFavorites = uiState.forgottenFavorites
    val sections = uiState.sections
    val artists = uiState.artists
    val albums = uiState.albums
    val songs = uiState.songs
    val isSyncing = uiState.isSyncing
    val isLoggedIn = uiState.isLoggedIn

    val history = hiltViewModel<HistoryViewModel>().history.collectAsState()
    val newReleasesViewModel = hiltViewModel<NewReleasesViewModel>()
    val newReleases = newReleasesViewModel.newReleases.collectAsState()
    val accountViewModel = hiltViewModel<AccountViewModel>()
    val account = accountViewModel.account.collectAsState()
    val speedDialViewModel = hiltViewModel<SpeedDialViewModel>()
    val speedDialItems = speedDialViewModel.items.collectAsState()
    val podcastsViewModel = hiltViewModel<PodcastsViewModel>()
    val subscribedPodcasts = podcastsViewModel.subscriptions.collectAsState()
    val latestEpisodes = podcastsViewModel.latestEpisodes.collectAsState()
    val savedEpisodes = podcastsViewModel.savedEpisodes.collectAsState()
    val chartsViewModel = hiltViewModel<ChartsViewModel>()
    val topSongs = chartsViewModel.topSongs.collectAsState()
    val topVideos = chartsViewModel.topVideos.collectAsState()
    val trending = chartsViewModel.trending.collectAsState()
    val videosViewModel = hiltViewModel<VideosViewModel>()
    val musicVideos = videosViewModel.musicVideos.collectAsState()
    val liveVideos = videosViewModel.liveVideos.collectAsState()
    val videoAlbums = videosViewModel.videoAlbums.collectAsState()
    val radioViewModel = hiltViewModel<RadioViewModel>()
    val stations = radioViewModel.stations.collectAsState()
    val favoriteStations = radioViewModel.favoriteStations.collectAsState()
    val moodsViewModel = hiltViewModel<MoodsViewModel>()
    val moods = moodsViewModel.moods.collectAsState()
    val genres = hiltViewModel<GenresViewModel>().genres.collectAsState()

    val showSpeedDial by rememberPreference(ShowSpeedDialKey, defaultValue = true)
    val showHistory by rememberPreference(ShowHistoryKey, defaultValue = true)

    // The filter starts as null until the restore effect runs, and null is distinct from every
    // LibraryFilter value.
    val selectedFilter = remember { mutableStateOf<LibraryFilter?>(null) }
    // Keyed on Unit, so it runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        restoreLibraryFilter(context, selectedFilter)
    }

    val filterScope = rememberCoroutineScope()
    // Work launched through filterScope outlives the click that started it but is cancelled when
    // the screen leaves composition.
    val onFilterClick: (LibraryFilter) -> Unit = { filter ->
        selectLibraryFilter(filterScope, selectedFilter, context, filter)
    }

    // Runs once per entry into composition. Unlike onRefresh below, this call does not include
    // homeViewModel or accountViewModel.
    LaunchedEffect(Unit) {
        loadLibrarySections(
            newReleasesViewModel,
            speedDialViewModel,
            moodsViewModel,
            chartsViewModel,
            videosViewModel,
            radioViewModel,
            podcastsViewModel,
        )
    }

    // The lifecycle owner is read here because composition locals cannot be read inside the
    // suspend block of a LaunchedEffect.
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        observeAccount(lifecycleOwner, accountViewModel)
    }

    val useVideoSongsLabel by rememberPreference(UseVideoSongsLabelKey, defaultValue = false)
    val hidePodcasts by rememberPreference(HidePodcastsKey, defaultValue = false)

    // Keeps the selected filter valid when the podcasts filter is hidden
    LaunchedEffect(hidePodcasts, selectedFilter.value) {
        syncFilterWithPodcastSetting(onFilterClick, selectedFilter, hidePodcasts)
    }

    // The filter order is MUSIC, RADIO, optional PODCASTS, then VIDEO. For example, with
    // hidePodcasts true the list is MUSIC, RADIO, VIDEO. Labels come from stringResource, so this
    // mapping must run during composition.
    val filters = buildList {
        add(LibraryFilter.MUSIC)
        add(LibraryFilter.RADIO)
        if (!hidePodcasts) {
            add(LibraryFilter.PODCASTS)
        }
        add(LibraryFilter.VIDEO)
    }.map { filter ->
        val labelRes = when (filter) {
            LibraryFilter.MUSIC -> R.string.music
            LibraryFilter.PODCASTS -> R.string.podcasts
            LibraryFilter.RADIO -> R.string.radio
            LibraryFilter.VIDEO -> if (useVideoSongsLabel) R.string.video_songs else R.string.videos
        }
        filter to stringResource(labelRes)
    }

    // distinctBy keeps the first element for each key and preserves order, so picks a, b, a2,
    // where a2 shares a's song.id, become a, b. Each list is recomputed only when its source list
    // changes by equality.
    val distinctQuickPicks = remember(quickPicks) { quickPicks.distinctBy { it.song.id } }
    val distinctPlaylists = remember(playlists) { playlists.distinctBy { it.id } }
    val distinctForgottenFavorites = remember(forgottenFavorites) { forgottenFavorites.distinctBy { it.song.id } }
    // take(12) keeps at most the first 12 entries. A shorter history is kept whole, and an empty
    // history stays empty.
    val recentHistory = remember(history.value) { history.value.take(12) }
    val distinctAlbums = remember(albums) { albums.distinctBy { it.id } }
    // Artists are deduplicated by channelId, not by id like the other lists.
    val distinctArtists = remember(artists) { artists.distinctBy { it.channelId } }
    val distinctSongs = remember(songs) { songs.distinctBy { it.id } }
    val distinctMusicVideos = remember(musicVideos.value) { musicVideos.value.distinctBy { it.id } }
    val distinctLiveVideos = remember(liveVideos.value) { liveVideos.value.distinctBy { it.id } }
    val distinctVideoAlbums = remember(videoAlbums.value) { videoAlbums.value.distinctBy { it.id } }

    val isLoading = uiState.isLoading
    val isRefreshing = uiState.isRefreshing

    val pullToRefreshState = rememberPullToRefreshState()
    val quickPicksGridState = rememberLazyGridState()
    val forgottenFavoritesGridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()

    // This is true only when the preference is on and at least one item exists, and the effect
    // reruns each time the value flips.
    val showSpeedDialSection = showSpeedDial && speedDialItems.value.isNotEmpty()
    LaunchedEffect(showSpeedDialSection) {
        revealSpeedDial(showSpeedDialSection, listState)
    }

    val backStackEntry = navController.currentBackStackEntryAsState()
    // Both signals are null when there is no back stack entry. Otherwise they come from the
    // entry's savedStateHandle with a default of false.
    val scrollToTop = backStackEntry.value?.savedStateHandle
        ?.getStateFlow("scrollToTop", false)
        ?.collectAsState()
    val shuffleNow = backStackEntry.value?.savedStateHandle
        ?.getStateFlow("shuffleNow", false)
        ?.collectAsState()

    // The effect is keyed on the flag's value, so it restarts only when that value changes.
    // Setting true again while it is already true does not fire it a second time.
    LaunchedEffect(scrollToTop?.value) {
        handleScrollToTop(scrollToTop, listState, backStackEntry)
    }

    // The flag survives recomposition. The effect is keyed on isNotEmpty, so it runs at start and
    // again when quickPicks first changes between empty and non-empty, not on every change of
    // content.
    val quickPicksRestored = remember { mutableStateOf(false) }
    LaunchedEffect(quickPicks.isNotEmpty()) {
        restoreQuickPicksPosition(quickPicks, listState, quickPicksRestored)
    }

    LaunchedEffect(shuffleNow?.value) {
        handleShuffleNow(shuffleNow, playerConnection, homeViewModel, backStackEntry)
    }

    // These lambdas are passed as composable slots to LibraryContent, so their contents are
    // composed wherever LibraryContent places them.
    val miniPlayerContent: @Composable () -> Unit = {
        LibraryMiniPlayerContent(haptic, menuState, navController, mediaMetadata, playerConnection, scope, isPlaying)
    }
    val topBarContent: @Composable () -> Unit = {
        LibraryTopBar(
            haptic,
            menuState,
            navController,
            scope,
            playerConnection,
            isSyncing,
            isLoggedIn,
            mediaMetadata,
            isPlaying,
        )
    }

    // Each time a new list (compared by equality) arrives, the matching horizontal grid jumps back
    // to its first item.
    LaunchedEffect(quickPicks) {
        quickPicksGridState.scrollToItem(0)
    }
    LaunchedEffect(forgottenFavorites) {
        forgottenFavoritesGridState.scrollToItem(0)
    }

    // A refresh covers homeViewModel and accountViewModel as well as the section view models that
    // the startup effect loads.
    val onRefresh: () -> Unit = {
        refreshLibrary(
            homeViewModel,
            newReleasesViewModel,
            accountViewModel,
            speedDialViewModel,
            moodsViewModel,
            chartsViewModel,
            videosViewModel,
            radioViewModel,
            podcastsViewModel,
        )
    }

    // The pull indicator follows isRefreshing from uiState, and a completed pull gesture calls
    // onRefresh.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .pullToRefresh(
                isRefreshing = isRefreshing,
                state = pullToRefreshState,
                onRefresh = onRefresh,
            ),
    ) {
        // Arguments are positional, so their order must match LibraryContent's parameter list
        // exactly. Both the raw lists and their deduplicated copies are passed.
        LibraryContent(
            quickPicksGridState,
            forgottenFavoritesGridState,
            quickPicks,
            playlists,
            forgottenFavorites,
            sections,
            albums,
            artists,
            songs,
            isLoading,
            listState,
            filters,
            onFilterClick,
            showSpeedDial,
            speedDialItems,
            navController,
            distinctQuickPicks,
            database,
            mediaMetadata,
            isPlaying,
            haptic,
            menuState,
            playerConnection,
            showHistory,
            useVideoSongsLabel,
            subscribedPodcasts,
            latestEpisodes,
            savedEpisodes,
            recentHistory,
            scope,
            newReleases,
            account,
            distinctPlaylists,
            distinctForgottenFavorites,
            distinctAlbums,
            distinctArtists,
            distinctSongs,
            distinctMusicVideos,
            distinctLiveVideos,
            distinctVideoAlbums,
            hidePodcasts,
            moods,
            genres,
            stations,
            favoriteStations,
            topSongs,
            topVideos,
            trending,
            pullToRefreshState,
            isRefreshing,
            history,
            selectedFilter,
            topBarContent,
            miniPlayerContent,
        )
    }
}

/**
 * Items are deduplicated by id before anything is emitted. The section adds two lazy items keyed
 * key + "_title" and key + "_list", so "trending" gives "trending_title" and "trending_list". The
 * key must be unique within the list, because a lazy list rejects duplicate keys.
 */
fun LazyListScope.youTubeItemsSection(
    key: String,
    titleRes: Int,
    items: List<YTItem>,
    isPlaying: Boolean,
    scope: CoroutineScope,
    activeId: String?,
    onTitleClick: (() -> Unit)? = null,
    onItemClick: (YTItem) -> Unit,
    onItemLongClick: ((YTItem) -> Unit)? = null,
) {
    val distinctItems = items.distinctBy { it.id }
    // When no items remain, neither a header nor a grid is added, so an empty section leaves no
    // orphan title.
    if (distinctItems.isEmpty()) return

    item(key = key + "_title", contentType = "header") {
        SectionHeader(titleRes, onTitleClick)
    }
    // The shared contentType values "header" and "grid" let a lazy list reuse compositions between
    // sections of the same kind.
    item(key = key + "_list", contentType = "grid") {
        YouTubeItemGrid(distinctItems, key, activeId, onItemLongClick, onItemClick, scope, isPlaying)
    }
}

// Returns a check telling whether a key belongs to the keys selected from the items
@Composable
fun <T> rememberContainsCheck(
    items: List<T>,
    keySelector: (T) -> Any?,
): (Any?) -> Boolean {
    // mapNotNull drops null keys, so the check returns false for null. For example, keys 1, null,
    // 1 give the set {1}, where 1 is true and null is false. The outer remember returns the same
    // lambda for as long as the set stays equal.
    val keys = remember(items) { items.mapNotNull(keySelector).toSet() }
    return remember(keys) { { key -> key in keys } }
}

/**
 * Unlike youTubeItemsSection, this helper does not deduplicate items. The header receives the
 * SectionInfo, and the grid receives the plain title along with the other arguments.
 */
fun LazyListScope.homeSection(
    info: SectionInfo,
    key: String,
    title: String,
    activeId: String?,
    items: List<Any?>,
    showSeeAll: Boolean,
    listState: LazyListState,
    navController: NavController,
    playerConnection: PlayerConnection,
    menuState: MenuState,
    haptic: HapticFeedback,
    scope: CoroutineScope,
    itemActions: ItemActions,
    isPlaying: Boolean,
) {
    // An empty list adds nothing, so the header never appears without its grid.
    if (items.isEmpty()) return

    item(key = key + "_title", contentType = "header") {
        HomeSectionHeader(info, showSeeAll, navController)
    }
    item(key = key + "_list", contentType = "grid") {
        HomeSectionGrid(
            title,
            listState,
            key,
            items,
            itemActions,
            haptic,
            menuState,
            navController,
            showSeeAll,
            playerConnection,
            activeId,
            scope,
            isPlaying,
        )
    }
}
