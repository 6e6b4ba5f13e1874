package app.actions

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.core4.LocalDatabase
import app.core4.LocalDownloadUtil
import app.core4.LocalPlayerConnection
import app.db.entities.SongItem
import app.extensions.addToQueue
import app.extensions.playNext
import app.mapping.SongMapper
import app.ui.ListItem
import app.ui.MediaInfo
import com.talvito.ellavan.R

/**
 * The menu of one library song (the cached-songs screen's rows and the song lists): play next, add to queue, like,
 * download or remove its download, then ItemMenuFor's entries for a song (view album and artists, add to playlist,
 * create a playlist, share), and the caller's [extra] entries (a playlist's "remove from playlist"). Each entry closes
 * the menu ([onDismiss]).
 */
@Composable
fun SongMenu(originalSong: SongItem, navController: NavController, onDismiss: () -> Unit, extra: List<ListItem> = emptyList()) {
    val info = MediaInfo.of(originalSong) ?: return
    val database = LocalDatabase.current
    val downloads = LocalDownloadUtil.current
    val player = LocalPlayerConnection.current
    val song by database.song(originalSong.id).collectAsState(originalSong)
    val download by downloads.downloadState(originalSong.id).collectAsState(null)
    val current = song ?: originalSong
    val queue = listOfNotNull(player?.let { entry(R.drawable.playlist_play, R.string.play_next) { onDismiss(); it.player.playNext(listOf(SongMapper.toMediaItem(current))) } }) +
        listOfNotNull(player?.let { entry(R.drawable.queue_music, R.string.add_to_queue) { onDismiss(); it.player.addToQueue(listOf(SongMapper.toMediaItem(current))) } })
    val like = entry(if (current.song.liked) R.drawable.favorite else R.drawable.favorite_border, R.string.liked) {
        onDismiss()
        database.query { update(current.song.toggleLike()) }
    }
    val downloaded = download?.state == androidx.media3.exoplayer.offline.Download.STATE_COMPLETED || current.song.isDownloaded
    // The code's one-song download actions (StringActionRunnable: kind 0 downloads, 1 removes the download).
    val downloadEntry = if (downloaded) entry(R.drawable.offline, R.string.remove_download) { onDismiss(); StringActionRunnable(downloads, current, 1).invoke() }
    else entry(R.drawable.download, R.string.download) { onDismiss(); StringActionRunnable(downloads, current, 0).invoke() }
    ItemMenuWithDialogs(info, navController, true, onDismiss, queue + like + downloadEntry + extra)
}

/**
 * The menu of the songs selected in a list ([songSelection]): play next, add to queue, like all (or unlike all when
 * all are liked), add to playlist. [clearAction] leaves the selection once an entry has acted.
 */
@Composable
fun SelectionSongMenu(songSelection: List<SongItem>, onDismiss: () -> Unit, clearAction: () -> Unit) {
    val database = LocalDatabase.current
    val player = LocalPlayerConnection.current
    val showAddToPlaylist = remember { mutableStateOf(false) }
    val items = songSelection.map { SongMapper.toMediaItem(it) }
    val allLiked = songSelection.isNotEmpty() && songSelection.all { it.song.liked }
    val done = { onDismiss(); clearAction() }
    val entries = listOfNotNull(
        player?.let { entry(R.drawable.playlist_play, R.string.play_next) { done(); it.player.playNext(items) } },
        player?.let { entry(R.drawable.queue_music, R.string.add_to_queue) { done(); it.player.addToQueue(items) } },
        entry(if (allLiked) R.drawable.favorite else R.drawable.favorite_border, if (allLiked) R.string.dislike_all else R.string.like_all) {
            done()
            database.query { songSelection.filter { it.song.liked == allLiked }.forEach { update(it.song.toggleLike()) } }
        },
        entry(R.drawable.playlist_add, R.string.add_to_playlist) { showAddToPlaylist.value = true },
    )
    Column(Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
        Text(
            pluralStringResource(R.plurals.n_song, songSelection.size, songSelection.size),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        )
        app.ui.KitMenuList(entries, Modifier)
    }
    AddToPlaylistDialog(showAddToPlaylist.value, false, { songSelection.map { it.id } }) { showAddToPlaylist.value = false; done() }
}

private fun entry(icon: Int, label: Int, onClick: () -> Unit) = ListItem(
    icon = { Icon(painterResource(icon), contentDescription = null) },
    title = { Text(stringResource(label)) },
    onClick = onClick,
)
