package app.core4

import android.content.Context
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import app.artist.SyncUtils
import app.database.migration.AppDatabase
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.GlanceElement
import app.db.entities.LibraryEntry
import app.db.entities.SongItem
import app.genre.MusicRepository
import app.prefs.HomeCache
import app.prefs.HomeViewModel2
import app.prefs.SubscribedChannel
import app.settings.ThemeSource
import app.ui.MediaGridItem
import app.ui.MediaInfo
import app.ui.media.playOnline
import app.ui.openItemMenu
import app.ui2.HomeContent
import app.ui2.RadioStartAction
import app.viewmodels.PodcastsViewModel
import com.talvito.ellavan.R
import dagger.hilt.internal.GeneratedComponentManager
import ui.RadioViewModel

/**
 * The home tab (route "home"): the code's own home list, app.ui2.HomeContent, over the values it takes. The composable
 * that gathers them is missing from the code (ComposeSwitchLambda kind 16 calls a HomeContent(navController,
 * scrollBehavior, HomeViewModel3) that the code does not hold); this one gathers them: [HomeViewModel2]'s sections
 * (quick picks, keep listening, forgotten favourites from the library database; the catalog's albums, artists and
 * playlists from the server), the catalog's radio stations (ui.RadioViewModel) and new episodes and the library's
 * subscribed podcast channels (PodcastsViewModel), the player connection's song and state, the menu sheet, the list
 * and grid states. The sections the app has no source for (genre chips, statuses, latest releases, curated playlists,
 * podcast genres, continue listening, featured/top podcasts, trending episodes, video sections) get empty lists.
 *
 * The view model is built with the arguments the Hilt view-model component gives it (SwitchingProvider case 16: the
 * application context, the database, SyncUtils and the catalog repository of the singleton component) while that
 * component is not in the build.
 */
@Composable
fun HomeTabScreen(navController: NavHostController) {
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
    val tabs = arrayListOf<Any?>(ThemeSource.MUSIC)
    if (stations.value.isNotEmpty()) tabs.add(ThemeSource.RADIO)
    if (newEpisodes.value.isNotEmpty() || subChannels.value.isNotEmpty()) tabs.add(ThemeSource.PODCASTS)
    val none = remember { mutableStateOf(emptyList<Any?>()) }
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
        false, state.quickPicks, false, state.isLoading, emptyList(), state.playlists, state.keepListening,
        state.forgottenFavorites, state.artists, state.albums, emptyList(), listState, navController, player, menuState,
        haptic, scope, emptyList(), emptyList(), emptyList(), false, state.isLoading, tabs,
        { selectedTab.value = it as ThemeSource }, selectedTab, none, quickPicksState, state.quickPicks, quickPicksLayout,
        viewModel.database, mediaMetadata, isPlaying, itemWidth, none, noItem, noItem, none, stations, state.playlists,
        itemWrapper as ComposableLambda, itemWrapper as ComposableLambda, forgottenFavoritesState, state.forgottenFavorites,
        forgottenFavoritesLayout, state.artists, state.albums, none, none, newEpisodes, subChannels, none, none, none,
    )
    LazyColumn(
        state = listState,
        modifier = Modifier.fillMaxSize(),
        // Below the top bar and above the tabs and mini player: the main screen's player-aware insets.
        contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
        content = content,
    )
}

/**
 * The route "home_see_all/{section}" (its screen is not in the build: ScreenSectionsKt's TabContent, pending, reads
 * stores the code does not hold): the names of the section's items of the last home load, HomeCache, whole.
 */
@Composable
fun HomeSeeAllScreen(section: String) {
    val snapshot by HomeCache.state.collectAsState()
    val titles = when (section) {
        "quick-picks" -> snapshot.quickPicks.map(::entryTitle)
        "keep-listening" -> snapshot.keepListening.map(::entryTitle)
        "forgotten-favorites" -> snapshot.forgottenFavorites.map(::entryTitle)
        "featured-albums" -> snapshot.albums.map { it.title }
        "featured-artists" -> snapshot.artists.map { it.title }
        "featured-playlists" -> snapshot.playlists.map { it.title }
        else -> emptyList()
    }
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = LocalPlayerAwareWindowInsets.current.add(WindowInsets(16.dp, 16.dp, 16.dp, 16.dp)).asPaddingValues(),
    ) {
        if (titles.isEmpty()) item { Text(stringResource(R.string.home_see_all_empty)) }
        items(titles) { Text(it, style = MaterialTheme.typography.bodyLarge) }
    }
}

/** The name a library entry shows: a song's or album's title, a playlist's or artist's name. */
private fun entryTitle(entry: LibraryEntry): String = when (entry) {
    is SongItem -> entry.song.title
    is Album -> entry.title
    is AlbumDetails -> entry.playlist.name
    is GlanceElement -> entry.artist.name
    else -> entry.tag
}

/** The radio tab's stations from the catalog repository of the singleton component. */
internal fun radioViewModel(context: Context): RadioViewModel {
    val component = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    return RadioViewModel(context, component.searchEngineProvider.get() as MusicRepository)
}

/** PodcastsViewModel from the singleton component's providers, as app.ui2.PodcastsTab builds it. */
internal fun podcastsViewModel(context: Context): PodcastsViewModel {
    val component = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    return PodcastsViewModel(
        context,
        component.databaseProvider.get() as AppDatabase,
        component.connectivityHelperProvider.get() as SyncUtils,
        component.searchEngineProvider.get() as MusicRepository,
    )
}

/** HomeViewModel2 from the singleton component's providers (SwitchingProvider case 16). */
internal fun homeViewModel(context: Context): HomeViewModel2 {
    val component = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
    return HomeViewModel2(
        context,
        component.databaseProvider.get() as AppDatabase,
        component.connectivityHelperProvider.get() as SyncUtils,
        component.searchEngineProvider.get() as MusicRepository,
    )
}
