package app.library2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.core4.LocalMenuState
import app.core4.LocalPlayerConnection
import app.extensions.toMediaItem
import app.mapping.SongMapper
import app.prefs.HomeViewModel3
import app.ui.MediaInfo
import app.ui.MediaListItem
import app.ui.openItemMenu
import app.ui2.CuratedPlaylistNavigation
import com.talvito.ellavan.R
import com.talvito.ellavan.playback.queues.ListQueue
import com.talvito.ellavan.search.EllavanCuratedPlaylist
import uistate.PlaylistError
import uistate.PlaylistLoaded

/**
 * The app's curated playlists (route `ellavan_playlists`; the code navigates to it from the home screen's
 * "Ellavan playlists" row, and holds its view model, HomeViewModel3, but not the screen): one row per playlist of the
 * catalog, a tap opens it (CuratedPlaylistNavigation, route `ellavan_playlist/{playlistId}`).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratedPlaylistsScreen(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: HomeViewModel3) {
    val playlists by viewModel.state.collectAsState()
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 96.dp)) {
        item(key = "title") { Text(stringResource(R.string.ellavan_playlists), style = MaterialTheme.typography.headlineSmall, modifier = Modifier.padding(16.dp)) }
        items(playlists.filterIsInstance<EllavanCuratedPlaylist>(), key = { it.id }) { playlist ->
            @Suppress("UNCHECKED_CAST")
            val open = CuratedPlaylistNavigation(navController, playlist, 0) as () -> Unit
            ListItem(
                headlineContent = { Text(playlist.title) },
                supportingContent = { Text(pluralStringResource(R.plurals.n_song, playlist.trackCount, playlist.trackCount)) },
                modifier = Modifier.clickable(onClick = open),
            )
        }
    }
}

/**
 * A curated playlist of the catalog (route `ellavan_playlist/{playlistId}`, view model ui.PlaylistViewModel, whose
 * list content the code holds only inside a merged lowered class of the search screen): its title and song count,
 * play and shuffle, then its songs; a tap plays the playlist from that song through the player connection, a long
 * press opens the song's menu; on an error, retry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CuratedPlaylistScreen(navController: NavHostController, scrollBehavior: TopAppBarScrollBehavior, viewModel: ui.PlaylistViewModel) {
    val player = LocalPlayerConnection.current ?: return
    val menuState = LocalMenuState.current
    val state by viewModel.uiState.collectAsState()
    val current by player.mediaMetadata.collectAsState()
    val loaded = state as? PlaylistLoaded
    if (loaded == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (state == PlaylistError) {
                Button(onClick = viewModel::retry) { Text(stringResource(R.string.retry)) }
            } else {
                CircularProgressIndicator()
            }
        }
        return
    }
    val details = loaded.details
    val songs = details.songs
    fun play(startIndex: Int, shuffled: Boolean) {
        val items = (if (shuffled) songs.shuffled() else songs).map { SongMapper.toMediaMetadata(it).toMediaItem() }
        player.playQueue(ListQueue(details.playlist.title, items, startIndex))
    }
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 96.dp)) {
        item(key = "playlist_header") {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(details.playlist.title, style = MaterialTheme.typography.headlineSmall)
                Text(pluralStringResource(R.plurals.n_song, songs.size, songs.size), style = MaterialTheme.typography.bodyMedium)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp), modifier = Modifier.padding(top = 8.dp)) {
                    Button(onClick = { play(0, false) }, enabled = songs.isNotEmpty()) { Text(stringResource(R.string.play)) }
                    OutlinedButton(onClick = { play(0, true) }, enabled = songs.isNotEmpty()) { Text(stringResource(R.string.shuffle)) }
                }
            }
        }
        itemsIndexed(songs, key = { _, song -> song.id }) { index, song ->
            val info = MediaInfo.of(song) ?: return@itemsIndexed
            val active = song.id == current?.id
            MediaListItem(
                info,
                isActive = active,
                onClick = { if (active) player.togglePlayPause() else play(index, false) },
                onMenu = { openItemMenu(menuState, navController, song) },
                index = details.rank[song.id] ?: (index + 1),
            )
        }
    }
}
