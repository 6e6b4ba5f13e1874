/*
 * Shows the artist library as a list or a three-column grid, picked by a stored view-mode
 * preference, with a top bar and a header as the first two entries. Artists are first deduplicated
 * by id, and that deduplicated list feeds the rows, the fast scroller's progress and letters, and
 * its scroll targets. One scrollToItem lambda sends each request to whichever lazy state matches
 * the current mode; the fast scroller, the scroll-to-top button and a flag that another screen
 * sets in the saved state handle all use it. A notice dialog appears while prompting is enabled
 * and loading has not finished.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.compose.material3.TopAppBarScrollBehavior
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.prefs.LibraryViewModel3
import kotlinx.coroutines.launch
import app.ui.FastScroller
import app.ui.FocusOnLaunch
import app.core4.LocalDialogState
import app.core4.LocalScreenInsets
import app.settings.PreferenceKeys
import app.settings.ViewMode
import app.ui.show
import androidx.compose.foundation.lazy.grid.items as gridItems

/**
 * These values set the fast scroller's bottom padding: with the bottom bar shown it is 80 + 36 +
 * 16 = 132 dp, otherwise 16 + 36 + 16 = 68 dp.
 */
val outerPadding = 36.dp
val smallPadding = 16.dp
val defaultPadding = smallPadding
val largePadding = 80.dp

@Composable
fun LibraryScreen(
    navController: NavController,
    sliderState: TopAppBarScrollBehavior,
    viewModel: LibraryViewModel3 = hiltViewModel(),
) {
    // The long-click handlers below use this shared dialog state to open the artist menu.
    val dialog = LocalDialogState.current
    val viewModeState = rememberEnumPreference(PreferenceKeys.ArtistViewModeKey, ViewMode.GRID)
    rememberPreference(PreferenceKeys.ArtistOptionKey, true)
    val showBottomNav = rememberPreference(PreferenceKeys.BottomNavigationKey, true).value
    // All three requesters go to both the top bar and the header, in a different order for each;
    // only focusRequester is also handed to FocusOnLaunch.
    val focusRequester = remember { FocusRequester() }
    val secondaryFocusRequester = remember { FocusRequester() }
    val listFocusRequester = remember { FocusRequester() }
    val artists by viewModel.artists.collectAsState()
    val selection by viewModel.selection.collectAsState()
    val loadState by viewModel.loadState.collectAsState()
    val promptEnabled by viewModel.promptEnabled.collectAsState()
    val scope = rememberCoroutineScope()
    var showPrompt by remember { mutableStateOf(false) }

    // showPrompt is recomputed whenever the load state or promptEnabled changes, so a dismissed
    // prompt stays hidden until one of these keys changes again.
    LaunchedEffect(loadState.source, loadState.isLoaded, loadState.items, promptEnabled) {
        showPrompt = promptEnabled && !loadState.isLoaded
    }

    // The same artist may appear several times in the source list
    val distinctArtists = remember(artists) { artists.distinctBy { it.artist.id } }
    // Each layout keeps its own scroll state, so switching view mode does not carry the scroll
    // position across.
    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()

    // The progress is the first visible lazy index divided by the artist count, e.g. index 30 with
    // 120 artists gives 0.25. That index counts the top bar and header at positions 0 and 1. An
    // empty list gives 0 and avoids dividing by zero. The keys rebuild the derivation when the
    // mode or the count changes.
    val scrollProgress = remember(viewModeState.value, distinctArtists.size) {
        derivedStateOf {
            val firstIndex = when (viewModeState.value) {
                ViewMode.LIST -> listState.firstVisibleItemIndex
                ViewMode.GRID -> gridState.firstVisibleItemIndex
            }
            if (distinctArtists.isEmpty()) 0f else firstIndex.toFloat() / distinctArtists.size
        }
    }

    // The mode is read when the lambda runs, not when it is created, so a call always scrolls the
    // layout on screen. The index is a lazy-layout position, where 0 is the top bar.
    val scrollToItem: suspend (Int, Boolean) -> Unit = remember(viewModeState, listState, gridState) {
        { index, animate ->
            when (viewModeState.value) {
                ViewMode.LIST ->
                    if (animate) listState.animateScrollToItem(index) else listState.scrollToItem(index)

                ViewMode.GRID ->
                    if (animate) gridState.animateScrollToItem(index) else gridState.scrollToItem(index)
            }
        }
    }

    val backStackEntry by navController.currentBackStackEntryAsState()
    // This is null while there is no back stack entry; otherwise the flag defaults to false when
    // the key has never been set.
    val scrollToTop = backStackEntry?.savedStateHandle?.getStateFlow("scrollToTop", false)?.collectAsState()

    // The mode is read inside derivedStateOf, so the result follows mode changes without remember
    // keys. It turns true once the top bar has scrolled out of view.
    val showScrollToTop = remember {
        derivedStateOf {
            when (viewModeState.value) {
                ViewMode.LIST -> listState.firstVisibleItemIndex > 0
                ViewMode.GRID -> gridState.firstVisibleItemIndex > 0
            }
        }
    }

    FocusOnLaunch(focusRequester)

    // Another screen asks for a scroll back to the top through the saved state handle
    LaunchedEffect(scrollToTop?.value) {
        // The flag is reset to false after scrolling, so a later request that sets it to true
        // again changes the effect key and runs the effect again.
        if (scrollToTop?.value == true) {
            scrollToItem(0, true)
            backStackEntry?.savedStateHandle?.set("scrollToTop", false)
        }
    }

    // Both layouts share these two lambdas, so the top bar and the header are always items 0 and
    // 1.
    val topBar = @Composable {
        ArtistsTopBar(viewModel, secondaryFocusRequester, listFocusRequester, focusRequester, selection, artists)
    }
    val header = @Composable {
        ArtistsHeader(viewModeState, focusRequester, secondaryFocusRequester, listFocusRequester, artists)
    }

    Box(Modifier.fillMaxSize()) {
        when (viewModeState.value) {
            ViewMode.LIST -> {
                LazyColumn(
                    state = listState,
                    contentPadding = LocalScreenInsets.current.asPaddingValues(),
                ) {
                    item { topBar() }
                    item { header() }
                    // Each row's trailing slot shows the menu button (case 4). A long click, like
                    // a tap on that button, opens the artist menu (case 0) in the dialog.
                    items(distinctArtists) { artist ->
                        ArtistListItem(
                            artist = artist,
                            onLongClick = { dialog.show { ContentLambda(artist, scope, dialog, 0)() } },
                        ) {
                            ContentLambda(dialog, artist, scope)()
                        }
                    }
                }
            }

            ViewMode.GRID -> {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    state = gridState,
                    contentPadding = LocalScreenInsets.current.asPaddingValues(),
                ) {
                    // Spanning maxLineSpan makes the top bar and the header take a full row across
                    // all three columns.
                    item(span = { GridItemSpan(maxLineSpan) }) { topBar() }
                    item(span = { GridItemSpan(maxLineSpan) }) { header() }
                    // Grid cells have no trailing button, so the menu opens only on a long click.
                    gridItems(distinctArtists) { artist ->
                        ArtistGridItem(
                            artist = artist,
                            onLongClick = { dialog.show { ContentLambda(artist, scope, dialog, 0)() } },
                        )
                    }
                }
            }
        }

        // Fast scroller only for long lists
        if (distinctArtists.size >= 15) {
            // The scroller appears only at 15 or more distinct artists. Its letter is the first
            // character of the artist's title, or an empty string when the index is out of range
            // or the title is null. Its jumps scroll without animation.
            FastScroller(
                distinctArtists.size,
                scrollProgress.value,
                when (viewModeState.value) {
                    ViewMode.LIST -> listState.isScrollInProgress
                    ViewMode.GRID -> gridState.isScrollInProgress
                },
                { index -> distinctArtists.getOrNull(index)?.title?.take(1).orEmpty() },
                { index -> scope.launch { scrollToItem(index, false) } },
                Modifier
                    .align(Alignment.CenterEnd)
                    .windowInsetsPadding(LocalScreenInsets.current.only(WindowInsetsSides.End))
                    .padding(
                        top = 8.dp,
                        bottom = (if (showBottomNav) largePadding else smallPadding) + outerPadding + defaultPadding,
                    ),
            )
        }

        // The button fades in and out as showScrollToTop changes. Its bottom padding matches the
        // bottom-bar case used for the fast scroller.
        AnimatedVisibility(
            visible = showScrollToTop.value,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .windowInsetsPadding(
                    LocalScreenInsets.current.only(WindowInsetsSides.Bottom + WindowInsetsSides.Horizontal),
                )
                .padding(top = 16.dp, end = 16.dp, bottom = if (showBottomNav) largePadding else smallPadding),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // A tap launches an animated scroll to index 0, the top bar.
            ScrollToTopButton(sliderState) { scope.launch { scrollToItem(0, true) } }
        }

        // isLoaded is checked again here, so the dialog hides as soon as loading finishes, without
        // waiting for the effect to clear showPrompt.
        if (showPrompt && !loadState.isLoaded) {
            LibraryNoticeDialog({ showPrompt = false }, false)
        }
    }
}
