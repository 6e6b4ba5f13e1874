/*
 * Renders a "see all" screen for one SeeAllSection. TabContent collects the home, library and
 * video feed stores as Compose state and checks whether the selected section's list is empty. It
 * then shows either a placeholder or one of three lazy renderers, followed by a top app bar tied
 * to the caller's scroll behavior. ItemsSection and ItemsSectionWithFilter lay items out in a
 * single column, while ItemList lays them out in a fixed-column grid. Each renderer reads the menu
 * state, haptics and player connection from composition locals, passes the current playing flag
 * and media metadata down to every cell, and draws nothing when no player connection is provided.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.ui2

import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import com.talvito.ellavan.R
import app.artist.rememberPreference
import app.prefs.*
import app.prefs.HomeFeedStore
import app.prefs.LibraryFeedStore
import app.prefs.SeeAllSection
import app.prefs.VideoFeedStore
import app.prefs.resourceString
import app.ui.EmptyPlaceholder
import app.core4.LocalMenuState
import app.ui.topBarColors
import app.core4.LocalContentWindowInsets
import app.core4.LocalDatabase
import app.core4.LocalPlayerConnection
import app.settings.SeeAllPreferenceKey

/**
 * Reading the value of all three collected states subscribes this composable to every store
 * regardless of route, so a change in any store recomposes the screen even when it only affects a
 * different section.
 */
@Composable
fun TabContent(
    navController: k8.y_2,
    sliderState: TopAppBarScrollBehavior,
    route: SeeAllSection
) {
    val rawState = HomeFeedStore.state.collectAsState()
    val content = rawState.value
    val libRaw = LibraryFeedStore.state.collectAsState()
    val libContent = libRaw.value
    val videoRaw = VideoFeedStore.state.collectAsState()
    val videoContent = videoRaw.value
    // The preference defaults to false and here only selects the title variant passed to
    // SeeAllTitle.
    val (preferenceState) = rememberPreference(SeeAllPreferenceKey, false)
    val preferenceEnabled = preferenceState.value
    // This when is an expression, so it must cover every SeeAllSection. The renderer choice below
    // has to use the same list for each section, or a section could pass the empty check on one
    // list and render another. For example, Liked tests libContent.liked, and the Liked branch
    // below renders libContent.liked.
    val isEmpty = when (route) {
        SeeAllSection.RecentActivity -> content.recentActivity.isEmpty()
        SeeAllSection.RecentSongs -> content.recentSongs.isEmpty()
        SeeAllSection.RecentAlbums -> content.recentAlbums.isEmpty()
        SeeAllSection.Playlists -> content.playlists.isEmpty()
        SeeAllSection.CommunityPlaylists -> content.communityPlaylists.isEmpty()
        SeeAllSection.Charts -> content.charts.isEmpty()
        SeeAllSection.DiscoverPlaylists -> content.discoverPlaylists.isEmpty()
        SeeAllSection.Liked -> libContent.liked.isEmpty()
        SeeAllSection.Downloaded -> libContent.downloaded.isEmpty()
        SeeAllSection.Subscribed -> libContent.subscribed.isEmpty()
        SeeAllSection.Local -> libContent.local.isEmpty()
        SeeAllSection.VideoPlaylists -> videoContent.playlists.isEmpty()
        SeeAllSection.VideoLikes -> videoContent.likes.isEmpty()
        SeeAllSection.Trending -> videoContent.trending.isEmpty()
    }
    // No lazy list is emitted on this path, so the placeholder applies the content window insets
    // as padding itself.
    if (isEmpty) {
        EmptyPlaceholder(
            icon = R.drawable.queue_music,
            text = resourceString(R.string.home_see_all_empty),
            modifier = Modifier.windowInsetsPadding(LocalContentWindowInsets.current)
        )
    } else {
        // Options differ per section: Liked, Downloaded and Local get indexed = true;
        // RecentAlbums, VideoPlaylists and VideoLikes set noBackground to false; Charts and
        // DiscoverPlaylists use the row renderer that also receives the database.
        when (route) {
            SeeAllSection.RecentActivity -> ItemList(content.recentActivity, navController, showIcon = content.activityShowIcon)
            SeeAllSection.RecentSongs -> ItemList(content.recentSongs, navController)
            SeeAllSection.RecentAlbums -> ItemList(content.recentAlbums, navController, noBackground = false)
            SeeAllSection.Playlists -> ItemList(content.playlists, navController, showLocal = content.showLocal)
            SeeAllSection.CommunityPlaylists -> ItemsSection(content.communityPlaylists, navController)
            SeeAllSection.Charts -> ItemsSectionWithFilter(content.charts, navController)
            SeeAllSection.DiscoverPlaylists -> ItemsSectionWithFilter(content.discoverPlaylists, navController)
            SeeAllSection.Liked -> ItemList(libContent.liked, navController, indexed = true)
            SeeAllSection.Downloaded -> ItemList(libContent.downloaded, navController, indexed = true)
            SeeAllSection.Subscribed -> ItemList(libContent.subscribed, navController)
            SeeAllSection.Local -> ItemList(libContent.local, navController, indexed = true)
            SeeAllSection.VideoPlaylists -> ItemList(videoContent.playlists, navController, noBackground = false)
            SeeAllSection.VideoLikes -> ItemList(videoContent.likes, navController, noBackground = false)
            SeeAllSection.Trending -> ItemList(videoContent.trending, navController)
        }
    }
    // The app bar is emitted on both paths, so the title and back button are present even when the
    // placeholder is shown, and sliderState lets the caller's scroll handling drive its scrolled
    // state.
    TopAppBar(
        title = { SeeAllTitle(route, preferenceEnabled) },
        navigationIcon = { BackNavigationIcon(navController) },
        colors = topBarColors(),
        scrollBehavior = sliderState
    )
}
@Composable
fun ItemsSection(
    items: List<Any>,
    navController: k8.y_2
) {
    val menuState = LocalMenuState.current
    // The elvis return ends this function early, so with no player connection provided nothing is
    // emitted, not even an empty list.
    val playerConnection = LocalPlayerConnection.current ?: return
    val haptic = LocalHapticFeedback.current
    val coroutineScope = rememberCoroutineScope()
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    // Passing the insets as contentPadding keeps the first and last rows clear of them while
    // letting the rows scroll through the padded area.
    LazyColumn(contentPadding = LocalContentWindowInsets.current.asPaddingValues()) {
        items(items) { item ->
            SeeAllListItem(
                item = item,
                navController = navController,
                menuState = menuState,
                haptic = haptic,
                playerConnection = playerConnection,
                coroutineScope = coroutineScope,
                isPlaying = isPlaying,
                mediaMetadata = mediaMetadata
            )
        }
    }
}
/**
 * The list is passed through unchanged; each row is a SeeAllPlaylistItem, which receives the
 * database rather than a coroutine scope.
 */
@Composable
fun ItemsSectionWithFilter(
    items: List<Any>,
    navController: k8.y_2
) {
    val menuState = LocalMenuState.current
    val database = LocalDatabase.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val haptic = LocalHapticFeedback.current
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    LazyColumn(contentPadding = LocalContentWindowInsets.current.asPaddingValues()) {
        items(items) { item ->
            SeeAllPlaylistItem(
                item = item,
                navController = navController,
                menuState = menuState,
                haptic = haptic,
                playerConnection = playerConnection,
                database = database,
                isPlaying = isPlaying,
                mediaMetadata = mediaMetadata
            )
        }
    }
}
/**
 * With the default columns = 2 the grid has two fixed columns. scrollState defaults to a
 * remembered grid state, so a caller that passes its own can keep or observe the scroll position.
 */
@Composable
fun ItemList(
    items: List<Any>,
    navController: k8.y_2,
    showIcon: Boolean = false,
    showLocal: Boolean = false,
    useLibraryBox: Boolean = true,
    header: (@Composable () -> Unit)? = null,
    scrollState: LazyGridState = rememberLazyGridState(),
    columns: Int = 2,
    indexed: Boolean = false,
    noBackground: Boolean = true,
) {
    val menuState = LocalMenuState.current
    val playerConnection = LocalPlayerConnection.current ?: return
    val haptic = LocalHapticFeedback.current
    val isPlaying by playerConnection.isPlaying.collectAsState()
    val mediaMetadata by playerConnection.mediaMetadata.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // This reads the same preference key and default as TabContent, so both see one value, which
    // is forwarded to every grid cell.
    val (preferenceState) = rememberPreference(SeeAllPreferenceKey, false)
    val preferenceEnabled = preferenceState.value
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        state = scrollState,
        contentPadding = LocalContentWindowInsets.current.asPaddingValues()
    ) {
        // The header is added as an ordinary item with the default span of one cell, so with two
        // columns it shares its row with the first entry.
        header?.let { headerContent ->
            item { headerContent() }
        }
        // index counts from 0 over items only and does not include the header, so the first entry
        // gets index 0 whether or not a header exists.
        itemsIndexed(items) { index, item ->
            SeeAllGridItem(
                item = item,
                index = index,
                navController = navController,
                menuState = menuState,
                haptic = haptic,
                playerConnection = playerConnection,
                coroutineScope = coroutineScope,
                preferenceEnabled = preferenceEnabled,
                indexed = indexed,
                showIcon = showIcon,
                showLocal = showLocal,
                useLibraryBox = useLibraryBox,
                noBackground = noBackground,
                isPlaying = isPlaying,
                mediaMetadata = mediaMetadata
            )
        }
    }
}
