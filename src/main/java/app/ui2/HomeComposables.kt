package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.cast.PlayerViewModel
import app.codec.QueueItemMapper
import app.core4.LocalPlayerConnection
import app.evvevel.isSingleWithSample
import app.evvevel.matchesMediaItem
import app.evvevel.toMediaItem
import app.prefs.EvveVelViewModel
import app.ui.MediaInfo
import app.ui.MediaListItem
import com.talvito.ellavan.R
import com.talvito.ellavan.evvevel.LatestRelease
import com.talvito.ellavan.playback.queues.EllavanRadioQueue

/** The home screens' composables that the code calls as HomeComposables (its restart lambdas: ContentLayoutBinderWithTheme). */
object HomeComposables {
    /**
     * The latest releases (route `latest_releases`): the releases feed of whitelisted artists ([EvveVelViewModel.state]),
     * newest first, each as its album; the release playing now is marked.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun showEvveVel(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: EvveVelViewModel = hiltViewModel()) {
        val player = LocalPlayerConnection.current ?: return
        val releases by viewModel.state.collectAsState()
        val metadata by player.mediaMetadata.collectAsState()
        Column(Modifier.fillMaxSize()) {
            ExploreTopBar(stringResource(R.string.latest_releases), navController, scrollBehavior)
            LazyColumn(Modifier.weight(1f).nestedScroll(scrollBehavior.nestedScrollConnection)) {
                items(releases, key = { it.browseId }) { release ->
                    MediaListItem(
                        MediaInfo.of(QueueItemMapper.fromRelease(release))!!,
                        isActive = matchesMediaItem(release, metadata),
                        onClick = { openRelease(release, navController, player) },
                    )
                }
            }
        }
    }

    /** A release's tap (also the home's row's): a single with a sample plays at once (a radio from it), another opens its album. */
    internal fun openRelease(release: LatestRelease, navController: NavController, player: PlayerViewModel) {
        val sample = if (isSingleWithSample(release)) toMediaItem(release) else null
        if (sample != null) {
            player.play(EllavanRadioQueue.song(sample, player.service, "new"))
        } else {
            navController.navigate("album/${release.browseId}")
        }
    }
}
