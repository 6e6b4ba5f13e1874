/*
 * Bundles three operations chosen by op: appending song ids to a playlist, saving a media item
 * together with its artists, and running caller-supplied SQL that collects the first column of
 * each row as text. What owner, input and items hold depends on op, and they are recovered by
 * unchecked casts, so a mismatched pairing fails with ClassCastException.
 */
package app.database.migration

import androidx.sqlite.SQLiteConnection
import app.db.entities.AlbumDetails
import app.db.entities.Artist
import app.db.entities.PlaylistSongMap
import app.db.entities.SongArtistMap
import app.db.entities.SongEntity
import app.paging.MediaMetadata
import app.tracking.EventUploader

class PlaylistBatch(val op: Int, val owner: Any, val input: Any?, val items: Any?) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (op) {
      0 -> {
        val dao = owner as MusicDatabaseDao
        val playlist = input as AlbumDetails
        val names = items as List<String>
        val entity = playlist.playlist
        when {
          // One id reports that song id; several report the playlist's remote id, or its local id
          // when there is none; an empty list reports nothing.
          names.size == 1 -> EventUploader.track("add_playlist", names.first())
          names.size > 1 -> EventUploader.track("add_playlist", entity.remoteId ?: entity.id)
        }
        // New entries continue after the existing songs: with songCount 5 and three ids, they get
        // positions 5, 6 and 7.
        var nextPosition = playlist.songCount
        for (songId in names) {
          val i = nextPosition
          val playlistId = entity.id
          nextPosition = i + 1
          dao.insertSongArtistLink(PlaylistSongMap(playlistId = playlistId, songId = songId, position = i))
        }
        return Unit
      }
      1 -> {
        val dao = owner as MusicDatabaseDao
        val metadata = input as MediaMetadata
        val toSong = items as Function1<Any?, SongEntity>
        // The song entity built from the metadata goes through the caller's transform before it is
        // inserted.
        dao.insertSong(toSong.invoke(metadata.toSongEntity()))
        metadata.artists.forEachIndexed { index, entry ->
          // Artists without a known id get a generated local id: "LA" plus 8 random capital letters.
          val artistId = entry.id ?: dao.getArtistByName(entry.name)?.id ?: (
            "LA" + (0 until 8).map { ('A'..'Z').random() }.joinToString("")
          )
          // channelId keeps the metadata id, so artists resolved by name or given a generated id
          // get a null channelId.
          dao.insertArtist(Artist(
            id = artistId,
            name = entry.name,
            channelId = entry.id,
          ))
          // position records each artist's order in the metadata list, starting at 0.
          dao.insertPlaylistSongLink(SongArtistMap(
            songId = metadata.songId,
            artistId = artistId,
            position = index,
          ))
        }
        return Unit
      }
      else -> {
        val dao = owner as String
        val songId = input as String
        val artistIds = items as List<String>
        // Here owner is the SQL text. Parameter 1 takes the song id and parameters 2 onward take
        // the artist ids in order, so the SQL needs 1 + artistIds.size placeholders; two artist
        // ids bind parameters 2 and 3.
        val statement = (p1 as SQLiteConnection).prepare(dao)
        try {
          statement.bindText(1, songId)
          for ((index, value) in artistIds.withIndex()) {
            statement.bindText(2 + index, value)
          }
          val result = ArrayList<String>()
          while (statement.step()) {
            result.add(statement.getText(0))
          }
          return result
        } finally {
          statement.close()
        }
      }
    }
  }
}
