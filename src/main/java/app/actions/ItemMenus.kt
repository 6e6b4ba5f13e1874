package app.actions

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.cast.SongInfo
import kotlinx.coroutines.CoroutineScope
import app.core4.LocalDatabase
import app.core4.LocalPlayerConnection
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.ArtistEntity
import app.db.entities.GlanceElement
import app.db.entities.PodcastEntity
import app.ui.ItemMenu
import app.ui.ListItem
import app.ui.MediaInfo
import com.talvito.ellavan.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/** The menu [createMenuContent] shows for a catalog song: the song sheet ([SongDetailSheet]). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ItemMenu(item: SongInfo, navController: NavController, coroutineScope: CoroutineScope, onDismiss: (() -> Unit)?, canEdit: Boolean) =
    SongDetailSheet(item, navController as NavHostController, onDismiss ?: {})

/**
 * The menu the menu sheet shows for [item] (openItemMenu, MenuSheetsKt.menuSheet): a catalog song's sheet
 * (SongScreens) and a catalog album's, artist's or playlist's menu (MediaMenus); the item's own menu from
 * MenuDialogs where the main screen provides what it needs (an album's, artist's or playlist's menu needs
 * the player connection; a podcast's only the navigator), else the plain [ItemMenu]. Songs, albums and
 * playlists get two more entries there: add to playlist (AddToPlaylistDialog) and create a playlist from
 * them (showSongPickerDialog). An entry's dialog closes the menu when it closes.
 */
@Composable
fun ItemMenuFor(item: Any?, info: MediaInfo, navigator: Any?, onDismiss: () -> Unit) {
    val nav = navigator as? NavController
    val player = LocalPlayerConnection.current
    when {
        item is com.obdenix.innertube.models.SongItem && nav is NavHostController -> SongDetailSheet(item, nav, onDismiss)
        item is com.obdenix.innertube.models.AlbumItem && nav != null -> showAlbumMenu(item, nav, onDismiss)
        item is com.obdenix.innertube.models.ArtistItem -> showArtistMenu(item, onDismiss)
        item is com.obdenix.innertube.models.PlaylistItem -> showPlaylistMenu(item, coroutineScope = rememberCoroutineScope(), onDismiss = onDismiss)
        item is PodcastEntity && nav != null -> showPodcastMenu(item, nav, onDismiss)
        item is models.PodcastItem && nav != null -> showPodcastSearchMenu(item, nav, onDismiss)
        player != null && item is Album && nav != null -> showAlbumMenu(item, nav, onDismiss)
        player != null && (item is ArtistEntity || item is GlanceElement) ->
            showArtistMenu(if (item is GlanceElement) item.artist else item as ArtistEntity, rememberCoroutineScope(), onDismiss)
        player != null && item is AlbumDetails -> showPlaylistMenu(item, rememberCoroutineScope(), onDismiss)
        else -> ItemMenuWithDialogs(info, navigator, item is app.db.entities.LibraryEntry || item is app.db.entities.SongEntity ||
            item is app.db.entities.AlbumEntity || item is app.db.entities.PlaylistEntity, onDismiss)
    }
}

/** [ItemMenu] with the caller's entries ([more]), the playlist entries of a library song, album or playlist ([libraryRow]) and the dialogs they open. */
@Composable
internal fun ItemMenuWithDialogs(info: MediaInfo, navigator: Any?, libraryRow: Boolean, onDismiss: () -> Unit, more: List<ListItem> = emptyList()) {
    val showAddToPlaylist = remember { mutableStateOf(false) }
    val showCreatePlaylist = remember { mutableStateOf(false) }
    val kinds = setOf(MediaInfo.Kind.SONG, MediaInfo.Kind.ALBUM, MediaInfo.Kind.PLAYLIST)
    val extra = if (!libraryRow || info.kind !in kinds) emptyList() else listOf(
        ListItem(
            icon = { Icon(painterResource(R.drawable.playlist_add), contentDescription = null) },
            title = { Text(stringResource(R.string.add_to_playlist)) },
            onClick = { showAddToPlaylist.value = true },
        ),
        ListItem(
            icon = { Icon(painterResource(R.drawable.queue_music), contentDescription = null) },
            title = { Text(stringResource(R.string.create_playlist)) },
            onClick = { showCreatePlaylist.value = true },
        ),
    )
    ItemMenu(info, navigator, more + extra, onDismiss)

    if (showAddToPlaylist.value) {
        val database = LocalDatabase.current
        AddToPlaylistDialog(
            true, false,
            { songIdsOf(database, info) },
            { showAddToPlaylist.value = false; onDismiss() },
        )
    }
    if (showCreatePlaylist.value) {
        val database = LocalDatabase.current
        showSongPickerDialog(
            true,
            { withContext(Dispatchers.IO) { songIdsOf(database, info).mapNotNull { database.getSongById(it) } } },
            if (info.kind == MediaInfo.Kind.SONG) "" else info.title,
            { showCreatePlaylist.value = false; onDismiss() },
        )
    }
}

/** The song ids a playlist entry acts on: the song itself, or the album's or playlist's songs in order. */
private suspend fun songIdsOf(database: app.database.migration.AppDatabase, info: MediaInfo): List<String> =
    withContext(Dispatchers.IO) {
        when (info.kind) {
            MediaInfo.Kind.SONG -> listOf(info.id)
            MediaInfo.Kind.ALBUM -> database.albumSongs(info.id).first().map { it.id }
            MediaInfo.Kind.PLAYLIST -> playlistSongIds(database, info.id)
            else -> emptyList()
        }
    }

private suspend fun playlistSongIds(database: app.database.migration.AppDatabase, playlistId: String): List<String> =
    withContext(Dispatchers.IO) { database.playlistSongMaps(playlistId, 0).sortedBy { it.position }.map { it.songId } }
