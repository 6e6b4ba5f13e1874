package app.ui.podcast

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.cast.PlayerViewModel
import app.core4.AppComponent
import app.core4.LocalMenuState
import app.core4.LocalPlayerConnection
import app.db.entities.TrackEntity
import app.genre.ConnectionCheck
import app.genre.MusicRepository
import app.genre.PodcastChannelPage
import app.prefs.PodcastViewModel
import app.ui.ItemThumbnail
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.openItemMenu
import app.ui.screens.UpdateAction
import app.ui2.ExploreList
import app.ui2.podcastInfo
import com.obdenix.innertube.models.EpisodeItem
import com.obdenix.innertube.models.PodcastItem
import com.obdenix.innertube.models.WatchEndpoint
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.YouTubeQueue
import dagger.hilt.internal.GeneratedComponentManager

// The podcast pages: a podcast show (routes `podcast/{podcastId}` and `online_podcast/{podcastId}`, PodcastViewModel;
// the code's own screen for the saved one, app.ui.screens.NavGraphScreens.showEpisodeScreen, and the lowered header
// PodcastPageLambda stay pending) and a podcast channel (`channel/{channelId}`).

/** Plays a podcast episode: the watch queue of its video, as the podcasts tab plays one. */
private fun playEpisode(player: PlayerViewModel, videoId: String) = player.playQueue(YouTubeQueue(WatchEndpoint(videoId = videoId)))

/**
 * A podcast show's page ([PodcastViewModel]): picture, title, author (a tap opens the channel), description, the
 * subscribe toggle (UpdateAction kind 0: the library's podcast row) and play, then the episodes (a tap plays one, a
 * long press opens its menu).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PodcastScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, viewModel: PodcastViewModel = hiltViewModel()) {
    val player = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val show by viewModel.podcastIdState.collectAsState()
    val episodes by viewModel.episodes.collectAsState()
    val subscribed by viewModel.subscribedFlow.collectAsState()
    val current = show
    ExploreList(current?.title.orEmpty(), navController, scrollBehavior) {
        if (current == null) {
            item(key = "loading") { CircularProgressIndicator(Modifier.padding(24.dp)) }
            return@ExploreList
        }
        item(key = "header") {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    ItemThumbnail(podcastInfo(current), Modifier.size(96.dp), RoundedCornerShape(8.dp))
                    Spacer(Modifier.width(16.dp))
                    Column {
                        Text(current.title, style = MaterialTheme.typography.titleLarge)
                        val author = current.author
                        if (author != null) {
                            val channelId = current.channelId ?: author.id
                            Text(
                                author.name, style = MaterialTheme.typography.bodyMedium,
                                modifier = if (channelId != null) Modifier.clickable { navController.navigate("channel/$channelId") } else Modifier,
                            )
                        }
                    }
                }
                current.description?.let { Text(it, style = MaterialTheme.typography.bodySmall, modifier = Modifier.padding(top = 8.dp)) }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 12.dp)) {
                    FilledTonalButton(onClick = { UpdateAction(viewModel, 0).invoke() }) {
                        Text(stringResource(if (subscribed == true) R.string.subscribed else R.string.subscribe))
                    }
                    if (episodes.isNotEmpty()) {
                        Button(onClick = { playEpisode(player, episodes.first().id) }) { Text(stringResource(R.string.play)) }
                    }
                }
            }
        }
        items(episodes, key = { it.id }) { episode: TrackEntity ->
            MediaListItem(MediaInfo.of(episode)!!, onClick = { playEpisode(player, episode.id) }, onMenu = { openItemMenu(menuState, navController, episode) })
        }
    }
}

/** The catalog's page of a podcast channel, loaded once for [channelId] (null while loading or where the catalog has none). */
@Composable
private fun rememberChannelPage(channelId: String): PodcastChannelPage? {
    val context = LocalContext.current.applicationContext
    val page by produceState<PodcastChannelPage?>(null, channelId) {
        val component = (context as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        val repository = component.searchEngineProvider.get() as MusicRepository
        value = runCatching { repository.loadPodcastChannel(channelId, ConnectionCheck.resolve(context)) }.getOrNull()
    }
    return page
}

/** A podcast channel's page: its name and description, its shows (a tap opens the show) and episodes (a tap plays one). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChannelScreen(navController: NavController, scrollBehavior: TopAppBarScrollBehavior, channelId: String) {
    val player = LocalPlayerConnection.current ?: return
    val page = rememberChannelPage(channelId)?.artistPage
    ExploreList(page?.artist?.title.orEmpty(), navController, scrollBehavior) {
        if (page == null) {
            item(key = "loading") { CircularProgressIndicator(Modifier.padding(24.dp)) }
            return@ExploreList
        }
        page.description?.let { item(key = "description") { Text(it, Modifier.padding(16.dp)) } }
        for (section in page.sections) {
            item(key = "title" + section.title) { Text(section.title, style = MaterialTheme.typography.titleLarge, modifier = Modifier.padding(16.dp)) }
            itemsIndexed(section.items, key = { _, item -> section.title + item.id }) { _, item ->
                when (item) {
                    is PodcastItem -> MediaListItem(podcastInfo(item), onClick = { navController.navigate("online_podcast/${item.id}") })
                    is EpisodeItem -> MediaListItem(MediaInfo.of(item)!!, onClick = { playEpisode(player, item.id) })
                    else -> MediaListItem(MediaInfo.of(item)!!)
                }
            }
        }
    }
}
