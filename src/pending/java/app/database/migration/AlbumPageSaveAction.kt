/*
 * Runs one save step chosen by mode, and casts the untyped payload to the type that step expects;
 * a payload of the wrong type throws ClassCastException. The AlbumPage step saves the album
 * entity, upserts each song's metadata and writes song-album maps in track order. When artist refs
 * are present, it also inserts the artists and then their album-artist maps. Modes 0, 2, 3 and
 * else write through the handle, while mode 1 calls MusicDatabase methods and ignores the handle.
 */
package app.database.migration

import androidx.sqlite.SQLiteConnection
import app.db.entities.AlbumArtistMap
import app.db.entities.AlbumEntity
import app.db.entities.Artist
import app.db.entities.Artist2
import app.db.entities.PlaylistEntity
import app.db.entities.SetVideoId
import app.db.entities.SongAlbumMap
import app.db.entities.SongArtistMap
import app.mapper.SongMapper
import app.pages.AlbumPage
import java.time.LocalDateTime

internal class AlbumPageSaveAction(
    private val mode: Int,
    private val database: MusicDatabase,
    private val payload: Any?,
) : (SQLiteConnection) -> Unit {
    override fun invoke(handle: SQLiteConnection) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val refs = payload as List<SongArtistMap>
                database.songArtistWriter.C(handle, refs)
            }
            1 -> {
                val album = payload as AlbumPage
                val albumId = album.album.id
                val albumTitle = album.album.title
                val artistName = album.album.artistName
                val artistId = album.album.year
                val thumb = album.album.coverUrl
                val songs = album.songs
                val trackCount = songs.size
                // Songs with no duration add zero to the album's length.
                val totalPlayTime = songs.sumOf { it.duration ?: 0 }
                // True if the album is flagged, or any of its songs is explicit; an empty song list
                // relies on the flag alone.
                val containsExplicit = album.album.hasExplicit || (songs.isNotEmpty() && songs.any { it.explicit })
                val insertedAt = LocalDateTime.now()
                database.insertAlbum(
                    AlbumEntity(
                        albumId,
                        albumTitle,
                        artistName,
                        artistId,
                        thumb,
                        null,
                        trackCount,
                        totalPlayTime,
                        containsExplicit,
                        insertedAt,
                        null,
                        null,
                        null,
                        false,
                        false,
                    )
                )
                // The songs are mapped once, and that one list feeds both the upserts and the
                // maps, so both use the same song ids.
                val mapped = songs.map { SongMapper.toMediaMetadata(it) }
                mapped.forEach { song ->
                    database.upsertSongFromMetadata(song) { it }
                }
                // Each song's index in the page becomes its position: a three-song album gets
                // positions 0, 1 and 2.
                val albumSongMaps = mapped.mapIndexed { index, song ->
                    SongAlbumMap(song.id, albumId, index)
                }
                albumSongMaps.forEach { database.updateLyrics(it) }
                // When refs is null, this block is skipped, so no artist rows or album-artist maps
                // are written.
                album.album.refs?.let { artists ->
                    database.getAlbumsByIdList(albumId).forEach { database.insertAlbumArtistMap(it) }
                    val albumArtists = artists.map {
                        // Without a known name, fall back to "LA" plus eight random capital letters
                        val resolvedName = it.name ?: database.getArtistByName(it.id)?.name
                            ?: ("LA" + List(8) { ('A'..'Z').random() }.joinToString(""))
                        Artist(resolvedName, it.id)
                    }
                    // All artists are inserted before any album-artist map is written.
                    albumArtists.forEach { database.insertArtist(it) }
                    // The maps are keyed by artist name, and the ref order gives the position, so
                    // the second ref gets 1.
                    albumArtists
                        .mapIndexed { index, artist ->
                            AlbumArtistMap(albumId, artist.name, index)
                        }
                        .forEach { database.updateAlbumArtistMap(it) }
                }
            }
            2 -> {
                val entity = payload as SetVideoId
                database.setVideoIdInserter.E(handle, entity)
            }
            3 -> {
                val entity = payload as Artist2
                database.artist2Writer.E(handle, entity)
            }
            else -> {
                // Any mode other than 0 to 3 treats the payload as a PlaylistEntity.
                val entity = payload as PlaylistEntity
                database.playlistWriter.D(handle, entity)
            }
        }
    }
}
