/*
 * Runs one of ten read-only queries on a SQLite connection, chosen by an integer selector, with a
 * single string argument bound as the first parameter. Each branch prepares its statement, binds
 * the argument, finds columns by name, and closes the statement in a finally block, so it is
 * released even when binding or mapping throws. Single-row branches return an entity or null when
 * no row matches. List branches return an ArrayList that is empty when nothing matches. Existence
 * branches return a Boolean.
 */
package app.database.migration

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.entities.Artist
import app.db.entities.FilterItem
import app.db.entities.GlanceElement
import app.db.entities.Lyrics
import app.db.entities.PlaylistSongMap
import app.db.entities.SetVideoId

/**
 * Every selector except 1 requires arg to be non-null; a null arg there fails at the !! before any
 * row is read. Selector values outside 0 through 8 all fall through to the playlist query.
 */
class MediaQuery(val arg: String?, val selector: Int) : Function1<Any?, Any?> {
  // The DAO is accepted for callers that pass it, but none of the queries needs it.
  constructor(arg: String?, dao: MusicDatabaseDao, selector: Int) : this(arg, selector)

  /**
   * The p1 argument must be a SQLiteConnection, or the cast in the chosen branch throws
   * ClassCastException.
   */
  override fun invoke(p1: Any?): Any? {
    when (selector) {
      0 -> {
        val connection = p1 as SQLiteConnection
        // Returns null both when no song has the id and when its lastPositionMs column is NULL, so
        // a caller cannot tell these cases apart.
        val statement = connection.prepare("SELECT lastPositionMs FROM song WHERE id = ?")
        try {
          statement.bindText(1, arg!!)
          return if (statement.step()) {
            if (statement.isNull(0)) null else statement.getLong(0)
          } else null
        } finally {
          statement.close()
        }
      }
      1 -> {
        val connection = p1 as SQLiteConnection
        val statement = connection.prepare("SELECT * FROM lyrics WHERE id = ?")
        try {
          // A null arg is bound as SQL NULL, and "id = NULL" is never true, so the lookup then
          // finds no row and returns null instead of throwing.
          if (arg == null)
            statement.bindNull(1)
          else
            statement.bindText(1, arg)
          val idIndex = getColumnIndexOrThrow(statement, "id")
          val lyricsIndex = getColumnIndexOrThrow(statement, "lyrics")
          // Only the first row is read; any further matches are ignored.
          return if (statement.step()) {
            Lyrics(
              id = statement.getText(idIndex),
              lyrics = statement.getText(lyricsIndex),
            )
          } else null
        } finally {
          statement.close()
        }
      }
      2 -> {
        val connection = p1 as SQLiteConnection
        // Reads the whitelist entry for one artist id; LIMIT 1 makes the single step() read the
        // only row.
        val statement = connection.prepare("SELECT * FROM artist_whitelist WHERE artistId = ? LIMIT 1")
        try {
          statement.bindText(1, arg!!)
          val artistIdIndex = getColumnIndexOrThrow(statement, "artistId")
          val artistNameIndex = getColumnIndexOrThrow(statement, "artistName")
          val addedAtIndex = getColumnIndexOrThrow(statement, "addedAt")
          val sourceIndex = getColumnIndexOrThrow(statement, "source")
          val lastSyncedAtIndex = getColumnIndexOrThrow(statement, "lastSyncedAt")
          val isFemaleIndex = getColumnIndexOrThrow(statement, "isFemale")
          val isChasidIndex = getColumnIndexOrThrow(statement, "isChasid")
          val isGenZIndex = getColumnIndexOrThrow(statement, "isGenZ")
          val isKidsIndex = getColumnIndexOrThrow(statement, "isKids")
          val isKidZoneIndex = getColumnIndexOrThrow(statement, "isKidZone")
          return if (statement.step()) {
            // Both addedAt and lastSyncedAt must be present; a NULL in either throws
            // IllegalStateException instead of returning null.
            FilterItem(
              artistId = statement.getText(artistIdIndex),
              artistName = statement.getText(artistNameIndex),
              addedAt = DateConverter.fromTimestamp(if (statement.isNull(addedAtIndex)) null else statement.getLong(addedAtIndex))
                ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
              source = statement.getText(sourceIndex),
              lastSyncedAt = DateConverter.fromTimestamp(if (statement.isNull(lastSyncedAtIndex)) null else statement.getLong(lastSyncedAtIndex))
                ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
              isFemale = statement.getLong(isFemaleIndex).toInt() != 0,
              isChasid = statement.getLong(isChasidIndex).toInt() != 0,
              isGenZ = statement.getLong(isGenZIndex).toInt() != 0,
              isKids = statement.getLong(isKidsIndex).toInt() != 0,
              isKidZone = statement.getLong(isKidZoneIndex).toInt() != 0,
            )
          } else null
        } finally {
          statement.close()
        }
      }
      3 -> {
        val connection = p1 as SQLiteConnection
        // EXISTS always yields exactly one row holding 0 or 1, so step() succeeds and the result
        // depends only on that value.
        val statement = connection.prepare("SELECT EXISTS(SELECT 1 FROM artist_whitelist WHERE artistId = ?)")
        try {
          statement.bindText(1, arg!!)
          return statement.step() && statement.getLong(0).toInt() != 0
        } finally {
          statement.close()
        }
      }
      4 -> {
        val connection = p1 as SQLiteConnection
        // COUNT always returns one row, even for an unknown song, so this yields true when at
        // least one mapping exists; for example, 3 rows gives 3, which is true, and 0 rows gives
        // false.
        val statement = connection.prepare("SELECT COUNT(1) FROM related_song_map WHERE songId = ? LIMIT 1")
        try {
          statement.bindText(1, arg!!)
          return statement.step() && statement.getLong(0).toInt() != 0
        } finally {
          statement.close()
        }
      }
      5 -> {
        val connection = p1 as SQLiteConnection
        val statement = connection.prepare("SELECT * FROM set_video_id WHERE videoId = ?")
        try {
          statement.bindText(1, arg!!)
          val videoIdIndex = getColumnIndexOrThrow(statement, "videoId")
          val setVideoIdIndex = getColumnIndexOrThrow(statement, "setVideoId")
          return if (statement.step()) {
            SetVideoId(
              videoId = statement.getText(videoIdIndex),
              setVideoId = if (statement.isNull(setVideoIdIndex)) null else statement.getText(setVideoIdIndex),
            )
          } else null
        } finally {
          statement.close()
        }
      }
      6 -> {
        val connection = p1 as SQLiteConnection
        // When several artists share the exact name, whitelisted ones sort first (the CASE gives
        // 0), then the lowest rowid wins; for example, an unlisted artist at rowid 2 loses to a
        // whitelisted one at rowid 9.
        val statement = connection.prepare("SELECT artist.* FROM artist LEFT JOIN artist_whitelist ON artist.id = artist_whitelist.artistId WHERE artist.name = ? ORDER BY CASE WHEN artist_whitelist.artistId IS NULL THEN 1 ELSE 0 END, artist.rowid LIMIT 1")
        try {
          statement.bindText(1, arg!!)
          val idIndex = getColumnIndexOrThrow(statement, "id")
          val nameIndex = getColumnIndexOrThrow(statement, "name")
          val thumbnailUrlIndex = getColumnIndexOrThrow(statement, "thumbnailUrl")
          val channelIdIndex = getColumnIndexOrThrow(statement, "channelId")
          val lastUpdateTimeIndex = getColumnIndexOrThrow(statement, "lastUpdateTime")
          val bookmarkedAtIndex = getColumnIndexOrThrow(statement, "bookmarkedAt")
          val isLocalIndex = getColumnIndexOrThrow(statement, "isLocal")
          val isPodcastChannelIndex = getColumnIndexOrThrow(statement, "isPodcastChannel")
          return if (statement.step()) {
            Artist(
              id = statement.getText(idIndex),
              name = statement.getText(nameIndex),
              thumbnailUrl = if (statement.isNull(thumbnailUrlIndex)) null else statement.getText(thumbnailUrlIndex),
              channelId = if (statement.isNull(channelIdIndex)) null else statement.getText(channelIdIndex),
              lastUpdateTime = DateConverter.fromTimestamp(if (statement.isNull(lastUpdateTimeIndex)) null else statement.getLong(lastUpdateTimeIndex))
                ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
              bookmarkedAt = DateConverter.fromTimestamp(if (statement.isNull(bookmarkedAtIndex)) null else statement.getLong(bookmarkedAtIndex)),
              isLocal = statement.getLong(isLocalIndex).toInt() != 0,
              isPodcastChannel = statement.getLong(isPodcastChannelIndex).toInt() != 0,
            )
          } else null
        } finally {
          statement.close()
        }
      }
      7 -> {
        val connection = p1 as SQLiteConnection
        // Matches whitelisted artists whose name contains arg anywhere. songCount counts only
        // library songs (inLibrary not NULL) that are not episodes, and artists with none are
        // dropped.
        val statement = connection.prepare("SELECT artist.*, (SELECT COUNT(1) FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE song_artist_map.artistId = artist.id AND song.inLibrary IS NOT NULL AND song.isEpisode = 0) AS songCount FROM artist INNER JOIN artist_whitelist ON artist.id = artist_whitelist.artistId WHERE artist.name LIKE '%' || ? || '%' AND songCount > 0 LIMIT ?")
        try {
          statement.bindText(1, arg!!)
          // Binding Int.MAX_VALUE as the limit leaves the result effectively uncapped.
          statement.bindLong(2, 2147483647L)
          val idIndex = getColumnIndexOrThrow(statement, "id")
          val nameIndex = getColumnIndexOrThrow(statement, "name")
          val thumbnailUrlIndex = getColumnIndexOrThrow(statement, "thumbnailUrl")
          val channelIdIndex = getColumnIndexOrThrow(statement, "channelId")
          val lastUpdateTimeIndex = getColumnIndexOrThrow(statement, "lastUpdateTime")
          val bookmarkedAtIndex = getColumnIndexOrThrow(statement, "bookmarkedAt")
          val isLocalIndex = getColumnIndexOrThrow(statement, "isLocal")
          val isPodcastChannelIndex = getColumnIndexOrThrow(statement, "isPodcastChannel")
          val songCountIndex = getColumnIndexOrThrow(statement, "songCount")
          val result = ArrayList<GlanceElement>()
          while (statement.step()) {
            // The third GlanceElement value is always null here; only the artist and its song
            // count come from the row.
            result.add(GlanceElement(
              artist = Artist(
                id = statement.getText(idIndex),
                name = statement.getText(nameIndex),
                thumbnailUrl = if (statement.isNull(thumbnailUrlIndex)) null else statement.getText(thumbnailUrlIndex),
                channelId = if (statement.isNull(channelIdIndex)) null else statement.getText(channelIdIndex),
                lastUpdateTime = DateConverter.fromTimestamp(if (statement.isNull(lastUpdateTimeIndex)) null else statement.getLong(lastUpdateTimeIndex))
                  ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                bookmarkedAt = DateConverter.fromTimestamp(if (statement.isNull(bookmarkedAtIndex)) null else statement.getLong(bookmarkedAtIndex)),
                isLocal = statement.getLong(isLocalIndex).toInt() != 0,
                isPodcastChannel = statement.getLong(isPodcastChannelIndex).toInt() != 0,
              ),
              songCount = statement.getLong(songCountIndex).toInt(),
              null,
            ))
          }
          return result
        } finally {
          statement.close()
        }
      }
      8 -> {
        val connection = p1 as SQLiteConnection
        // Plain lookup by primary key, with no whitelist preference; the mapping is the same as
        // for selector 6.
        val statement = connection.prepare("SELECT * FROM artist WHERE id = ?")
        try {
          statement.bindText(1, arg!!)
          val idIndex = getColumnIndexOrThrow(statement, "id")
          val nameIndex = getColumnIndexOrThrow(statement, "name")
          val thumbnailUrlIndex = getColumnIndexOrThrow(statement, "thumbnailUrl")
          val channelIdIndex = getColumnIndexOrThrow(statement, "channelId")
          val lastUpdateTimeIndex = getColumnIndexOrThrow(statement, "lastUpdateTime")
          val bookmarkedAtIndex = getColumnIndexOrThrow(statement, "bookmarkedAt")
          val isLocalIndex = getColumnIndexOrThrow(statement, "isLocal")
          val isPodcastChannelIndex = getColumnIndexOrThrow(statement, "isPodcastChannel")
          return if (statement.step()) {
            Artist(
              id = statement.getText(idIndex),
              name = statement.getText(nameIndex),
              thumbnailUrl = if (statement.isNull(thumbnailUrlIndex)) null else statement.getText(thumbnailUrlIndex),
              channelId = if (statement.isNull(channelIdIndex)) null else statement.getText(channelIdIndex),
              lastUpdateTime = DateConverter.fromTimestamp(if (statement.isNull(lastUpdateTimeIndex)) null else statement.getLong(lastUpdateTimeIndex))
                ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
              bookmarkedAt = DateConverter.fromTimestamp(if (statement.isNull(bookmarkedAtIndex)) null else statement.getLong(bookmarkedAtIndex)),
              isLocal = statement.getLong(isLocalIndex).toInt() != 0,
              isPodcastChannel = statement.getLong(isPodcastChannelIndex).toInt() != 0,
            )
          } else null
        } finally {
          statement.close()
        }
      }
      else -> {
        val connection = p1 as SQLiteConnection
        // Returns the playlist's entries ordered by position. The bound 0 excludes any row with a
        // negative position.
        val statement = connection.prepare("SELECT * FROM playlist_song_map WHERE playlistId = ? AND position >= ? ORDER BY position")
        try {
          statement.bindText(1, arg!!)
          statement.bindLong(2, 0L)
          val idIndex = getColumnIndexOrThrow(statement, "id")
          val playlistIdIndex = getColumnIndexOrThrow(statement, "playlistId")
          val songIdIndex = getColumnIndexOrThrow(statement, "songId")
          val positionIndex = getColumnIndexOrThrow(statement, "position")
          val setVideoIdIndex = getColumnIndexOrThrow(statement, "setVideoId")
          val result = ArrayList<PlaylistSongMap>()
          while (statement.step()) {
            result.add(PlaylistSongMap(
              id = statement.getLong(idIndex).toInt(),
              playlistId = statement.getText(playlistIdIndex),
              songId = statement.getText(songIdIndex),
              position = statement.getLong(positionIndex).toInt(),
              setVideoId = if (statement.isNull(setVideoIdIndex)) null else statement.getText(setVideoIdIndex),
            ))
          }
          // An empty list means the playlist has no entries at position 0 or above.
          return result
        } finally {
          statement.close()
        }
      }
    }
  }
}
