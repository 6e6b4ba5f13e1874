package app.core4

import android.content.Context
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import app.artist.SyncUtils
import app.artist.rememberPreference
import app.database.migration.AppDatabase
import app.db.entities.SongItem
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.genre.VideoHomeRows
import app.prefs.EvveVelViewModel
import app.prefs.HomeViewModel
import app.prefs.HomeViewModel2
import app.prefs.HomeViewModel3
import app.prefs.HomeViewModel5
import app.prefs.SearchViewModel3
import app.prefs.VideoFeed
import app.prefs.VideoFeedStore
import app.prefs.SubscribedChannel
import app.settings.HidePodcastsKey
import app.settings.ShowGenresRowKey
import app.settings.ShowStatusesRowKey
import app.settings.ThemeSource
import app.ui.MediaGridItem
import app.ui.MediaInfo
import app.ui.media.playOnline
import app.ui.openItemMenu
import app.ui2.HomeContent
import app.ui2.RadioStartAction
import app.viewmodels.PodcastsViewModel
import dagger.hilt.internal.GeneratedComponentManager
import ui.GenreListViewModel
import ui.RadioViewModel

/**
 * The home tab (route "home"): the code's own home list, app.ui2.HomeContent, over the values it takes. The composable
 * that gathers them is missing from the code (ComposeSwitchLambda kind 16 calls a HomeContent(navController,
 * scrollBehavior, HomeViewModel3) that the code does not hold); this one gathers them: [HomeViewModel2]'s sections
 * (quick picks, keep listening, forgotten favourites from the library database; the catalog's albums, artists and
 * playlists from the server), the catalog's radio stations (ui.RadioViewModel) and new episodes and the library's
 * subscribed podcast channels (PodcastsViewModel), the player connection's song and state, the menu sheet, the list
 * and grid states; under the appearance settings that show them, the catalog's genre chips (ui.GenreListViewModel) and
 * the status feed's creators (SearchViewModel3.queue); the latest releases (EvveVelViewModel), the curated playlists
 * ([curated], the HomeViewModel3 ComposeSwitchLambda kind 16 hands in), the Video tab's featured videos (the home
 * load's videos) and trending and new videos and top video artists (MusicRepository.loadVideoHome), and, unless the
 * podcasts are hidden (HidePodcastsKey), the podcast genres (HomeViewModel5), featured and top podcasts and trending
 * episodes (app.prefs.HomeViewModel) and the library's episodes to continue (the DAO's continueListening()).
 *
 * The view model is built with the arguments the Hilt view-model component gives it (SwitchingProvider case 16: the
 * application context, the database, SyncUtils and the catalog repository of the singleton component) while that
 * component is not in the build.
 */
@Composable
fun HomeTabScreen(navController: NavHostController, curated: HomeViewModel3 = hiltViewModel()) {
    val context = LocalContext.current.applicationContext
    val viewModel: HomeViewModel2 = viewModel(factory = viewModelFactory { initializer { homeViewModel(context) } })
    val state by viewModel.uiState.collectAsState()
    val player = LocalPlayerConnection.current ?: return
    val mediaMetadata = player.mediaMetadata.collectAsState()
    val isPlaying = player.isPlaying.collectAsState()
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val quickPicksState = rememberLazyGridState()
    val forgottenFavoritesState = rememberLazyGridState()
    val quickPicksLayout = remember(quickPicksState) { SnapLayoutInfoProvider(quickPicksState) }
    val forgottenFavoritesLayout = remember(forgottenFavoritesState) { SnapLayoutInfoProvider(forgottenFavoritesState) }
    val selectedTab = remember { mutableStateOf(ThemeSource.MUSIC) }
    // The Radio tab's stations (ui.RadioViewModel) and the Podcasts tab's new episodes and subscribed channels
    // (PodcastsViewModel, built as the podcasts tab builds it): a tab's chip shows once it has something to show.
    val radio: RadioViewModel = viewModel(factory = viewModelFactory { initializer { radioViewModel(context) } })
    val podcasts: PodcastsViewModel = viewModel(factory = viewModelFactory { initializer { podcastsViewModel(context) } })
    val stations = radio.stations.collectAsState()
    val newEpisodes = podcasts.newEpisodes.collectAsState()
    val channels = podcasts.subscribedChannels.collectAsState()
    val subChannels = remember { derivedStateOf { channels.value.map { SubscribedChannel(it.id, it.name, it.thumbnailUrl) } } }
    val showGenres by rememberPreference(ShowGenresRowKey, true)
    val showStatuses by rememberPreference(ShowStatusesRowKey, true)
    val hidePodcasts by rememberPreference(HidePodcastsKey, false)
    val genres = hiltViewModel<GenreListViewModel>().genres.collectAsState()
    val genreChips = remember { derivedStateOf { genres.value.orEmpty() } }
    val statuses = hiltViewModel<SearchViewModel3>().queue.collectAsState()
    val releases by hiltViewModel<EvveVelViewModel>().state.collectAsState()
    val ellavanPlaylists = curated.state.collectAsState()
    val podcastGenres = hiltViewModel<HomeViewModel5>().feedFlow.collectAsState()
    val podcastHome: HomeViewModel = hiltViewModel()
    val featuredPodcasts = podcastHome.featured.collectAsState()
    val topPodcasts = podcastHome.topPodcasts.collectAsState()
    val trendingEpisodes = podcastHome.trending.collectAsState()
    val continueFlow = remember { viewModel.database.continueListening() }
    val continueItems = continueFlow.collectAsState(emptyList())
    // The Video tab's trending and new videos and top video artists: the catalog's video home, loaded once.
    val videoHome by produceState<VideoHomeRows?>(null) {
        value = runCatching { viewModel.ellavanSearchRepository.loadVideoHome(ConnectionCheck.searchOptions(context)) }.getOrNull()
    }
    val trendingVideos = videoHome?.trending.orEmpty()
    val newVideos = videoHome?.newVideos.orEmpty()
    val topVideoArtists = videoHome?.artists.orEmpty()
    // The video sections' see-all pages read the video store: featured (the home load's videos), new and trending.
    LaunchedEffect(state.songs, videoHome) {
        VideoFeedStore.state.value = VideoFeed(state.songs, newVideos.filterNotNull(), trendingVideos.filterNotNull())
    }
    val tabs = arrayListOf<Any?>(ThemeSource.MUSIC)
    if (stations.value.isNotEmpty()) tabs.add(ThemeSource.RADIO)
    if (state.songs.isNotEmpty() || trendingVideos.isNotEmpty() || newVideos.isNotEmpty() || topVideoArtists.isNotEmpty()) tabs.add(ThemeSource.VIDEO)
    val podcastLists = listOf(newEpisodes.value, subChannels.value, featuredPodcasts.value, topPodcasts.value, trendingEpisodes.value, continueItems.value)
    if (!hidePodcasts && (podcastLists.any { it.isNotEmpty() } || showGenres && podcastGenres.value.isNotEmpty())) tabs.add(ThemeSource.PODCASTS)
    val noItem = remember { mutableStateOf<Any?>(null) }
    // A quick pick's width: most of the window, so that the next column shows at its edge.
    val itemWidth = LocalConfiguration.current.screenWidthDp * 0.9f
    // One entry of a section's row: a card; a tap on a library song runs RadioStartAction, on a catalog song plays it,
    // on another entry opens its page; a long press opens its menu.
    val itemWrapper: @Composable (Any?) -> Unit = { item ->
        val info = MediaInfo.of(item)
        if (info != null) MediaGridItem(
            info,
            isActive = info.id == mediaMetadata.value?.id,
            onClick = when (item) {
                is SongItem -> RadioStartAction(item, player, mediaMetadata)
                is com.obdenix.innertube.models.SongItem -> ({ playOnline(player, item) })
                else -> ({ info.route?.let { navController.navigate(it) }; Unit })
            },
            onMenu = { openItemMenu(menuState, navController, item) },
        )
    }
    val content = HomeContent(
        showGenres, state.quickPicks, showStatuses, state.isLoading, releases, state.playlists, state.keepListening,
        state.forgottenFavorites, state.artists, state.albums, state.songs, listState, navController, player, menuState,
        haptic, scope, trendingVideos, newVideos, topVideoArtists, hidePodcasts, state.isLoading, tabs,
        { selectedTab.value = it as ThemeSource }, selectedTab, genreChips, quickPicksState, state.quickPicks, quickPicksLayout,
        viewModel.database, mediaMetadata, isPlaying, itemWidth, statuses, noItem, noItem, ellavanPlaylists, stations, state.playlists,
        itemWrapper as ComposableLambda, itemWrapper as ComposableLambda, forgottenFavoritesState, state.forgottenFavorites,
        forgottenFavoritesLayout, state.artists, state.albums, podcastGenres, continueItems, newEpisodes, subChannels,
        featuredPodcasts, topPodcasts, trendingEpisodes,
    )
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        // Below the top bar and above the tabs and mini player: the main screen's player-aware insets.
        contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
        content = content,
    )
}

/** The singleton component of the application [context], which gives the view models below their arguments. */
internal fun appComponent(context: Context) = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent

/** The radio tab's stations from the catalog repository of the singleton component. */
internal fun radioViewModel(context: Context) = RadioViewModel(context, appComponent(context).searchEngineProvider.get() as MusicRepository)

/** PodcastsViewModel from the singleton component's providers (the podcasts tab's, app.ui2.PodcastsTab, too). */
internal fun podcastsViewModel(context: Context) = appComponent(context).run {
    PodcastsViewModel(context, databaseProvider.get() as AppDatabase, connectivityHelperProvider.get() as SyncUtils, searchEngineProvider.get() as MusicRepository)
}

/** HomeViewModel2 from the singleton component's providers (SwitchingProvider case 16; the main window's too). */
internal fun homeViewModel(context: Context) = appComponent(context).run {
    HomeViewModel2(context, databaseProvider.get() as AppDatabase, connectivityHelperProvider.get() as SyncUtils, searchEngineProvider.get() as MusicRepository)
}
