/*
 * Hosts the library screen: it reads the view, filter, sort, grid-size and sync preferences, then
 * shows the view model's items as a list or as an adaptive grid. A filter row and a header row sit
 * at the top of whichever lazy container is active, so they scroll with the content. Changing a
 * preference recomposes the screen. Two launched effects run beside the layout: an optional sync
 * on entry, and a scroll to the top whenever the back stack entry's saved state handle sets a
 * flag.
 */
package app.library

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.artist.rememberEnumPreference
import app.artist.rememberPreference
import app.settings.TextSize as GridItemSize
import app.settings.GridItemSizeKey
import app.constants.GridThumbnailHeight
import app.settings.LibraryFilter
import app.settings.LibraryFilterKey
import app.settings.LibrarySortDescendingKey
import app.settings.SortMode as LibrarySortType
import app.settings.LibrarySortTypeKey
import app.settings.LibrarySyncKey
import app.settings.ViewMode as LibraryViewType
import app.settings.LibraryViewTypeKey
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalMenuState
import app.viewmodels.LibraryViewModel

@Composable
fun LibraryScreenHost(
    navController: NavController,
    onDeselect: () -> Unit,
    viewModel: LibraryViewModel = hiltViewModel(),
) {
    val menuState = LocalMenuState.current
    val haptic = LocalHapticFeedback.current

    // Each preference is read with its default; assigning viewType or filter writes it back, while
    // sort type and direction expose their setters as the second destructured component.
    var viewType by rememberEnumPreference(LibraryViewTypeKey, LibraryViewType.GRID)
    var filter by rememberEnumPreference(LibraryFilterKey, LibraryFilter.LIKED)
    val (sortType, onSortTypeChange) = rememberEnumPreference(LibrarySortTypeKey, LibrarySortType.CREATE_DATE)
    val (sortDescending, onSortDescendingChange) = rememberPreference(LibrarySortDescendingKey, true)
    val gridItemSize by rememberEnumPreference(GridItemSizeKey, GridItemSize.BIG)
    // Only the current value is taken, so the sync effect below sees whatever this holds at the
    // first composition.
    val (syncEnabled) = rememberPreference(LibrarySyncKey, true)

    // Both layouts share this row; the close button calls onDeselect, and there is one chip per
    // LibraryFilter entry that marks the stored filter and replaces it on click.
    val filterContent = @Composable {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 12.dp),
        ) {
            IconButton(onClick = onDeselect) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
            LibraryFilter.entries.forEach { option ->
                FilterChip(
                    selected = filter == option,
                    onClick = { filter = option },
                    label = { Text(option.name) },
                )
            }
        }
    }

    // Because the key is Unit, the sync runs at most once while this host stays in composition,
    // and not again if the sync preference changes later.
    LaunchedEffect(Unit) {
        if (syncEnabled) {
            viewModel.sync()
        }
    }

    val items by viewModel.items.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()
    val lazyGridState = rememberLazyGridState()

    val backStackEntry by navController.currentBackStackEntryAsState()
    // This is null when there is no back stack entry, and then the effect below never scrolls.
    val scrollToTop = backStackEntry?.savedStateHandle?.getStateFlow("scrollToTop", false)?.collectAsState()

    // Scrolls back to the top when another screen requests it through the saved state handle
    LaunchedEffect(scrollToTop?.value) {
        // Only the container for the current view type is scrolled; the other scroll state is left
        // as it is.
        if (scrollToTop?.value == true) {
            when (viewType) {
                LibraryViewType.LIST -> lazyListState.animateScrollToItem(0)
                LibraryViewType.GRID -> lazyGridState.animateScrollToItem(0)
            }
            // Resetting the flag lets a later request work: a state flow drops repeated equal
            // values, so a second true without this reset would not change the effect key.
            backStackEntry?.savedStateHandle?.set("scrollToTop", false)
        }
    }

    val headerContent = @Composable {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            // Cycles through LibrarySortType in declaration order and wraps around; with three
            // entries, for instance, ordinal 2 goes to (2 + 1) % 3 = 0.
            TextButton(
                onClick = {
                    onSortTypeChange(LibrarySortType.entries[(sortType.ordinal + 1) % LibrarySortType.entries.size])
                },
            ) {
                Text(sortType.name)
            }
            TextButton(onClick = { onSortDescendingChange(!sortDescending) }) {
                // Shows one of two symbols for the current sort direction.
                Text(if (sortDescending) "\u2193" else "\u2191")
            }
            Spacer(Modifier.weight(1f))
            Text(items.size.toString())
            // Switches between the two view types; the when below then replaces the whole
            // container.
            TextButton(
                onClick = {
                    viewType = if (viewType == LibraryViewType.LIST) LibraryViewType.GRID else LibraryViewType.LIST
                },
            ) {
                Text(viewType.name)
            }
        }
    }

    // Both scroll states are remembered above this switch, so toggling the view type and back
    // returns each container to where it was left.
    Box(modifier = Modifier.fillMaxSize()) {
        when (viewType) {
            LibraryViewType.LIST -> {
                LazyColumn(
                    state = lazyListState,
                    contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
                ) {
                    // Fixed keys keep the filter and header rows stable ahead of the items, which
                    // have no keys and are tracked by position.
                    item(key = "filter") { filterContent() }
                    item(key = "header") { headerContent() }
                    items(items = items) { item ->
                        LibraryListItem(
                            item = item,
                            navController = navController,
                            menuState = menuState,
                            coroutineScope = coroutineScope,
                        )
                    }
                }
            }

            LibraryViewType.GRID -> {
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(
                        minSize = GridThumbnailHeight + if (gridItemSize == GridItemSize.BIG) 24.dp else (-24).dp,
                    ),
                    state = lazyGridState,
                    contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
                ) {
                    // Spanning maxLineSpan makes these rows fill a whole grid line instead of one
                    // cell.
                    item(key = "filter", span = { GridItemSpan(maxLineSpan) }) { filterContent() }
                    item(key = "header", span = { GridItemSpan(maxLineSpan) }) { headerContent() }
                    items(items = items) { item ->
                        LibraryGridItem(
                            item = item,
                            navController = navController,
                            menuState = menuState,
                            coroutineScope = coroutineScope,
                        )
                    }
                }
            }
        }
    }
}
