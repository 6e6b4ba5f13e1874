package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.cast.PlayerViewModel
import app.data.Episode
import app.viewmodels.PodcastSyncState
import com.obdenix.innertube.models.WatchEndpoint
import com.talvito.ellavan.playback.queues.YouTubeQueue
import kotlinx.coroutines.flow.StateFlow

/** Plays a podcast episode from the podcasts screen: the watch queue of its video. */
fun PlayerViewModel.playEpisode(episode: Episode) = playQueue(YouTubeQueue(WatchEndpoint(videoId = episode.id)))

/**
 * The podcast library sync's progress while it runs: its status line and progress bar, or its error. [dismissible]
 * lets a tap outside close it; the button always does.
 */
@Composable
fun SyncDialog(onDismiss: () -> Unit, dismissible: Boolean, syncState: StateFlow<PodcastSyncState>) {
    val state by syncState.collectAsState()
    AlertDialog(
        onDismissRequest = { if (dismissible) onDismiss() },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.ok)) } },
        title = { Text(stringResource(com.talvito.ellavan.R.string.action_sync)) },
        text = {
            Column {
                state.error?.let { Text(it) }
                state.status?.let { Text(it) }
                LinearProgressIndicator(progress = { state.progress }, modifier = Modifier)
            }
        },
        properties = DialogProperties(dismissOnClickOutside = dismissible),
    )
}

/**
 * The podcasts tab (route "podcasts"): [PodcastsScreen] with its view model built from the singleton component's
 * providers (the application context, the database, SyncUtils and the catalog repository) by HomeTabScreen's
 * builder, while the Hilt view-model component is not in the build.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun PodcastsTab(navController: androidx.navigation.NavController, scrollBehavior: androidx.compose.material3.TopAppBarScrollBehavior) {
    val context = androidx.compose.ui.platform.LocalContext.current.applicationContext
    val viewModel: app.viewmodels.PodcastsViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
        factory = viewModelFactory { initializer { app.core4.podcastsViewModel(context) } },
    )
    PodcastsScreen(navController, scrollBehavior, viewModel)
}
