package app.library

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.navigation.NavController
import app.actions.SongMenu
import app.cast.PlayerViewModel
import app.core4.LocalPlayerConnection
import app.db.entities.SongItem
import app.mapping.SongMapper
import app.ui.DialogState
import app.ui.MediaGridItem
import app.ui.MediaInfo
import app.ui.SongListItem
import app.ui.show
import com.obdenix.innertube.models.WatchEndpoint
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.YouTubeQueue
import kotlinx.coroutines.CoroutineScope

/*
 * The rows and cells of the library's song list (LibraryScreenHost, list and grid view), missing from the code and
 * written from its calls: a tap plays the song (then what the catalog queues after it) through the player
 * connection, or pauses/resumes it while it is the current one; a long press or the more button opens its menu.
 */

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LibraryListItem(item: SongItem, navController: NavController, menuState: DialogState, coroutineScope: CoroutineScope) {
    val player = LocalPlayerConnection.current ?: return
    val metadata by player.mediaMetadata.collectAsState()
    val isPlaying by player.isPlaying.collectAsState()
    val active = item.id == metadata?.id
    val openMenu = { menuState.show { SongMenu(item, navController, menuState::dismiss) } }
    SongListItem(
        song = item,
        isActive = active,
        isPlaying = active && isPlaying,
        modifier = Modifier.combinedClickable(onClick = { play(player, item, active) }, onLongClick = openMenu),
        trailingContent = {
            IconButton(onClick = openMenu) { Icon(painterResource(R.drawable.more_vert), contentDescription = null) }
        },
    )
}

@Composable
fun LibraryGridItem(item: SongItem, navController: NavController, menuState: DialogState, coroutineScope: CoroutineScope) {
    val player = LocalPlayerConnection.current ?: return
    val metadata by player.mediaMetadata.collectAsState()
    val info = MediaInfo.of(item) ?: return
    val active = item.id == metadata?.id
    MediaGridItem(
        info,
        isActive = active,
        onClick = { play(player, item, active) },
        onMenu = { menuState.show { SongMenu(item, navController, menuState::dismiss) } },
    )
}

private fun play(player: PlayerViewModel, item: SongItem, active: Boolean) {
    if (active) player.togglePlayPause()
    else player.playQueue(YouTubeQueue(WatchEndpoint(videoId = item.id), SongMapper.toMediaMetadata(item)))
}
