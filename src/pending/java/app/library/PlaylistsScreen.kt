/*
 * Shows the downloaded playlists as a lazy column of video items, with a floating button drawn
 * over it. Player visibility and current metadata come from the player view model, and the list
 * comes from DownloadViewModel. Each is collected as state, so any change recomposes the screen.
 */
package app.library

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.talvito.ellavan.R
import app.prefs.DownloadViewModel
import app.core4.LocalDialogState
import app.ui.ScrollToTopButton
import app.core4.LocalPlayerAwareWindowInsets
import app.core4.LocalPlayerViewModel

@Composable
fun PlaylistsScreen(navController: NavController, onDeselect: () -> Unit,
    downloadViewModel: DownloadViewModel = hiltViewModel()) {
    val dialogState = LocalDialogState.current
    val haptic = LocalHapticFeedback.current
    // With no player view model provided, the composable returns before drawing anything.
    val playerViewModel = LocalPlayerViewModel.current ?: return
    val isVisible by playerViewModel.visible.collectAsState()
    val currentSong by playerViewModel.metadata.collectAsState()
    val playlists by downloadViewModel.playlists.collectAsState()
    // Resolved here during composition and passed down as a plain string.
    val videos = stringResource(R.string.videos)
    // The column and the button share one list state, so both see the same scroll position.
    val lazyListState = rememberLazyListState()

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        LazyColumn(
            state = lazyListState,
            contentPadding = LocalPlayerAwareWindowInsets.current.asPaddingValues()
        ) {
            videoListItems(
                playlists,
                onDeselect,
                isVisible = isVisible,
                currentSong = currentSong,
                haptic = haptic,
                dialogState = dialogState,
                navController = navController,
                mediaController = playerViewModel,
                videos = videos
            )
        }
        // The button is hidden for an empty list, and clicking it shuffles the current playlists
        // through the player view model.
        ScrollToTopButton(
            visible = playlists.isNotEmpty(),
            lazyListState = lazyListState,
            icon = R.drawable.playlist_play,
            onClick = {
                playerViewModel.shuffle(playlists)
            }
        )
    }
}
