/*
 * Builds the library screen. It reads the view mode from the data store and collects items,
 * filter, player state and loading from the view model. It shows them in either a single-column
 * list or a three-column grid, with a shared header and toolbar. A back stack flag lets another
 * screen ask for a scroll to the top, and a progress dialog appears while loading unless the
 * player is expanded. Both scroll states are created on every composition whatever the mode, so
 * switching modes keeps each position.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.artist.getDataStore2
import app.common.LibraryHeader
import app.common.LocalAppSettings
import app.common.RequestFocusOnStart
import app.core4.LocalContentInsets
import app.prefs.LibraryViewModel
import app.ui.PreferenceKeys
import app.ui.ViewMode
import kotlinx.coroutines.flow.distinctUntilChanged

@Composable
fun LibraryContent(
    navController: NavController,
    viewModel: LibraryViewModel = hiltViewModel<LibraryViewModel>(),
) {
    val settings = LocalAppSettings.current
    q2.l1_2.l.current

    // View mode persisted in the data store, GRID until a value is stored
    val viewModeKey = PreferenceKeys.LIBRARY_VIEW_MODE
    // Used as the initial value in the collectAsState below, so the grid is drawn until the data
    // store emits a stored mode.
    val defaultViewMode = ViewMode.GRID
    val context = LocalContext.current
    val preferenceScope = rememberCoroutineScope()
    // Remembered so the flow is built once rather than on each recomposition; distinctUntilChanged
    // drops repeated equal values so the state is not reassigned for them.
    val viewModeFlow = remember {
        PreferenceValueFlow(getDataStore2(context).data, viewModeKey, 0).distinctUntilChanged()
    }
    val storedViewMode = viewModeFlow.collectAsState(defaultViewMode)
    // viewMode.value is what both the scroll effect and the Box below branch on, and the toolbar
    // receives this same object.
    val viewMode = remember { LibraryViewModeState(storedViewMode, preferenceScope, context, viewModeKey) }

    val contentFocusRequester = remember { FocusRequester() }
    val headerFocusRequester = remember { FocusRequester() }
    val toolbarFocusRequester = remember { FocusRequester() }

    val items by viewModel.items.collectAsState()
    val filter by viewModel.filter.collectAsState()
    val playerState by viewModel.playerState.collectAsState()
    val loading by viewModel.loading.collectAsState()

    val scope = rememberCoroutineScope()
    val showDialog = remember { mutableStateOf(false) }

    // Restarts whenever any key changes but only ever sets the flag to true; it is cleared solely
    // by the dismiss callback given to ShowProgress at the end.
    LaunchedEffect(playerState.status, playerState.expanded, playerState.progress, loading) {
        if (loading && !playerState.expanded) {
            showDialog.value = true
        }
    }

    val listState = rememberLazyListState()
    val gridState = rememberLazyGridState()

    val navBackStackEntry by navController.currentBackStackEntryAsState()
    // Null when there is no back stack entry; otherwise the flag reads false until another screen
    // sets it.
    val scrollToTop = navBackStackEntry?.savedStateHandle
        ?.getStateFlow<Boolean?>("scrollToTop", false)
        ?.collectAsState()

    RequestFocusOnStart(contentFocusRequester)

    // Another screen can ask this one to scroll back to the top through the saved state handle
    LaunchedEffect(scrollToTop?.value) {
        if (scrollToTop?.value == true) {
            when (viewMode.value) {
                ViewMode.LIST -> listState.animateScrollToItem(0)
                ViewMode.GRID -> gridState.animateScrollToItem(0)
            }
            // Resetting to false changes the effect key, so a later true write counts as new and
            // scrolls again; left true, a second request would not restart the effect.
            navBackStackEntry?.savedStateHandle?.set("scrollToTop", false)
        }
    }

    val header: @Composable () -> Unit = {
        LibraryHeader(viewModel, headerFocusRequester, toolbarFocusRequester, contentFocusRequester, filter, items)
    }
    val toolbar: @Composable () -> Unit = {
        LibraryToolbar(viewMode, contentFocusRequester, headerFocusRequester, toolbarFocusRequester, items)
    }

    Box(Modifier.fillMaxSize()) {
        when (viewMode.value) {
            ViewMode.LIST -> {
                LazyColumn(
                    state = listState,
                    contentPadding = LocalContentInsets.current.asPaddingValues(),
                ) {
                    libraryListItems(header, toolbar, items, filter, toolbarFocusRequester, navController, settings, scope, viewModel)
                }
            }
            ViewMode.GRID -> {
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    state = gridState,
                    contentPadding = LocalContentInsets.current.asPaddingValues(),
                ) {
                    libraryGridItems(header, toolbar, items, filter, toolbarFocusRequester, navController, settings, scope, viewModel)
                }
            }
        }

        // Even with the flag set, the dialog stays hidden while the player is expanded and shows
        // again when it collapses.
        if (showDialog.value && !playerState.expanded) {
            ShowProgress({ showDialog.value = false }, false)
        }
    }
}
