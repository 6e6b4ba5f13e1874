package app.actions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.cast.VideoQuality
import app.core4.LocalDatabase
import app.database.migration.AppDatabase
import app.db.entities.AlbumEntity
import app.db.entities.AlbumInfo
import app.db.entities.ArtistEntity
import app.db.entities.PlaylistEntity
import app.db.entities.PlaylistSongMap
import app.mapping.SongMapper
import app.status.StatusDownload
import com.obdenix.innertube.YouTube
import com.obdenix.innertube.models.AlbumItem
import com.obdenix.innertube.models.PlaylistItem
import com.obdenix.innertube.models.SongItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import java.time.LocalDateTime

// What the online menus (MediaMenus.kt) call and no first-commit file declares: database work, the import dialog,
// and names of built classes' members.

/** The song ids of an album the database holds with its songs, in album order. */
val AlbumInfo.songIds: List<String> get() = songs.map { it.id }

/** Likes the album (its bookmark), or takes the like back. */
fun AppDatabase.toggleLike(album: AlbumInfo) = query { update(album.album.toggleLike()) }

/**
 * Stores the catalog's album [albumItem] with its artists and songs (as the album page saves it), keeping what the
 * library holds of it (the album row's like and library marks, the songs' rows), so that the album menu's entries
 * (like, add to playlist, view artist) act on it. A failed request leaves the database as it is.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun AppDatabase.updateAlbum(albumItem: AlbumItem, context: Context, settings: DataStore<Preferences>) {
    val page = YouTube.album(albumItem.browseId).getOrNull() ?: return
    withContext(Dispatchers.IO) {
        val stored = album(page.album.browseId).first()?.album
        val album = page.album
        val entity = (stored ?: AlbumEntity(id = album.browseId, title = album.title, songCount = 0, duration = 0)).copy(
            playlistId = album.playlistId, title = album.title, year = album.year, thumbnailUrl = album.thumbnail,
            songCount = page.songs.size, duration = page.songs.sumOf { it.duration ?: 0 },
        )
        val artists = album.artists.orEmpty().mapNotNull { artist -> artist.id?.let { ArtistEntity(it, artist.name) } }
        val songs = page.songs.map { song ->
            getSongById(song.id) ?: app.db.entities.SongItem(
                SongMapper.toEntity(SongMapper.toMediaMetadata(song)),
                song.artists.mapNotNull { artist -> artist.id?.let { ArtistEntity(it, artist.name) } },
            )
        }
        saveAlbum(AlbumInfo(entity, artists, songs))
    }
}

/** Stores the catalog's [song] in the library database where it is not there yet (a playlist row needs it). */
fun AppDatabase.storeSong(song: SongItem) {
    if (getSongById(song.id) == null) insert(SongMapper.toMediaMetadata(song))
}

/**
 * Saves the catalog's playlist in the library (bookmarked, so that it shows among the library's playlists) with
 * [songs] in order; a playlist the library already holds stays as it is.
 */
suspend fun AppDatabase.savePlaylist(playlist: PlaylistItem, songs: List<SongItem>) = withContext(Dispatchers.IO) {
    if (playlistByBrowseId(playlist.id).first() != null) return@withContext
    val entity = PlaylistEntity(
        name = playlist.title, browseId = playlist.id, isEditable = playlist.isEditable,
        bookmarkedAt = LocalDateTime.now(), remoteSongCount = songs.size, thumbnailUrl = playlist.thumbnail,
    )
    insert(entity)
    songs.forEachIndexed { i, song ->
        storeSong(song)
        insert(PlaylistSongMap(playlistId = entity.id, songId = song.id, position = i, setVideoId = song.setVideoId))
    }
}

/**
 * Imports a catalog playlist's songs ([onGetSongs]) as a new library playlist named after [title] (the create-playlist
 * dialog, [showSongPickerDialog]); the songs the library lacks are stored first.
 */
@Composable
fun ImportPlaylistDialog(isVisible: Boolean, onGetSongs: suspend () -> List<SongItem>, title: String, onDismiss: () -> Unit) {
    val database = LocalDatabase.current
    showSongPickerDialog(isVisible, {
        withContext(Dispatchers.IO) {
            onGetSongs().map { song ->
                database.storeSong(song); database.getSongById(song.id)!!
            }
        }
    }, title, onDismiss)
}

/** A saved status's thumbnail: its media. */
val StatusDownload.thumbnail: String get() = mediaUri

/** A video quality's resolution, as the quality picker describes it ("720p"). */
val VideoQuality.resolution: String get() = "${height}p"

/** A video quality's stream kind, as the quality picker describes it. */
val VideoQuality.format: String get() = if (progressive) "progressive" else "adaptive"

/**
 * The online menus as lowered callers reach them (`MediaMenus.showAlbumMenu(album, nav, onDismiss, composer, changed)`,
 * DismissibleAlbumContent): the composable menu run with the caller's composer.
 */
object MediaMenus {
    @JvmStatic
    fun showAlbumMenu(albumItem: AlbumItem, navController: androidx.navigation.NavController, onDismiss: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val content: @Composable () -> Unit = { app.actions.showAlbumMenu(albumItem, navController, onDismiss) }
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, 0)
    }
}
