package app.prefs

import app.database.DatabaseDao
import app.db.entities.SongItem
import com.obdenix.innertube.models.Album
import com.obdenix.innertube.models.Artist
import com.obdenix.innertube.models.YTItem
import kotlinx.coroutines.flow.Flow
import com.obdenix.innertube.models.SongItem as OnlineSongItem

/** The list [ItemListViewModel] shows: the library's songs (each song with a whitelisted artist). */
fun DatabaseDao.getFlow3(): Flow<List<SongItem>> = allSongs()

/**
 * Library songs as innertube list items, the form the item rows, menus and queues take: id, title,
 * artists in order, album (the album row, else the album the song row names), length and cover.
 */
fun YoutubeListItem(songs: List<SongItem>): List<YTItem> = songs.map { item ->
    val song = item.song
    OnlineSongItem(
        id = song.id,
        title = song.title,
        artists = item.artists.map { Artist(it.name, it.id) },
        album = item.album?.let { Album(it.title, it.id) } ?: song.albumId?.let { Album(song.albumName.orEmpty(), it) },
        duration = song.duration.takeIf { it >= 0 },
        thumbnail = song.thumbnailUrl,
        explicit = song.explicit,
    )
}
