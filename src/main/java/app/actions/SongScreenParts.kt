package app.actions

import android.content.Context
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.offline.Download
import androidx.navigation.NavController
import app.artist.SyncUtils
import app.cast.DownloadController
import app.cast.PlayerViewModel
import app.database.DatabaseDao
import app.database.migration.AppDatabase
import app.db.entities.AlbumDetails
import app.extensions.addToQueue
import app.extensions.playNext
import app.mapping.SongMapper
import app.paging.ArtistEntry
import app.extensions.toMediaItem
import app.ui.ArtistChoice
import app.ui.ListItem
import coil3.compose.AsyncImage
import com.obdenix.innertube.models.SongItem
import com.talvito.ellavan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// What the song sheet (SongScreens.kt, SongDetailSheet) calls and no first-commit file declares.

/** The library's row of a song, watched ([DatabaseDao.song]). */
fun DatabaseDao.songById(songId: String) = song(songId)

/** The song sheet's report dialog: [showReportDialog] with the song's and its first artist's ids and names. */
@Composable
fun SongDetailsDialog(map: Map<String, String?>, onDismiss: () -> Unit) = showReportDialog(map, onDismiss)

/** The song sheet's add-to-playlist dialog ([AddToPlaylistDialog]; [onGetSong] stores the song and gives its id). */
@Composable
fun ConfirmDialog(isVisible: Boolean, allowSyncing: Boolean, onGetSong: suspend (AlbumDetails) -> List<String>, onDismiss: () -> Unit) =
    AddToPlaylistDialog(isVisible, allowSyncing, onGetSong, onDismiss)

/** Stores the catalog's [song] in the library database where it is not there yet (a playlist row needs it); its id. */
@Suppress("UNUSED_PARAMETER")
suspend fun refreshSong(database: AppDatabase, coroutineScope: CoroutineScope, song: SongItem): List<String> =
    withContext(Dispatchers.IO) {
        database.storeSong(song)
        listOf(song.id)
    }

/** Opens the artist picked in the song sheet's artist picker. */
@Suppress("UNUSED_PARAMETER")
fun openArtist(navController: NavController, artist: ArtistChoice, song: SongItem) = navController.navigate("artist/${artist.id}")

/** The song sheet's artwork: the song's thumbnail. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SongArtwork(song: SongItem, librarySong: app.db.entities.SongItem?, database: AppDatabase, syncUtils: SyncUtils) {
    AsyncImage(song.thumbnail, null, Modifier.size(48.dp).clip(RoundedCornerShape(6.dp)), contentScale = ContentScale.Crop)
}

/**
 * The song sheet's entries for a catalog [song]: play it (its radio), play next, add to queue, like (the library's
 * row; a song the library lacks is stored liked), add to playlist, download or remove its download, view the artist
 * (the picker when it has several), view the album, share, report. [menuOption] (the menu-layout setting) shows them
 * as a grid instead of a list. The entries that leave the sheet close it ([onDismiss]).
 */
@Suppress("UNUSED_PARAMETER")
fun LazyListScope.songMenuItems(
    playerController: PlayerViewModel,
    song: SongItem,
    librarySong: app.db.entities.SongItem?,
    download: Download?,
    context: Context,
    coroutineScope: CoroutineScope,
    database: AppDatabase,
    syncUtils: SyncUtils,
    downloadController: DownloadController,
    artistRefs: List<ArtistEntry>,
    navController: NavController,
    expandableState: Any?,
    menuOption: Boolean,
    enabled: Boolean,
    onDismiss: () -> Unit,
    onClick: () -> Unit,
    onShowConfirmDialog: () -> Unit,
    onShowArtistPicker: () -> Unit,
    onShowDetails: () -> Unit,
) {
    val metadata = SongMapper.toMediaMetadata(song)
    val liked = librarySong?.song?.liked == true
    val downloaded = download?.state == Download.STATE_COMPLETED
    val entries = listOfNotNull(
        entry(R.drawable.play, R.string.play) { onDismiss(); app.ui.media.playOnline(playerController, song) },
        entry(R.drawable.playlist_play, R.string.play_next) { onDismiss(); playerController.player.playNext(listOf(metadata.toMediaItem())) },
        entry(R.drawable.queue_music, R.string.add_to_queue) { onDismiss(); playerController.player.addToQueue(listOf(metadata.toMediaItem())) },
        entry(if (liked) R.drawable.favorite else R.drawable.favorite_border, R.string.liked) {
            database.query {
                val row = getSongById(song.id)
                if (row != null) update(row.song.toggleLike()) else insert(metadata) { it.toggleLike() }
            }
        },
        entry(R.drawable.playlist_add, R.string.add_to_playlist) { onShowConfirmDialog() },
        if (downloaded) entry(R.drawable.offline, R.string.remove_download) { onDismiss(); downloadController.removeDownload(song.id) }
        else entry(R.drawable.download, R.string.download) { onDismiss(); downloadController.download(metadata) },
        if (artistRefs.isEmpty()) null else entry(R.drawable.artist, R.string.view_artist) {
            if (artistRefs.size == 1) { onDismiss(); navController.navigate("artist/${artistRefs[0].id}") } else onShowArtistPicker()
        },
        song.album?.let { album -> entry(R.drawable.album, R.string.view_album) { onDismiss(); navController.navigate("album/${album.id}") } },
        entry(R.drawable.share, R.string.share) { onDismiss(); app.ui.shareLink(context, song.shareLink) },
        entry(R.drawable.report, R.string.report) { onShowDetails() },
    )
    if (menuOption) item { app.ui.MenuGrid(entries) } else items(entries.size) { app.ui.KitMenuRow(entries[it]) }
}

private fun entry(icon: Int, label: Int, onClick: () -> Unit) = ListItem(
    icon = { Icon(painterResource(icon), contentDescription = null) },
    title = { Text(stringResource(label)) },
    onClick = onClick,
)

/**
 * The song sheet as lowered callers reach it (`SongScreens.SongDetailSheet(song, nav, onDismiss, onClick, enabled,
 * composer, changed, defaults)`: ContentLambda, DismissDialogContent): [SongDetailSheet] run with the caller's composer.
 */
object SongScreens {
    @JvmStatic
    fun SongDetailSheet(
        song: SongItem, navController: androidx.navigation.NavHostController, onDismiss: () -> Unit, onClick: (() -> Unit)?,
        enabled: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        val content: @Composable () -> Unit = { app.actions.SongDetailSheet(song, navController, onDismiss, onClick ?: {}, enabled) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }
}
