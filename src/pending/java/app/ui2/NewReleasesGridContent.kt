/*
 * Builds the home screen body as a lambda that must run inside a BoxWithConstraints scope, since
 * the grid column width comes from its maxWidth. Two grid states each get a snapping fling
 * behavior, remembered against that state and the chosen column fraction. The music placeholder is
 * shown on the MUSIC tab when emptyOverride is set, or when the four music lists are empty and so
 * are playlists, albums, artists, moods and genres. HomeListContent builds the list, and remember
 * reuses it until one of its keys changes. The pull-to-refresh indicator is placed after the list
 * at top center, so it is drawn over the list.
 */
package app.ui2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.Navigator
import components.SnapPositionFunction
import kotlinx.coroutines.CoroutineScope
import media.ArtworkLoader
import playback.PlaybackActions
import scrolling.GridSnapBehavior
import services.ActionHandler
import app.core4.LocalContentInsets
import tracking.Analytics
import widgets.ScrollbarLazyColumn

/**
 * Returns the home body for a BoxWithConstraints scope, because the column width is derived from
 * maxWidth. On a 600.dp width, 0.475 gives 285.dp, below 320.dp, so columns take 0.9 of the width,
 * 540.dp. On 800.dp, 380.dp is kept.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun homeGridContent(
    firstGridState: LazyGridState,
    secondGridState: LazyGridState,
    quickPicks: List<*>,
    recentlyPlayed: List<*>,
    topCharts: List<*>,
    newReleases: List<*>,
    playlists: List<*>,
    albums: List<*>,
    artists: List<*>,
    emptyOverride: Boolean,
    listState: LazyListState,
    sections: ArrayList<*>,
    onSectionClick: (Any?) -> Unit,
    isLoggedIn: Boolean,
    selectionState: MutableState<*>,
    artworkLoader: ArtworkLoader,
    featuredItems: List<*>,
    playbackActions: PlaybackActions,
    dialogState: MutableState<*>,
    sheetState: MutableState<*>,
    actionHandler: ActionHandler,
    navigator: Navigator,
    analytics: Analytics,
    showAuthButtons: Boolean,
    isPlaying: Boolean,
    currentSongState: MutableState<*>,
    queueState: MutableState<*>,
    queueOpenState: MutableState<*>,
    recentItems: List<*>,
    coroutineScope: CoroutineScope,
    genresState: MutableState<List<*>>,
    messageState: MutableState<*>,
    topSongs: List<*>,
    newSongs: List<*>,
    newAlbums: List<*>,
    topPlaylists: List<*>,
    queueItems: List<*>,
    videos: List<*>,
    podcasts: List<*>,
    charts: List<*>,
    isTablet: Boolean,
    scrollToTopState: MutableState<*>,
    filterState: MutableState<*>,
    sortState: MutableState<*>,
    searchState: MutableState<*>,
    refreshMessageState: MutableState<*>,
    pendingSongState: MutableState<*>,
    pendingAlbumState: MutableState<*>,
    refreshState: PullToRefreshState,
    isRefreshing: Boolean,
    moodsState: MutableState<List<*>>,
    selectedTabState: MutableState<HomeTab>,
    headerContent: ComposableLambda,
    footerContent: ComposableLambda,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    // Narrow screens give each grid column nearly the full width.
    val columnFraction = if (maxWidth * 0.475f < 320.dp) 0.9f else 0.475f
    val columnWidth = maxWidth * columnFraction
    val firstGridFling = remember(firstGridState, columnFraction) {
        // The first grid snaps with 5 and the second with 4, both using the same column fraction
        // so snapping lines up with the column width.
        GridSnapBehavior(firstGridState, SnapPositionFunction(5, columnFraction), 0)
    }
    val secondGridFling = remember(secondGridState, columnFraction) {
        // The column fraction has only two values, and it flips at a maxWidth of about 673.7.dp,
        // because 673.7 × 0.475 is about 320. Crossing that width, for example on rotation, gives
        // a new fraction and so a new snap behavior here. Because secondGridFling is also a key of
        // listContent, the home list content is rebuilt as well.
        GridSnapBehavior(secondGridState, SnapPositionFunction(4, columnFraction), 0)
    }
    val hasMusicContent = !(quickPicks.isEmpty() && recentlyPlayed.isEmpty() && topCharts.isEmpty() && newReleases.isEmpty())
    val hasOtherContent = !(playlists.isEmpty() && albums.isEmpty() &&
        (artists.isEmpty() && moodsState.value.isEmpty() && genresState.value.isEmpty()))
    // The music tab shows its placeholder when forced or when nothing has loaded.
    val showMusicPlaceholder = selectedTabState.value == HomeTab.MUSIC &&
        (emptyOverride || !hasMusicContent && !hasOtherContent)
    val contentPadding = LocalContentInsets.current.asPaddingValues()
    val listContent = remember(
        sections, onSectionClick, isLoggedIn, selectionState, artworkLoader, quickPicks, firstGridState, listState,
        featuredItems, firstGridFling, playbackActions, dialogState, sheetState, columnWidth, actionHandler, navigator,
        analytics, showAuthButtons, isPlaying, currentSongState, queueState, queueOpenState, recentItems,
        coroutineScope, genresState, messageState, recentlyPlayed, topSongs, newReleases, topCharts, secondGridState,
        newSongs, secondGridFling, playlists, newAlbums, albums, topPlaylists, queueItems, videos, podcasts, charts,
        isTablet, scrollToTopState, filterState, sortState, searchState, refreshMessageState, pendingSongState,
        pendingAlbumState, showMusicPlaceholder,
    ) {
        // Every value this content reads is also a key of the remember call above; a value passed
        // here but left out of the keys would go stale.
        HomeListContent(
            isLoggedIn, quickPicks, showAuthButtons, isPlaying, recentItems, recentlyPlayed, newReleases, topCharts,
            playlists, albums, queueItems, listState, artworkLoader, analytics, navigator, actionHandler,
            coroutineScope, videos, podcasts, charts, isTablet, showMusicPlaceholder, sections, onSectionClick,
            selectedTabState, selectionState, firstGridState, featuredItems, firstGridFling, playbackActions,
            dialogState, sheetState, columnWidth, currentSongState, queueState, queueOpenState, genresState,
            messageState, topSongs, headerContent, footerContent, secondGridState, newSongs, secondGridFling,
            newAlbums, topPlaylists, scrollToTopState, filterState, sortState, searchState, refreshMessageState,
            pendingSongState, pendingAlbumState,
        )
    }
    ScrollbarLazyColumn(state = listState, contentPadding = contentPadding, content = listContent)
    PullToRefreshDefaults.Indicator(
        state = refreshState,
        isRefreshing = isRefreshing,
        modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(LocalContentInsets.current.asPaddingValues()),
    )
}
