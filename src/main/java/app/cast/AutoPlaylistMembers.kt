package app.cast

import app.database.migration.AppDatabase
import app.db.entities.AlbumDetails
import app.paging.MediaMetadata
import com.talvito.ellavan.playback.MusicService
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first

/*
 * The service and database members that AutoPlaylistSync (Android Auto's "save to playlist") calls
 * under names the built classes do not carry.
 */

/** The item the service is playing now ([current] is null when nothing is loaded). */
class NowPlayingItem(val current: StateFlow<MediaMetadata?>)

/** The service's playing item, read as `service.nowPlaying.current.value`. */
val MusicService.nowPlaying: NowPlayingItem get() = NowPlayingItem(currentMediaMetadata)

/** The stored playlist with this id, or null when there is none. */
suspend fun AppDatabase.getPlaylistById(playlistId: String): AlbumDetails? = playlist(playlistId).first()

/** Stores the song's row (with its artists) and appends the song at the end of the playlist. */
fun AppDatabase.addSongToPlaylist(playlist: AlbumDetails, song: MediaMetadata) {
    insert(song)
    addSongsToPlaylist(playlist, listOf(song.id))
}
