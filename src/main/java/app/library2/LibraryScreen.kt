/*
 * Reads two display preferences and four view-model flows as Compose state, then hands them all to
 * libraryContent inside a full-size LazyColumn padded by the player-aware insets. A change to any
 * preference or flow recomposes the screen and rebuilds the list items. NavHostBar shares the Box
 * with the list and gets the scroll behavior passed in as filterContent.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
package app.library2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.compose.material3.TopAppBarScrollBehavior
import com.talvito.ellavan.R
import app.artist.readPreference
import app.prefs.DownloadStatusViewModel
import app.ui.NavHostBar
import app.core4.LocalPlayerAwareWindowInsets
import app.settings.PreferenceKeys

// Library screen displaying downloads and library items, with the top bar drawn above the list.
@Composable
fun LibraryScreen(
    navController: NavController,
    filterContent: TopAppBarScrollBehavior,
    viewModel: DownloadStatusViewModel = hiltViewModel(),
) {
    // Both flags fall back to false until a stored value is read, so the list first renders
    // without info or labels.
    val showInfo by readPreference(PreferenceKeys.SHOW_INFO, false)
    val showLabels by readPreference(PreferenceKeys.SHOW_LABELS, false)

    // Recent download data
    val recentDownloads by viewModel.recentDownloads.collectAsState()
    // Each collectAsState subscribes for as long as the screen is composed, and every new emission
    // triggers recomposition.
    val downloadCount by viewModel.downloadCount.collectAsState()
    val downloadStatus by viewModel.downloadStatus.collectAsState()
    val databaseItems by viewModel.databaseItems.collectAsState()

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues(),
        ) {
            // Arguments are positional, so databaseItems comes before downloadStatus here to match
            // libraryContent's parameter order, not the order of collection above.
            libraryContent(
                navController,
                showInfo,
                showLabels,
                recentDownloads,
                downloadCount,
                databaseItems,
                downloadStatus,
            )
        }

        // Being the later child of the Box, the bar is laid out over the list's top rather than
        // pushing it down.
        NavHostBar(
            { Text(text = stringResource(R.string.library)) },
            navController,
            filterContent = filterContent,
        )
    }
}
