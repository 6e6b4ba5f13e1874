/*
 * Chooses one of thirty read queries by an integer index and turns the rows into lists of Album,
 * SongItem, AlbumDetails or PlayEventWithSong objects. Each branch prepares its SQL on the
 * connection passed in and looks up column positions by name. It then steps through every row once
 * to seed maps keyed by row id, rewinds the statement, lets relationDao fill those maps with
 * related rows, and steps again to build one object per row. The maps belong to a single call and
 * are shared only by the two passes and the loaders. A finally block closes the statement even
 * when a loader or a null check throws.
 */
package app.database.migration

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.AlbumEntity
import app.db.entities.ArtistEntity
import app.db.entities.Artist2
import app.db.entities.Event
import app.db.entities.PlayEventWithSong
import app.db.entities.PlaylistEntity
import app.db.entities.SongEntity
import app.db.entities.SongItem
import java.time.LocalDateTime

/**
 * Runs one of the library queries, picked by [queryIndex], on the connection passed to [invoke].
 * Each query first collects the row keys, lets [relationDao] load the related rows, then maps the result.
 */
class LibraryQueryDispatcher(val relationDao: MusicDatabaseDao, val queryIndex: Int) : Function1<Any?, Any?> {
  /**
   * Returns the list built by whichever branch queryIndex selects, typed as Any?, so a caller must
   * cast it to that branch's list type. Branches 0, 5, 6, 10, 12 to 16, 18, 23 and 26 give
   * ArrayList<Album>, 1 gives ArrayList<PlayEventWithSong>, and 2, 9, 27 and 28 give
   * ArrayList<AlbumDetails>. All others give ArrayList<SongItem>. Any index outside 0 to 28, such
   * as -1 or 29, falls to the else branch and runs the liked-songs query. The argument must be an
   * SQLiteConnection; a null or another type makes the branch's cast throw before any SQL is
   * prepared.
   */
  override operator fun invoke(p1: Any?): Any? = when (queryIndex) {
    // Branch 0 lists albums that have at least one song with a non-null inLibrary and at least one
    // artist in artist_whitelist. They are ordered by the summed totalPlayTime of their songs,
    // lowest first, and each comes with its loaded artist list.
    0 -> {
      // The cast is the first statement of the branch, so a wrong argument fails before prepare is
      // called and there is no statement to close.
      val _connection = p1 as SQLiteConnection
      // The inner JOIN yields one row per album and song, and GROUP BY album.id folds these back
      // to one row per album, so album.* reads as a plain album row. SUM covers every joined song,
      // not only library ones, because the JOIN has no inLibrary condition. Example: album A has
      // songs with totalPlayTime 120 (in library) and 30 (not), and album B has one library song
      // with 90. The sums are 150 and 90, so B comes before A. Albums with equal sums return in an
      // order SQLite does not fix.
      val _sql: String = """
        SELECT album.*
        FROM album
                 JOIN song
                      ON song.albumId = album.id
        WHERE EXISTS(SELECT * FROM song WHERE song.albumId = album.id AND song.inLibrary IS NOT NULL)
          AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist))
        GROUP BY album.id
        ORDER BY SUM(song.totalPlayTime)
    """
      // The statement is owned by this branch alone and is closed in the finally block below.
      // Nothing else keeps it, so each call to invoke prepares the SQL again. If prepare itself
      // throws, the try block is never entered and nothing is left open.
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the first step.
        // getColumnIndexOrThrow throws when a name is missing from the result, so a renamed or
        // dropped column fails here rather than part way through the rows. The same indexes serve
        // both passes, because reset does not change the columns of the result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
        // Maps each album id to the list the artist loader will fill. Every id seen in the first
        // pass gets an empty list up front. That lets the second pass use getValue without a null
        // check, and an album with no loaded artists still ends up with an empty list rather than
        // a missing entry.
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        // First pass: only the id column is read, so the loader knows which albums to cover before
        // any Album is built. With zero rows the loop ends at once, the loader receives an empty
        // map, and the branch returns an empty list.
        while (_stmt.step()) {
          val _key: String
          _key = _stmt.getText(_columnIndexOfId)
          // GROUP BY album.id makes each id appear once, so this test never skips here. It only
          // keeps a repeated id from allocating a second empty list.
          if (!_collectionArtists.containsKey(_key)) {
            _collectionArtists.put(_key, arrayListOf<ArtistEntity>())
          }
        }
        // reset rewinds the statement, so the next loop re-runs the same query from its first row.
        // The second pass must see exactly the ids the first pass stored. A row that appeared only
        // in the second run would make getValue throw NoSuchElementException.
        _stmt.reset()
        // Runs between the two passes: after every key is known and before any Album is built. The
        // loader gets the same map instance that getValue reads later, so whatever it puts in the
        // lists is what the albums carry. Its return is ignored, so it has to change the map in
        // place.
        relationDao.loadArtistsForAlbums(_connection, _collectionArtists)
        val _result: ArrayList<Album> = arrayListOf<Album>()
        // Second pass: builds one Album per row in query order and appends it, so the returned
        // list keeps the ORDER BY order of the SQL.
        while (_stmt.step()) {
          val _item: Album
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlaylistId: String?
          if (_stmt.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId = null
          } else {
            _tmpPlaylistId = _stmt.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpYear: Int?
          if (_stmt.isNull(_columnIndexOfYear)) {
            _tmpYear = null
          } else {
            // year is read as a 64-bit value and narrowed with toInt, which keeps only the low 32
            // bits. A stored 2024 stays 2024, while a stored 3000000000 would come out as
            // -1294967296.
            _tmpYear = _stmt.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor: Int?
          if (_stmt.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor = null
          } else {
            // themeColor goes through the same narrowing. A stored 4294967295 becomes -1 after
            // toInt: the same 32 bits, read as a signed Int.
            _tmpThemeColor = _stmt.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount: Int
          // songCount and duration are read straight from the album row with no isNull test.
          // songCount here is the stored album column, not a count computed by this query.
          _tmpSongCount = _stmt.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration: Int
          _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit: Boolean
          // The flag is stored as an integer and mapped by comparing with zero: 0 gives false and
          // 1 gives true. Any other value whose low 32 bits are not all zero also gives true.
          // Because of the narrowing, a stored 4294967296 becomes 0 and reads as false.
          _tmpExplicit = _stmt.getLong(_columnIndexOfExplicit).toInt() != 0
          // Date columns are read in two steps. First the value goes into a nullable Long, which
          // keeps NULL apart from a real number. Then that Long is passed to
          // DateConverter.toLocalDateTime, and the converter's result is what the entity field
          // receives.
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime: LocalDateTime?
          _tmpLastUpdateTime = DateConverter.toLocalDateTime(_tmp)
          // lastUpdateTime is a required AlbumEntity field, so a null converter result stops the
          // whole branch with IllegalStateException from error(). Albums already mapped are
          // discarded because _result is never returned, and the finally block still closes the
          // statement.
          if (_tmpLastUpdateTime == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt: LocalDateTime?
          _tmpBookmarkedAt = DateConverter.toLocalDateTime(_tmp_1)
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfLikedDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate: LocalDateTime?
          _tmpLikedDate = DateConverter.toLocalDateTime(_tmp_2)
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfInLibrary)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary: LocalDateTime?
          _tmpInLibrary = DateConverter.toLocalDateTime(_tmp_3)
          val _tmpIsLocal: Boolean
          _tmpIsLocal = _stmt.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded: Boolean
          _tmpIsUploaded = _stmt.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity: AlbumEntity
          // The arguments go in by position, so their order must match the AlbumEntity
          // constructor. Several neighbours share a type: bookmarkedAt, likedDate and inLibrary
          // are all LocalDateTime?, and isLocal and isUploaded are both Boolean. Swapping two of
          // them still compiles but stores each value in the other field.
          _tmpEntity =
              AlbumEntity(_tmpId,_tmpPlaylistId,_tmpTitle,_tmpYear,_tmpThumbnailUrl,_tmpThemeColor,_tmpSongCount,_tmpDuration,_tmpExplicit,_tmpLastUpdateTime,_tmpBookmarkedAt,_tmpLikedDate,_tmpInLibrary,_tmpIsLocal,_tmpIsUploaded)
          val _tmpArtists: List<ArtistEntity>
          // The id is read again from the row rather than taken from _tmpId. Both reads come from
          // the same column of the same row, so the key matches the one stored in the first pass.
          // getValue throws only if the two passes disagree.
          _tmpArtists = _collectionArtists.getValue(_stmt.getText(_columnIndexOfId))
          // The third and fourth Album arguments are always null in this branch; only the entity
          // and its artist list are filled.
          _item = Album(_tmpEntity,_tmpArtists,null,null)
          _result.add(_item)
        }
        // The list is the value of the try block, and so of this when branch and of invoke, once
        // finally has closed the statement.
        _result
      } finally {
        // Runs on every exit from the try block, including an exception from a step, from the
        // artist loader or from the error() call above, so this branch never leaves its statement
        // open.
        _stmt.close()
      }
    }
    // Branch 1 returns every row of the event table, highest rowid first, each paired with the
    // SongItem its songId points to.
    1 -> {
      val _connection_1 = p1 as SQLiteConnection
      // There is no WHERE clause and no LIMIT, so the list grows with the table. ORDER BY rowId
      // DESC puts the most recently inserted row first whenever rowids rise with each insert.
      val _sql_1: String = "SELECT * FROM event ORDER BY rowId DESC"
      val _stmt_1: SQLiteStatement = _connection_1.prepare(_sql_1)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_1, "id")
        val _columnIndexOfSongId: Int = getColumnIndexOrThrow(_stmt_1, "songId")
        val _columnIndexOfTimestamp: Int = getColumnIndexOrThrow(_stmt_1, "timestamp")
        val _columnIndexOfPlayTime: Int = getColumnIndexOrThrow(_stmt_1, "playTime")
        // Keyed by songId, not by event id, so several events for one song share one entry.
        // Example: events with rowids 1, 2 and 3 and songIds a, b and a give the keys a and b. The
        // loader is asked for two songs, while the result still holds three events, ordered 3, 2,
        // 1.
        val _collectionSong: ArrayMap<String, SongItem?> = ArrayMap<String, SongItem?>()
        while (_stmt_1.step()) {
          val _key_1: String
          _key_1 = _stmt_1.getText(_columnIndexOfSongId)
          // Putting null again for a repeated songId leaves the entry unchanged, so no containsKey
          // test is needed, unlike the list maps.
          _collectionSong.put(_key_1, null)
        }
        _stmt_1.reset()
        // The loader has to replace each null with the matching SongItem. Any key it leaves null
        // makes the mapping loop throw at the first event that refers to it.
        relationDao.loadSongsById(_connection_1, _collectionSong)
        val _result_1: ArrayList<PlayEventWithSong> = arrayListOf<PlayEventWithSong>()
        while (_stmt_1.step()) {
          val _item_1: PlayEventWithSong
          val _tmpEntity_1: Event
          val _tmpId_1: Long
          // Event ids stay Long with no narrowing, unlike the Int fields read elsewhere in this
          // class.
          _tmpId_1 = _stmt_1.getLong(_columnIndexOfId)
          val _tmpSongId: String
          _tmpSongId = _stmt_1.getText(_columnIndexOfSongId)
          val _tmp_4: Long?
          if (_stmt_1.isNull(_columnIndexOfTimestamp)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt_1.getLong(_columnIndexOfTimestamp)
          }
          val _tmpTimestamp: LocalDateTime?
          _tmpTimestamp = DateConverter.toLocalDateTime(_tmp_4)
          // timestamp is required. A NULL column or a null converter result ends the branch with
          // IllegalStateException before this event is built.
          if (_tmpTimestamp == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmpPlayTime: Long
          _tmpPlayTime = _stmt_1.getLong(_columnIndexOfPlayTime)
          // Event takes id, songId, timestamp and playTime in this positional order. id and
          // playTime are both Long, so swapping them would still compile.
          _tmpEntity_1 = Event(_tmpId_1,_tmpSongId,_tmpTimestamp,_tmpPlayTime)
          val _tmpSong: SongItem?
          val _tmpKey: String
          // The song key is read a second time from the same row. It equals _tmpSongId, so it
          // finds the entry created in the first pass.
          _tmpKey = _stmt_1.getText(_columnIndexOfSongId)
          _tmpSong = _collectionSong.get(_tmpKey)
          // ArrayMap.get returns null both for a missing key and for an entry the loader left
          // null, and either case ends the whole call here. Example: if the loader adds nothing
          // for one songId, the first event naming it throws. The caller then gets no events at
          // all, not just a shorter list.
          if (_tmpSong == null) {
            error("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.")
          }
          // The check above ends with error(), which never returns, so _tmpSong is smart-cast to a
          // non-null SongItem when the pair is built.
          _item_1 = PlayEventWithSong(_tmpEntity_1,_tmpSong)
          _result_1.add(_item_1)
        }
        // The list holds one element per event row, in the descending rowid order of the SQL.
        _result_1
      } finally {
        _stmt_1.close()
      }
    }
    // Branch 2 lists playlists whose bookmarkedAt is set, ordered by lastUpdateTime. Each comes
    // with its number of mapped songs and the song list loaded for its thumbnails.
    2 -> {
      val _connection_2 = p1 as SQLiteConnection
      // The correlated subquery counts the playlist_song_map rows whose playlistId equals the
      // playlist's id and exposes the count as songCount. COUNT(*) yields 0 rather than NULL for a
      // playlist with no rows, which is why songCount is read below without an isNull test.
      // Example: a playlist with four map rows gets 4, and one with none gets 0. In SQLite's
      // ascending order a NULL lastUpdateTime sorts before any value, so such playlists come
      // first.
      val _sql_2: String = "SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE bookmarkedAt IS NOT NULL ORDER BY lastUpdateTime"
      val _stmt_2: SQLiteStatement = _connection_2.prepare(_sql_2)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_2, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt_2, "name")
        val _columnIndexOfBrowseId: Int = getColumnIndexOrThrow(_stmt_2, "browseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt_2, "createdAt")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_2, "lastUpdateTime")
        val _columnIndexOfIsEditable: Int = getColumnIndexOrThrow(_stmt_2, "isEditable")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_2, "bookmarkedAt")
        val _columnIndexOfRemoteSongCount: Int = getColumnIndexOrThrow(_stmt_2, "remoteSongCount")
        val _columnIndexOfPlayEndpointParams: Int = getColumnIndexOrThrow(_stmt_2, "playEndpointParams")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_2, "thumbnailUrl")
        val _columnIndexOfShuffleEndpointParams: Int = getColumnIndexOrThrow(_stmt_2, "shuffleEndpointParams")
        val _columnIndexOfRadioEndpointParams: Int = getColumnIndexOrThrow(_stmt_2, "radioEndpointParams")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_2, "isLocal")
        // songCount is found by the alias given to the subquery. Renaming the alias in the SQL
        // without renaming it here makes getColumnIndexOrThrow throw before any row is read.
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_2, "songCount")
        // Maps each playlist id to the SongEntity list that loadPlaylistThumbnails fills. The
        // query has no join, so each playlist row contributes one id, and the containsKey test
        // below keeps one list per id.
        val _collectionThumbnails: ArrayMap<String, ArrayList<SongEntity>> = ArrayMap<String, ArrayList<SongEntity>>()
        while (_stmt_2.step()) {
          val _key_2: String
          _key_2 = _stmt_2.getText(_columnIndexOfId)
          if (!_collectionThumbnails.containsKey(_key_2)) {
            _collectionThumbnails.put(_key_2, arrayListOf<SongEntity>())
          }
        }
        _stmt_2.reset()
        // Thumbnails for all selected playlists are requested in one call, after the first pass
        // has gathered their ids and before any AlbumDetails is built.
        relationDao.loadPlaylistThumbnails(_connection_2, _collectionThumbnails)
        val _result_2: ArrayList<AlbumDetails> = arrayListOf<AlbumDetails>()
        while (_stmt_2.step()) {
          val _item_2: AlbumDetails
          val _tmpEntity_2: PlaylistEntity
          val _tmpId_2: String
          _tmpId_2 = _stmt_2.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt_2.getText(_columnIndexOfName)
          val _tmpBrowseId: String?
          if (_stmt_2.isNull(_columnIndexOfBrowseId)) {
            _tmpBrowseId = null
          } else {
            _tmpBrowseId = _stmt_2.getText(_columnIndexOfBrowseId)
          }
          val _tmp_5: Long?
          if (_stmt_2.isNull(_columnIndexOfCreatedAt)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt_2.getLong(_columnIndexOfCreatedAt)
          }
          // Unlike the album branches, the playlist dates are nullable. createdAt and
          // lastUpdateTime reach PlaylistEntity even when the converter returns null, and there is
          // no error() check.
          val _tmpCreatedAt: LocalDateTime?
          _tmpCreatedAt = DateConverter.toLocalDateTime(_tmp_5)
          val _tmp_6: Long?
          if (_stmt_2.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt_2.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_1: LocalDateTime?
          _tmpLastUpdateTime_1 = DateConverter.toLocalDateTime(_tmp_6)
          val _tmpIsEditable: Boolean
          // isEditable uses the same compare-with-zero mapping as the other flags; in this branch
          // both true and false rows are returned.
          _tmpIsEditable = _stmt_2.getLong(_columnIndexOfIsEditable).toInt() != 0
          // The WHERE clause keeps only rows with bookmarkedAt set, so the NULL side of this test
          // is not taken in this branch.
          val _tmp_7: Long?
          if (_stmt_2.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt_2.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_1: LocalDateTime?
          _tmpBookmarkedAt_1 = DateConverter.toLocalDateTime(_tmp_7)
          // remoteSongCount is a stored, nullable column, separate from the songCount the query
          // computes. A NULL stays null here, while songCount is always a number.
          val _tmpRemoteSongCount: Int?
          if (_stmt_2.isNull(_columnIndexOfRemoteSongCount)) {
            _tmpRemoteSongCount = null
          } else {
            _tmpRemoteSongCount = _stmt_2.getLong(_columnIndexOfRemoteSongCount).toInt()
          }
          val _tmpPlayEndpointParams: String?
          if (_stmt_2.isNull(_columnIndexOfPlayEndpointParams)) {
            _tmpPlayEndpointParams = null
          } else {
            _tmpPlayEndpointParams = _stmt_2.getText(_columnIndexOfPlayEndpointParams)
          }
          val _tmpThumbnailUrl: String?
          if (_stmt_2.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl = null
          } else {
            _tmpThumbnailUrl = _stmt_2.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpShuffleEndpointParams: String?
          if (_stmt_2.isNull(_columnIndexOfShuffleEndpointParams)) {
            _tmpShuffleEndpointParams = null
          } else {
            _tmpShuffleEndpointParams = _stmt_2.getText(_columnIndexOfShuffleEndpointParams)
          }
          val _tmpRadioEndpointParams: String?
          if (_stmt_2.isNull(_columnIndexOfRadioEndpointParams)) {
            _tmpRadioEndpointParams = null
          } else {
            _tmpRadioEndpointParams = _stmt_2.getText(_columnIndexOfRadioEndpointParams)
          }
          val _tmpIsLocal: Boolean
          _tmpIsLocal = _stmt_2.getLong(_columnIndexOfIsLocal).toInt() != 0
          // Thirteen positional arguments in PlaylistEntity constructor order. Five of them are
          // String? (browseId, playEndpointParams, thumbnailUrl, shuffleEndpointParams and
          // radioEndpointParams), so a misordering among them compiles without warning.
          _tmpEntity_2 =
              PlaylistEntity(_tmpId_2,_tmpName,_tmpBrowseId,_tmpCreatedAt,_tmpLastUpdateTime_1,_tmpIsEditable,_tmpBookmarkedAt_1,_tmpRemoteSongCount,_tmpPlayEndpointParams,_tmpThumbnailUrl,_tmpShuffleEndpointParams,_tmpRadioEndpointParams,_tmpIsLocal)
          val _tmpSongCount_1: Int
          // The computed count is passed to AlbumDetails beside the entity rather than stored in
          // PlaylistEntity. Narrowing with toInt only matters above 2147483647 rows.
          _tmpSongCount_1 = _stmt_2.getLong(_columnIndexOfSongCount).toInt()
          val _tmpThumbnails: List<SongEntity>
          // The list is the one the thumbnail loader filled. It is still empty if the loader added
          // nothing for this playlist, and it can only be missing if the two passes saw different
          // ids.
          _tmpThumbnails = _collectionThumbnails.getValue(_stmt_2.getText(_columnIndexOfId))
          // AlbumDetails is built from the PlaylistEntity, the computed count and the thumbnail
          // songs, in that positional order.
          _item_2 = AlbumDetails(_tmpEntity_2,_tmpSongCount_1,_tmpThumbnails)
          _result_2.add(_item_2)
        }
        _result_2
      } finally {
        _stmt_2.close()
      }
    }
    // Branch 3 returns songs whose isVideo and isDownloaded are both exactly 1. Each comes with
    // its artists, its album and the Artist2 value kept in _collectionFormat.
    3 -> {
      val _connection_3 = p1 as SQLiteConnection
      // There is no ORDER BY, so SQLite returns the rows in whatever order its plan produces. The
      // order of this list is therefore not fixed from one call to the next.
      val _sql_3: String = "SELECT * FROM song WHERE isVideo = 1 AND isDownloaded = 1"
      val _stmt_3: SQLiteStatement = _connection_3.prepare(_sql_3)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_3, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_3, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_3, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_3, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_3, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_3, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_3, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_3, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_3, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_3, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_3, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_3, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_3, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_3, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_3, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_3, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_3, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_3, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_3, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_3, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_3, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_3, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_3, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_3, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_3, "isEpisode")
        // Three relation maps are keyed by the same song id: a list map for artists that never
        // holds null, and two nullable single-value maps, one for the album and one for the
        // Artist2 value.
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // One pass seeds all three maps from the id column, so every song id is a key in each map
        // before any loader runs.
        while (_stmt_3.step()) {
          val _key_3: String
          _key_3 = _stmt_3.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_3)) {
            _collectionArtists.put(_key_3, arrayListOf<ArtistEntity>())
          }
          val _key_4: String
          _key_4 = _stmt_3.getText(_columnIndexOfId)
          // Single-value maps are seeded with null. A later put of null for the same id leaves the
          // entry unchanged, so only the list map needs a containsKey test.
          _collectionAlbum.put(_key_4, null)
          val _key_5: String
          _key_5 = _stmt_3.getText(_columnIndexOfId)
          _collectionFormat.put(_key_5, null)
        }
        _stmt_3.reset()
        // The three loaders run one after another on the same connection, each with its own map,
        // and the mapping pass starts only after all of them return. A song for which a loader
        // adds nothing keeps its seed: an empty artist list, or a null album or Artist2 value.
        relationDao.loadArtistsForSongs(_connection_3, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_3, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_3, _collectionFormat)
        val _result_3: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_3.step()) {
          val _item_3: SongItem
          val _tmpEntity_3: SongEntity
          val _tmpId_3: String
          _tmpId_3 = _stmt_3.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt_3.getText(_columnIndexOfTitle)
          val _tmpDuration_1: Int
          // duration is narrowed from the 64-bit column value with toInt, so values up to
          // 2147483647 pass unchanged and larger ones wrap.
          _tmpDuration_1 = _stmt_3.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_1: String?
          if (_stmt_3.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_1 = null
          } else {
            _tmpThumbnailUrl_1 = _stmt_3.getText(_columnIndexOfThumbnailUrl)
          }
          // albumId is a nullable column of the song row. Its value is kept in the entity, while
          // the album map is keyed by the song id, not by albumId.
          val _tmpAlbumId: String?
          if (_stmt_3.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId = null
          } else {
            _tmpAlbumId = _stmt_3.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName: String?
          if (_stmt_3.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName = null
          } else {
            _tmpAlbumName = _stmt_3.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit: Boolean
          _tmpExplicit = _stmt_3.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear: Int?
          if (_stmt_3.isNull(_columnIndexOfYear)) {
            _tmpYear = null
          } else {
            _tmpYear = _stmt_3.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_8: Long?
          if (_stmt_3.isNull(_columnIndexOfDate)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt_3.getLong(_columnIndexOfDate)
          }
          val _tmpDate: LocalDateTime?
          _tmpDate = DateConverter.toLocalDateTime(_tmp_8)
          val _tmp_9: Long?
          if (_stmt_3.isNull(_columnIndexOfDateModified)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt_3.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified: LocalDateTime?
          _tmpDateModified = DateConverter.toLocalDateTime(_tmp_9)
          val _tmpLiked: Boolean
          _tmpLiked = _stmt_3.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_10: Long?
          if (_stmt_3.isNull(_columnIndexOfLikedDate)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt_3.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_1: LocalDateTime?
          _tmpLikedDate_1 = DateConverter.toLocalDateTime(_tmp_10)
          val _tmpTotalPlayTime: Long
          // totalPlayTime and lastPositionMs stay Long, so no narrowing applies to them.
          _tmpTotalPlayTime = _stmt_3.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs: Long
          _tmpLastPositionMs = _stmt_3.getLong(_columnIndexOfLastPositionMs)
          val _tmp_11: Long?
          if (_stmt_3.isNull(_columnIndexOfInLibrary)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt_3.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary: LocalDateTime?
          _tmpInLibrary = DateConverter.toLocalDateTime(_tmp_11)
          val _tmp_12: Long?
          if (_stmt_3.isNull(_columnIndexOfDateDownload)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt_3.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload: LocalDateTime?
          _tmpDateDownload = DateConverter.toLocalDateTime(_tmp_12)
          val _tmpIsLocal: Boolean
          _tmpIsLocal = _stmt_3.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken: String?
          if (_stmt_3.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken = null
          } else {
            _tmpLibraryAddToken = _stmt_3.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken: String?
          if (_stmt_3.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken = null
          } else {
            _tmpLibraryRemoveToken = _stmt_3.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics: Boolean
          _tmpRomanizeLyrics = _stmt_3.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded: Boolean
          // The WHERE clause keeps only rows with isDownloaded = 1 and isVideo = 1, so both flags
          // map to true for every song this branch returns.
          _tmpIsDownloaded = _stmt_3.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri: String?
          if (_stmt_3.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri = null
          } else {
            _tmpMediaStoreUri = _stmt_3.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded: Boolean
          _tmpIsUploaded = _stmt_3.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo: Boolean
          _tmpIsVideo = _stmt_3.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode: Boolean
          _tmpIsEpisode = _stmt_3.getLong(_columnIndexOfIsEpisode).toInt() != 0
          // Twenty-five positional arguments in SongEntity constructor order. Runs of equal types
          // compile in either order: date and dateModified are both LocalDateTime?, and
          // libraryAddToken and libraryRemoveToken are both String?. Any reorder of the
          // constructor has to be mirrored here exactly.
          _tmpEntity_3 =
              SongEntity(_tmpId_3,_tmpTitle,_tmpDuration_1,_tmpThumbnailUrl_1,_tmpAlbumId,_tmpAlbumName,_tmpExplicit,_tmpYear,_tmpDate,_tmpDateModified,_tmpLiked,_tmpLikedDate_1,_tmpTotalPlayTime,_tmpLastPositionMs,_tmpInLibrary,_tmpDateDownload,_tmpIsLocal,_tmpLibraryAddToken,_tmpLibraryRemoveToken,_tmpRomanizeLyrics,_tmpIsDownloaded,_tmpMediaStoreUri,_tmpIsUploaded,_tmpIsVideo,_tmpIsEpisode)
          val _tmpArtists_1: List<ArtistEntity>
          // The artist list comes from getValue and is never null. The album and Artist2 lookups
          // below use get and may yield null.
          _tmpArtists_1 = _collectionArtists.getValue(_stmt_3.getText(_columnIndexOfId))
          val _tmpAlbum: AlbumEntity?
          val _tmpKey_6: String
          _tmpKey_6 = _stmt_3.getText(_columnIndexOfId)
          // get returns null both when a loader left the seed in place and when the key is absent.
          // A song without a loaded album is therefore kept with a null album instead of failing
          // the branch.
          _tmpAlbum = _collectionAlbum.get(_tmpKey_6)
          val _tmpFormat: Artist2?
          val _tmpKey_7: String
          _tmpKey_7 = _stmt_3.getText(_columnIndexOfId)
          _tmpFormat = _collectionFormat.get(_tmpKey_7)
          // SongItem takes the entity, the artist list, the album and the Artist2 value in this
          // positional order.
          _item_3 = SongItem(_tmpEntity_3,_tmpArtists_1,_tmpAlbum,_tmpFormat)
          _result_3.add(_item_3)
        }
        // The list has one SongItem per matching row and may be empty, never null.
        _result_3
      } finally {
        _stmt_3.close()
      }
    }
    // Branch 4 returns songs with isUploaded = 1 and at least one whitelisted artist, in ascending
    // rowid order.
    4 -> {
      val _connection_4 = p1 as SQLiteConnection
      // The whitelist test is a nested IN: a song passes if any of its song_artist_map rows names
      // an artistId present in artist_whitelist. Example: a song mapped to artists x and y passes
      // when only y is whitelisted. With an empty artist_whitelist no song passes and the list is
      // empty. IN keeps each song once, even when several of its artists are whitelisted.
      val _sql_4: String = "SELECT * FROM song WHERE isUploaded = 1 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY rowId"
      val _stmt_4: SQLiteStatement = _connection_4.prepare(_sql_4)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_4, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_4, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_4, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_4, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_4, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_4, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_4, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_4, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_4, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_4, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_4, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_4, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_4, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_4, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_4, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_4, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_4, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_4, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_4, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_4, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_4, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_4, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_4, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_4, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_4, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // The id is read three times in this loop, once per map. Each read returns the same value
        // for the current row, so the three maps end up with identical key sets.
        while (_stmt_4.step()) {
          val _key_8: String
          _key_8 = _stmt_4.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_8)) {
            _collectionArtists.put(_key_8, arrayListOf<ArtistEntity>())
          }
          val _key_9: String
          _key_9 = _stmt_4.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_9, null)
          val _key_10: String
          _key_10 = _stmt_4.getText(_columnIndexOfId)
          _collectionFormat.put(_key_10, null)
        }
        _stmt_4.reset()
        // Loading runs once for every collected id before the mapping pass, so no per-row query is
        // made while the songs are built.
        relationDao.loadArtistsForSongs(_connection_4, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_4, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_4, _collectionFormat)
        val _result_4: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_4.step()) {
          val _item_4: SongItem
          val _tmpEntity_4: SongEntity
          val _tmpId_4: String
          _tmpId_4 = _stmt_4.getText(_columnIndexOfId)
          val _tmpTitle_1: String
          _tmpTitle_1 = _stmt_4.getText(_columnIndexOfTitle)
          val _tmpDuration_2: Int
          _tmpDuration_2 = _stmt_4.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_2: String?
          if (_stmt_4.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_2 = null
          } else {
            _tmpThumbnailUrl_2 = _stmt_4.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_1: String?
          if (_stmt_4.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_1 = null
          } else {
            _tmpAlbumId_1 = _stmt_4.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_1: String?
          if (_stmt_4.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_1 = null
          } else {
            _tmpAlbumName_1 = _stmt_4.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_1: Boolean
          _tmpExplicit_1 = _stmt_4.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_1: Int?
          if (_stmt_4.isNull(_columnIndexOfYear)) {
            _tmpYear_1 = null
          } else {
            _tmpYear_1 = _stmt_4.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_13: Long?
          if (_stmt_4.isNull(_columnIndexOfDate)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt_4.getLong(_columnIndexOfDate)
          }
          val _tmpDate_1: LocalDateTime?
          _tmpDate_1 = DateConverter.toLocalDateTime(_tmp_13)
          val _tmp_14: Long?
          if (_stmt_4.isNull(_columnIndexOfDateModified)) {
            _tmp_14 = null
          } else {
            _tmp_14 = _stmt_4.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_1: LocalDateTime?
          _tmpDateModified_1 = DateConverter.toLocalDateTime(_tmp_14)
          val _tmpLiked_1: Boolean
          _tmpLiked_1 = _stmt_4.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_15: Long?
          if (_stmt_4.isNull(_columnIndexOfLikedDate)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt_4.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_2: LocalDateTime?
          _tmpLikedDate_2 = DateConverter.toLocalDateTime(_tmp_15)
          val _tmpTotalPlayTime_1: Long
          _tmpTotalPlayTime_1 = _stmt_4.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_1: Long
          _tmpLastPositionMs_1 = _stmt_4.getLong(_columnIndexOfLastPositionMs)
          val _tmp_16: Long?
          if (_stmt_4.isNull(_columnIndexOfInLibrary)) {
            _tmp_16 = null
          } else {
            _tmp_16 = _stmt_4.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_1: LocalDateTime?
          _tmpInLibrary_1 = DateConverter.toLocalDateTime(_tmp_16)
          val _tmp_17: Long?
          if (_stmt_4.isNull(_columnIndexOfDateDownload)) {
            _tmp_17 = null
          } else {
            _tmp_17 = _stmt_4.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_1: LocalDateTime?
          _tmpDateDownload_1 = DateConverter.toLocalDateTime(_tmp_17)
          val _tmpIsLocal_1: Boolean
          _tmpIsLocal_1 = _stmt_4.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_1: String?
          if (_stmt_4.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_1 = null
          } else {
            _tmpLibraryAddToken_1 = _stmt_4.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_1: String?
          if (_stmt_4.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_1 = null
          } else {
            _tmpLibraryRemoveToken_1 = _stmt_4.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_1: Boolean
          _tmpRomanizeLyrics_1 = _stmt_4.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_1: Boolean
          _tmpIsDownloaded_1 = _stmt_4.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_1: String?
          if (_stmt_4.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_1 = null
          } else {
            _tmpMediaStoreUri_1 = _stmt_4.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_1: Boolean
          // The query selects only isUploaded = 1, so this flag is true for every returned song.
          _tmpIsUploaded_1 = _stmt_4.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_1: Boolean
          _tmpIsVideo_1 = _stmt_4.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_1: Boolean
          _tmpIsEpisode_1 = _stmt_4.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_4 =
              SongEntity(_tmpId_4,_tmpTitle_1,_tmpDuration_2,_tmpThumbnailUrl_2,_tmpAlbumId_1,_tmpAlbumName_1,_tmpExplicit_1,_tmpYear_1,_tmpDate_1,_tmpDateModified_1,_tmpLiked_1,_tmpLikedDate_2,_tmpTotalPlayTime_1,_tmpLastPositionMs_1,_tmpInLibrary_1,_tmpDateDownload_1,_tmpIsLocal_1,_tmpLibraryAddToken_1,_tmpLibraryRemoveToken_1,_tmpRomanizeLyrics_1,_tmpIsDownloaded_1,_tmpMediaStoreUri_1,_tmpIsUploaded_1,_tmpIsVideo_1,_tmpIsEpisode_1)
          val _tmpArtists_2: List<ArtistEntity>
          // Even when the artist loader adds nothing for an uploaded song, getValue still finds
          // the empty list seeded in the first pass.
          _tmpArtists_2 = _collectionArtists.getValue(_stmt_4.getText(_columnIndexOfId))
          val _tmpAlbum_1: AlbumEntity?
          val _tmpKey_11: String
          _tmpKey_11 = _stmt_4.getText(_columnIndexOfId)
          _tmpAlbum_1 = _collectionAlbum.get(_tmpKey_11)
          val _tmpFormat_1: Artist2?
          val _tmpKey_12: String
          _tmpKey_12 = _stmt_4.getText(_columnIndexOfId)
          _tmpFormat_1 = _collectionFormat.get(_tmpKey_12)
          // Each SongItem shares no list with another; every song id got its own ArrayList in the
          // first pass.
          _item_4 = SongItem(_tmpEntity_4,_tmpArtists_2,_tmpAlbum_1,_tmpFormat_1)
          _result_4.add(_item_4)
        }
        _result_4
      } finally {
        _stmt_4.close()
      }
    }
    // Branch 5 lists albums that have at least one library song and at least one whitelisted
    // artist, ordered by year.
    5 -> {
      val _connection_5 = p1 as SQLiteConnection
      // Unlike branch 0 there is no join, so each qualifying album row appears once and no
      // grouping is needed. The library test is on the songs, not on the album: an album whose own
      // inLibrary is NULL still appears if one of its songs has inLibrary set. Ascending year
      // order puts albums with a NULL year first. Ties return in an order SQLite does not fix.
      val _sql_5: String = "SELECT * FROM album WHERE EXISTS(SELECT * FROM song WHERE song.albumId = album.id AND song.inLibrary IS NOT NULL) AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY year"
      val _stmt_5: SQLiteStatement = _connection_5.prepare(_sql_5)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_5, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_5, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_5, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_5, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_5, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_5, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_5, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_5, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_5, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_5, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_5, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_5, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_5, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_5, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_5, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_5.step()) {
          val _key_13: String
          _key_13 = _stmt_5.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_13)) {
            _collectionArtists.put(_key_13, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_5.reset()
        // Artist lists are loaded once for every album in the result, after the key pass and
        // before the mapping pass.
        relationDao.loadArtistsForAlbums(_connection_5, _collectionArtists)
        val _result_5: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_5.step()) {
          val _item_5: Album
          val _tmpId_5: String
          _tmpId_5 = _stmt_5.getText(_columnIndexOfId)
          val _tmpPlaylistId_1: String?
          if (_stmt_5.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_1 = null
          } else {
            _tmpPlaylistId_1 = _stmt_5.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_2: String
          _tmpTitle_2 = _stmt_5.getText(_columnIndexOfTitle)
          val _tmpYear_2: Int?
          if (_stmt_5.isNull(_columnIndexOfYear)) {
            _tmpYear_2 = null
          } else {
            // Narrowing with toInt leaves ordinary years unchanged. A NULL year has already become
            // null above and never reaches getLong.
            _tmpYear_2 = _stmt_5.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_3: String?
          if (_stmt_5.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_3 = null
          } else {
            _tmpThumbnailUrl_3 = _stmt_5.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_1: Int?
          if (_stmt_5.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_1 = null
          } else {
            _tmpThemeColor_1 = _stmt_5.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_1: Int
          _tmpSongCount_1 = _stmt_5.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_3: Int
          _tmpDuration_3 = _stmt_5.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_2: Boolean
          _tmpExplicit_2 = _stmt_5.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_18: Long?
          if (_stmt_5.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_18 = null
          } else {
            _tmp_18 = _stmt_5.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_2: LocalDateTime?
          _tmpLastUpdateTime_2 = DateConverter.toLocalDateTime(_tmp_18)
          // An album row whose lastUpdateTime is NULL, or converts to null, aborts this branch
          // even though the SQL selected it. Nothing of the partly built list is returned.
          if (_tmpLastUpdateTime_2 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_19: Long?
          if (_stmt_5.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_19 = null
          } else {
            _tmp_19 = _stmt_5.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_2: LocalDateTime?
          _tmpBookmarkedAt_2 = DateConverter.toLocalDateTime(_tmp_19)
          val _tmp_20: Long?
          if (_stmt_5.isNull(_columnIndexOfLikedDate)) {
            _tmp_20 = null
          } else {
            _tmp_20 = _stmt_5.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_3: LocalDateTime?
          _tmpLikedDate_3 = DateConverter.toLocalDateTime(_tmp_20)
          val _tmp_21: Long?
          if (_stmt_5.isNull(_columnIndexOfInLibrary)) {
            _tmp_21 = null
          } else {
            _tmp_21 = _stmt_5.getLong(_columnIndexOfInLibrary)
          }
          // The album's own inLibrary may still be null here, since the query required a non-null
          // inLibrary only on one of its songs.
          val _tmpInLibrary_2: LocalDateTime?
          _tmpInLibrary_2 = DateConverter.toLocalDateTime(_tmp_21)
          val _tmpIsLocal_2: Boolean
          _tmpIsLocal_2 = _stmt_5.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_2: Boolean
          _tmpIsUploaded_2 = _stmt_5.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_5: AlbumEntity
          _tmpEntity_5 =
              AlbumEntity(_tmpId_5,_tmpPlaylistId_1,_tmpTitle_2,_tmpYear_2,_tmpThumbnailUrl_3,_tmpThemeColor_1,_tmpSongCount_1,_tmpDuration_3,_tmpExplicit_2,_tmpLastUpdateTime_2,_tmpBookmarkedAt_2,_tmpLikedDate_3,_tmpInLibrary_2,_tmpIsLocal_2,_tmpIsUploaded_2)
          val _tmpArtists_3: List<ArtistEntity>
          _tmpArtists_3 = _collectionArtists.getValue(_stmt_5.getText(_columnIndexOfId))
          // Like branch 0, the last two Album arguments are null and only the entity and artists
          // are set.
          _item_5 = Album(_tmpEntity_5,_tmpArtists_3,null,null)
          _result_5.add(_item_5)
        }
        _result_5
      } finally {
        _stmt_5.close()
      }
    }
    // Branch 6 uses the same filter as branch 5 but orders the albums by their stored songCount,
    // smallest first.
    6 -> {
      val _connection_6 = p1 as SQLiteConnection
      // songCount here is the album table column, not a count computed by the query. Albums with
      // equal counts return in an order SQLite does not fix.
      val _sql_6: String = "SELECT * FROM album WHERE EXISTS(SELECT * FROM song WHERE song.albumId = album.id AND song.inLibrary IS NOT NULL) AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY songCount"
      val _stmt_6: SQLiteStatement = _connection_6.prepare(_sql_6)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_6, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_6, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_6, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_6, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_6, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_6, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_6, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_6, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_6, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_6, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_6, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_6, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_6, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_6, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_6, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_6.step()) {
          val _key_14: String
          _key_14 = _stmt_6.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_14)) {
            _collectionArtists.put(_key_14, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_6.reset()
        // The artist loader sees the full set of album ids before any Album object exists, so the
        // albums share no state with the loader beyond this map.
        relationDao.loadArtistsForAlbums(_connection_6, _collectionArtists)
        val _result_6: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_6.step()) {
          val _item_6: Album
          val _tmpId_6: String
          _tmpId_6 = _stmt_6.getText(_columnIndexOfId)
          val _tmpPlaylistId_2: String?
          if (_stmt_6.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_2 = null
          } else {
            _tmpPlaylistId_2 = _stmt_6.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_3: String
          _tmpTitle_3 = _stmt_6.getText(_columnIndexOfTitle)
          val _tmpYear_3: Int?
          if (_stmt_6.isNull(_columnIndexOfYear)) {
            _tmpYear_3 = null
          } else {
            _tmpYear_3 = _stmt_6.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_4: String?
          if (_stmt_6.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_4 = null
          } else {
            _tmpThumbnailUrl_4 = _stmt_6.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_2: Int?
          if (_stmt_6.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_2 = null
          } else {
            _tmpThemeColor_2 = _stmt_6.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_2: Int
          // The sort key is read back as an Int. Example: an album with songCount 9 sorts before
          // one with 12 in SQL, and the list keeps that order because rows are appended in step
          // order.
          _tmpSongCount_2 = _stmt_6.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_4: Int
          _tmpDuration_4 = _stmt_6.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_3: Boolean
          _tmpExplicit_3 = _stmt_6.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_22: Long?
          if (_stmt_6.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_22 = null
          } else {
            _tmp_22 = _stmt_6.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_3: LocalDateTime?
          _tmpLastUpdateTime_3 = DateConverter.toLocalDateTime(_tmp_22)
          // As in the other album branches, a null lastUpdateTime ends the call with
          // IllegalStateException and no partial list is returned.
          if (_tmpLastUpdateTime_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_23: Long?
          if (_stmt_6.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_23 = null
          } else {
            _tmp_23 = _stmt_6.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_3: LocalDateTime?
          _tmpBookmarkedAt_3 = DateConverter.toLocalDateTime(_tmp_23)
          val _tmp_24: Long?
          if (_stmt_6.isNull(_columnIndexOfLikedDate)) {
            _tmp_24 = null
          } else {
            _tmp_24 = _stmt_6.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_4: LocalDateTime?
          _tmpLikedDate_4 = DateConverter.toLocalDateTime(_tmp_24)
          val _tmp_25: Long?
          if (_stmt_6.isNull(_columnIndexOfInLibrary)) {
            _tmp_25 = null
          } else {
            _tmp_25 = _stmt_6.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_3: LocalDateTime?
          _tmpInLibrary_3 = DateConverter.toLocalDateTime(_tmp_25)
          val _tmpIsLocal_3: Boolean
          _tmpIsLocal_3 = _stmt_6.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_3: Boolean
          _tmpIsUploaded_3 = _stmt_6.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_6: AlbumEntity
          _tmpEntity_6 =
              AlbumEntity(_tmpId_6,_tmpPlaylistId_2,_tmpTitle_3,_tmpYear_3,_tmpThumbnailUrl_4,_tmpThemeColor_2,_tmpSongCount_2,_tmpDuration_4,_tmpExplicit_3,_tmpLastUpdateTime_3,_tmpBookmarkedAt_3,_tmpLikedDate_4,_tmpInLibrary_3,_tmpIsLocal_3,_tmpIsUploaded_3)
          val _tmpArtists_4: List<ArtistEntity>
          _tmpArtists_4 = _collectionArtists.getValue(_stmt_6.getText(_columnIndexOfId))
          // getValue reads the list seeded for this album id; the artists' order within it is
          // whatever the loader put there.
          _item_6 = Album(_tmpEntity_6,_tmpArtists_4,null,null)
          _result_6.add(_item_6)
        }
        _result_6
      } finally {
        _stmt_6.close()
      }
    }
    // Branch 7 returns at most 20 episodes with a saved position above zero, most recently played
    // first, judged by each song's latest event.
    7 -> {
      val _connection_7 = p1 as SQLiteConnection
      // The inner JOIN drops episodes with no event rows, and GROUP BY song.id folds each song's
      // events into one row, so song.* reads as a plain song row. Example: song s1 has events at
      // timestamps 10 and 50, and song s2 has one at 30. MAX gives 50 and 30, so s1 comes before
      // s2. An episode with lastPositionMs 0 is left out even if it has events.
      val _sql_7: String = """
        SELECT song.* FROM song
        JOIN event ON event.songId = song.id
        WHERE song.isEpisode = 1 AND song.lastPositionMs > 0
        GROUP BY song.id
        ORDER BY MAX(event.timestamp) DESC
        LIMIT ?
        """
      val _stmt_7: SQLiteStatement = _connection_7.prepare(_sql_7)
      try {
        // Parameters are numbered from 1, and the single ? in the SQL is the LIMIT value.
        var _argIndex: Int = 1
        // The limit is fixed at 20 and bound before any step, so at most 20 songs are collected
        // and mapped. In SQLite, resetting a statement does not clear its bindings, so the second
        // pass below runs with the same limit.
        _stmt_7.bindLong(_argIndex, 20L)
        // Column lookups come after the binding here. Lookups use only the prepared result shape,
        // so they are not affected by the bound value.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_7, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_7, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_7, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_7, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_7, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_7, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_7, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_7, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_7, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_7, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_7, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_7, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_7, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_7, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_7, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_7, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_7, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_7, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_7, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_7, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_7, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_7, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_7, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_7, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_7, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // GROUP BY makes each song id appear once, so every map gets exactly one key per returned
        // song and the containsKey test never skips.
        while (_stmt_7.step()) {
          val _key_15: String
          _key_15 = _stmt_7.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_15)) {
            _collectionArtists.put(_key_15, arrayListOf<ArtistEntity>())
          }
          val _key_16: String
          _key_16 = _stmt_7.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_16, null)
          val _key_17: String
          _key_17 = _stmt_7.getText(_columnIndexOfId)
          _collectionFormat.put(_key_17, null)
        }
        _stmt_7.reset()
        // The relation maps hold at most 20 keys here, because the limit applies to the first pass
        // as much as to the second.
        relationDao.loadArtistsForSongs(_connection_7, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_7, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_7, _collectionFormat)
        val _result_7: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_7.step()) {
          val _item_7: SongItem
          val _tmpEntity_7: SongEntity
          val _tmpId_7: String
          _tmpId_7 = _stmt_7.getText(_columnIndexOfId)
          val _tmpTitle_4: String
          _tmpTitle_4 = _stmt_7.getText(_columnIndexOfTitle)
          val _tmpDuration_5: Int
          _tmpDuration_5 = _stmt_7.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_5: String?
          if (_stmt_7.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_5 = null
          } else {
            _tmpThumbnailUrl_5 = _stmt_7.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_2: String?
          if (_stmt_7.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_2 = null
          } else {
            _tmpAlbumId_2 = _stmt_7.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_2: String?
          if (_stmt_7.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_2 = null
          } else {
            _tmpAlbumName_2 = _stmt_7.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_4: Boolean
          _tmpExplicit_4 = _stmt_7.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_4: Int?
          if (_stmt_7.isNull(_columnIndexOfYear)) {
            _tmpYear_4 = null
          } else {
            _tmpYear_4 = _stmt_7.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_26: Long?
          if (_stmt_7.isNull(_columnIndexOfDate)) {
            _tmp_26 = null
          } else {
            _tmp_26 = _stmt_7.getLong(_columnIndexOfDate)
          }
          val _tmpDate_2: LocalDateTime?
          _tmpDate_2 = DateConverter.toLocalDateTime(_tmp_26)
          val _tmp_27: Long?
          if (_stmt_7.isNull(_columnIndexOfDateModified)) {
            _tmp_27 = null
          } else {
            _tmp_27 = _stmt_7.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_2: LocalDateTime?
          _tmpDateModified_2 = DateConverter.toLocalDateTime(_tmp_27)
          val _tmpLiked_2: Boolean
          _tmpLiked_2 = _stmt_7.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_28: Long?
          if (_stmt_7.isNull(_columnIndexOfLikedDate)) {
            _tmp_28 = null
          } else {
            _tmp_28 = _stmt_7.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_5: LocalDateTime?
          _tmpLikedDate_5 = DateConverter.toLocalDateTime(_tmp_28)
          val _tmpTotalPlayTime_2: Long
          _tmpTotalPlayTime_2 = _stmt_7.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_2: Long
          // Every row has lastPositionMs greater than 0 because of the WHERE clause; the value
          // stays a Long with no narrowing.
          _tmpLastPositionMs_2 = _stmt_7.getLong(_columnIndexOfLastPositionMs)
          val _tmp_29: Long?
          if (_stmt_7.isNull(_columnIndexOfInLibrary)) {
            _tmp_29 = null
          } else {
            _tmp_29 = _stmt_7.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_4: LocalDateTime?
          _tmpInLibrary_4 = DateConverter.toLocalDateTime(_tmp_29)
          val _tmp_30: Long?
          if (_stmt_7.isNull(_columnIndexOfDateDownload)) {
            _tmp_30 = null
          } else {
            _tmp_30 = _stmt_7.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_2: LocalDateTime?
          _tmpDateDownload_2 = DateConverter.toLocalDateTime(_tmp_30)
          val _tmpIsLocal_4: Boolean
          _tmpIsLocal_4 = _stmt_7.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_2: String?
          if (_stmt_7.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_2 = null
          } else {
            _tmpLibraryAddToken_2 = _stmt_7.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_2: String?
          if (_stmt_7.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_2 = null
          } else {
            _tmpLibraryRemoveToken_2 = _stmt_7.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_2: Boolean
          _tmpRomanizeLyrics_2 = _stmt_7.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_2: Boolean
          _tmpIsDownloaded_2 = _stmt_7.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_2: String?
          if (_stmt_7.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_2 = null
          } else {
            _tmpMediaStoreUri_2 = _stmt_7.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_4: Boolean
          _tmpIsUploaded_4 = _stmt_7.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_2: Boolean
          _tmpIsVideo_2 = _stmt_7.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_2: Boolean
          // isEpisode maps to true for every returned song, since the query keeps only isEpisode =
          // 1.
          _tmpIsEpisode_2 = _stmt_7.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_7 =
              SongEntity(_tmpId_7,_tmpTitle_4,_tmpDuration_5,_tmpThumbnailUrl_5,_tmpAlbumId_2,_tmpAlbumName_2,_tmpExplicit_4,_tmpYear_4,_tmpDate_2,_tmpDateModified_2,_tmpLiked_2,_tmpLikedDate_5,_tmpTotalPlayTime_2,_tmpLastPositionMs_2,_tmpInLibrary_4,_tmpDateDownload_2,_tmpIsLocal_4,_tmpLibraryAddToken_2,_tmpLibraryRemoveToken_2,_tmpRomanizeLyrics_2,_tmpIsDownloaded_2,_tmpMediaStoreUri_2,_tmpIsUploaded_4,_tmpIsVideo_2,_tmpIsEpisode_2)
          val _tmpArtists_5: List<ArtistEntity>
          _tmpArtists_5 = _collectionArtists.getValue(_stmt_7.getText(_columnIndexOfId))
          val _tmpAlbum_2: AlbumEntity?
          val _tmpKey_18: String
          _tmpKey_18 = _stmt_7.getText(_columnIndexOfId)
          _tmpAlbum_2 = _collectionAlbum.get(_tmpKey_18)
          val _tmpFormat_2: Artist2?
          val _tmpKey_19: String
          _tmpKey_19 = _stmt_7.getText(_columnIndexOfId)
          _tmpFormat_2 = _collectionFormat.get(_tmpKey_19)
          // SongItems are appended in descending order of latest event timestamp, so index 0 holds
          // the most recently played episode.
          _item_7 = SongItem(_tmpEntity_7,_tmpArtists_5,_tmpAlbum_2,_tmpFormat_2)
          _result_7.add(_item_7)
        }
        // The list is empty when no episode has both a positive position and at least one event.
        _result_7
      } finally {
        _stmt_7.close()
      }
    }
    // Branch 8 returns downloaded episodes (isDownloaded = 1 and isEpisode = 1), least total play
    // time first.
    8 -> {
      val _connection_8 = p1 as SQLiteConnection
      // No artist whitelist applies here, unlike the album and library-song branches. Episodes
      // with equal totalPlayTime return in an order SQLite does not fix.
      val _sql_8: String = "SELECT * FROM song WHERE isDownloaded = 1 AND isEpisode = 1 ORDER BY totalPlayTime"
      val _stmt_8: SQLiteStatement = _connection_8.prepare(_sql_8)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_8, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_8, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_8, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_8, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_8, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_8, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_8, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_8, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_8, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_8, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_8, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_8, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_8, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_8, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_8, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_8, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_8, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_8, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_8, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_8, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_8, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_8, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_8, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_8, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_8, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // Each downloaded episode's id seeds the artist, album and Artist2 maps before any loader
        // is called.
        while (_stmt_8.step()) {
          val _key_20: String
          _key_20 = _stmt_8.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_20)) {
            _collectionArtists.put(_key_20, arrayListOf<ArtistEntity>())
          }
          val _key_21: String
          _key_21 = _stmt_8.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_21, null)
          val _key_22: String
          _key_22 = _stmt_8.getText(_columnIndexOfId)
          _collectionFormat.put(_key_22, null)
        }
        _stmt_8.reset()
        // Only after all three loaders return does the statement start its second run; the maps
        // are not touched again except to read them.
        relationDao.loadArtistsForSongs(_connection_8, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_8, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_8, _collectionFormat)
        val _result_8: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_8.step()) {
          val _item_8: SongItem
          val _tmpEntity_8: SongEntity
          val _tmpId_8: String
          _tmpId_8 = _stmt_8.getText(_columnIndexOfId)
          val _tmpTitle_5: String
          _tmpTitle_5 = _stmt_8.getText(_columnIndexOfTitle)
          val _tmpDuration_6: Int
          _tmpDuration_6 = _stmt_8.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_6: String?
          if (_stmt_8.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_6 = null
          } else {
            _tmpThumbnailUrl_6 = _stmt_8.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_3: String?
          if (_stmt_8.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_3 = null
          } else {
            _tmpAlbumId_3 = _stmt_8.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_3: String?
          if (_stmt_8.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_3 = null
          } else {
            _tmpAlbumName_3 = _stmt_8.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_5: Boolean
          _tmpExplicit_5 = _stmt_8.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_5: Int?
          if (_stmt_8.isNull(_columnIndexOfYear)) {
            _tmpYear_5 = null
          } else {
            _tmpYear_5 = _stmt_8.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_31: Long?
          if (_stmt_8.isNull(_columnIndexOfDate)) {
            _tmp_31 = null
          } else {
            _tmp_31 = _stmt_8.getLong(_columnIndexOfDate)
          }
          val _tmpDate_3: LocalDateTime?
          _tmpDate_3 = DateConverter.toLocalDateTime(_tmp_31)
          val _tmp_32: Long?
          if (_stmt_8.isNull(_columnIndexOfDateModified)) {
            _tmp_32 = null
          } else {
            _tmp_32 = _stmt_8.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_3: LocalDateTime?
          _tmpDateModified_3 = DateConverter.toLocalDateTime(_tmp_32)
          val _tmpLiked_3: Boolean
          _tmpLiked_3 = _stmt_8.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_33: Long?
          if (_stmt_8.isNull(_columnIndexOfLikedDate)) {
            _tmp_33 = null
          } else {
            _tmp_33 = _stmt_8.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_6: LocalDateTime?
          _tmpLikedDate_6 = DateConverter.toLocalDateTime(_tmp_33)
          val _tmpTotalPlayTime_3: Long
          // totalPlayTime is the sort key and is read as a full Long, so the list follows the SQL
          // order even for values above the Int range.
          _tmpTotalPlayTime_3 = _stmt_8.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_3: Long
          _tmpLastPositionMs_3 = _stmt_8.getLong(_columnIndexOfLastPositionMs)
          val _tmp_34: Long?
          if (_stmt_8.isNull(_columnIndexOfInLibrary)) {
            _tmp_34 = null
          } else {
            _tmp_34 = _stmt_8.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_5: LocalDateTime?
          _tmpInLibrary_5 = DateConverter.toLocalDateTime(_tmp_34)
          val _tmp_35: Long?
          if (_stmt_8.isNull(_columnIndexOfDateDownload)) {
            _tmp_35 = null
          } else {
            _tmp_35 = _stmt_8.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_3: LocalDateTime?
          _tmpDateDownload_3 = DateConverter.toLocalDateTime(_tmp_35)
          val _tmpIsLocal_5: Boolean
          _tmpIsLocal_5 = _stmt_8.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_3: String?
          if (_stmt_8.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_3 = null
          } else {
            _tmpLibraryAddToken_3 = _stmt_8.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_3: String?
          if (_stmt_8.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_3 = null
          } else {
            _tmpLibraryRemoveToken_3 = _stmt_8.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_3: Boolean
          _tmpRomanizeLyrics_3 = _stmt_8.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_3: Boolean
          // The filter makes both isDownloaded and isEpisode true for every song in this list.
          _tmpIsDownloaded_3 = _stmt_8.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_3: String?
          if (_stmt_8.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_3 = null
          } else {
            _tmpMediaStoreUri_3 = _stmt_8.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_5: Boolean
          _tmpIsUploaded_5 = _stmt_8.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_3: Boolean
          _tmpIsVideo_3 = _stmt_8.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_3: Boolean
          _tmpIsEpisode_3 = _stmt_8.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_8 =
              SongEntity(_tmpId_8,_tmpTitle_5,_tmpDuration_6,_tmpThumbnailUrl_6,_tmpAlbumId_3,_tmpAlbumName_3,_tmpExplicit_5,_tmpYear_5,_tmpDate_3,_tmpDateModified_3,_tmpLiked_3,_tmpLikedDate_6,_tmpTotalPlayTime_3,_tmpLastPositionMs_3,_tmpInLibrary_5,_tmpDateDownload_3,_tmpIsLocal_5,_tmpLibraryAddToken_3,_tmpLibraryRemoveToken_3,_tmpRomanizeLyrics_3,_tmpIsDownloaded_3,_tmpMediaStoreUri_3,_tmpIsUploaded_5,_tmpIsVideo_3,_tmpIsEpisode_3)
          val _tmpArtists_6: List<ArtistEntity>
          _tmpArtists_6 = _collectionArtists.getValue(_stmt_8.getText(_columnIndexOfId))
          val _tmpAlbum_3: AlbumEntity?
          val _tmpKey_23: String
          _tmpKey_23 = _stmt_8.getText(_columnIndexOfId)
          _tmpAlbum_3 = _collectionAlbum.get(_tmpKey_23)
          val _tmpFormat_3: Artist2?
          val _tmpKey_24: String
          _tmpKey_24 = _stmt_8.getText(_columnIndexOfId)
          _tmpFormat_3 = _collectionFormat.get(_tmpKey_24)
          // An episode with no album row in the loader's results still appears, with a null album.
          _item_8 = SongItem(_tmpEntity_8,_tmpArtists_6,_tmpAlbum_3,_tmpFormat_3)
          _result_8.add(_item_8)
        }
        _result_8
      } finally {
        _stmt_8.close()
      }
    }
    // Branch 9 lists bookmarked playlists by the number of playlist_song_map rows each has, fewest
    // first.
    9 -> {
      val _connection_9 = p1 as SQLiteConnection
      // ORDER BY songCount uses the alias of the subquery, so the sort follows the live count of
      // map rows and not remoteSongCount. Example: playlists with 0, 7 and 3 map rows return as 0,
      // 3, 7. Playlists with the same count return in an order SQLite does not fix.
      val _sql_9: String = "SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE bookmarkedAt IS NOT NULL ORDER BY songCount"
      val _stmt_9: SQLiteStatement = _connection_9.prepare(_sql_9)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_9, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt_9, "name")
        val _columnIndexOfBrowseId: Int = getColumnIndexOrThrow(_stmt_9, "browseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt_9, "createdAt")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_9, "lastUpdateTime")
        val _columnIndexOfIsEditable: Int = getColumnIndexOrThrow(_stmt_9, "isEditable")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_9, "bookmarkedAt")
        val _columnIndexOfRemoteSongCount: Int = getColumnIndexOrThrow(_stmt_9, "remoteSongCount")
        val _columnIndexOfPlayEndpointParams: Int = getColumnIndexOrThrow(_stmt_9, "playEndpointParams")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_9, "thumbnailUrl")
        val _columnIndexOfShuffleEndpointParams: Int = getColumnIndexOrThrow(_stmt_9, "shuffleEndpointParams")
        val _columnIndexOfRadioEndpointParams: Int = getColumnIndexOrThrow(_stmt_9, "radioEndpointParams")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_9, "isLocal")
        // The alias lookup succeeds only while the SQL keeps the name songCount for the computed
        // column.
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_9, "songCount")
        val _collectionThumbnails: ArrayMap<String, ArrayList<SongEntity>> = ArrayMap<String, ArrayList<SongEntity>>()
        while (_stmt_9.step()) {
          val _key_25: String
          _key_25 = _stmt_9.getText(_columnIndexOfId)
          if (!_collectionThumbnails.containsKey(_key_25)) {
            _collectionThumbnails.put(_key_25, arrayListOf<SongEntity>())
          }
        }
        _stmt_9.reset()
        // The thumbnail loader receives one empty list per bookmarked playlist and fills them
        // before the second pass.
        relationDao.loadPlaylistThumbnails(_connection_9, _collectionThumbnails)
        val _result_9: ArrayList<AlbumDetails> = arrayListOf<AlbumDetails>()
        while (_stmt_9.step()) {
          val _item_9: AlbumDetails
          val _tmpEntity_9: PlaylistEntity
          val _tmpId_9: String
          _tmpId_9 = _stmt_9.getText(_columnIndexOfId)
          val _tmpName_1: String
          _tmpName_1 = _stmt_9.getText(_columnIndexOfName)
          val _tmpBrowseId_1: String?
          if (_stmt_9.isNull(_columnIndexOfBrowseId)) {
            _tmpBrowseId_1 = null
          } else {
            _tmpBrowseId_1 = _stmt_9.getText(_columnIndexOfBrowseId)
          }
          val _tmp_36: Long?
          if (_stmt_9.isNull(_columnIndexOfCreatedAt)) {
            _tmp_36 = null
          } else {
            _tmp_36 = _stmt_9.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpCreatedAt_1: LocalDateTime?
          _tmpCreatedAt_1 = DateConverter.toLocalDateTime(_tmp_36)
          val _tmp_37: Long?
          if (_stmt_9.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_37 = null
          } else {
            _tmp_37 = _stmt_9.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_4: LocalDateTime?
          _tmpLastUpdateTime_4 = DateConverter.toLocalDateTime(_tmp_37)
          val _tmpIsEditable_1: Boolean
          // isEditable is not filtered in this branch, so editable and non-editable playlists both
          // appear with their flag as stored.
          _tmpIsEditable_1 = _stmt_9.getLong(_columnIndexOfIsEditable).toInt() != 0
          val _tmp_38: Long?
          if (_stmt_9.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_38 = null
          } else {
            // bookmarkedAt is non-NULL for every row selected here, so this line always runs and
            // the converter always gets a value.
            _tmp_38 = _stmt_9.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_4: LocalDateTime?
          _tmpBookmarkedAt_4 = DateConverter.toLocalDateTime(_tmp_38)
          val _tmpRemoteSongCount_1: Int?
          if (_stmt_9.isNull(_columnIndexOfRemoteSongCount)) {
            _tmpRemoteSongCount_1 = null
          } else {
            _tmpRemoteSongCount_1 = _stmt_9.getLong(_columnIndexOfRemoteSongCount).toInt()
          }
          val _tmpPlayEndpointParams_1: String?
          if (_stmt_9.isNull(_columnIndexOfPlayEndpointParams)) {
            _tmpPlayEndpointParams_1 = null
          } else {
            _tmpPlayEndpointParams_1 = _stmt_9.getText(_columnIndexOfPlayEndpointParams)
          }
          val _tmpThumbnailUrl_7: String?
          if (_stmt_9.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_7 = null
          } else {
            _tmpThumbnailUrl_7 = _stmt_9.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpShuffleEndpointParams_1: String?
          if (_stmt_9.isNull(_columnIndexOfShuffleEndpointParams)) {
            _tmpShuffleEndpointParams_1 = null
          } else {
            _tmpShuffleEndpointParams_1 = _stmt_9.getText(_columnIndexOfShuffleEndpointParams)
          }
          val _tmpRadioEndpointParams_1: String?
          if (_stmt_9.isNull(_columnIndexOfRadioEndpointParams)) {
            _tmpRadioEndpointParams_1 = null
          } else {
            _tmpRadioEndpointParams_1 = _stmt_9.getText(_columnIndexOfRadioEndpointParams)
          }
          val _tmpIsLocal_6: Boolean
          _tmpIsLocal_6 = _stmt_9.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpEntity_9 =
              PlaylistEntity(_tmpId_9,_tmpName_1,_tmpBrowseId_1,_tmpCreatedAt_1,_tmpLastUpdateTime_4,_tmpIsEditable_1,_tmpBookmarkedAt_4,_tmpRemoteSongCount_1,_tmpPlayEndpointParams_1,_tmpThumbnailUrl_7,_tmpShuffleEndpointParams_1,_tmpRadioEndpointParams_1,_tmpIsLocal_6)
          val _tmpSongCount_3: Int
          // This value is the same count the SQL sorted on, so the songCount fields rise or stay
          // equal along the returned list.
          _tmpSongCount_3 = _stmt_9.getLong(_columnIndexOfSongCount).toInt()
          val _tmpThumbnails: List<SongEntity>
          _tmpThumbnails = _collectionThumbnails.getValue(_stmt_9.getText(_columnIndexOfId))
          // Each AlbumDetails carries its thumbnail list by reference; the list object is the one
          // the loader filled in the map.
          _item_9 = AlbumDetails(_tmpEntity_9,_tmpSongCount_3,_tmpThumbnails)
          _result_9.add(_item_9)
        }
        _result_9
      } finally {
        _stmt_9.close()
      }
    }
    // Branch 10 lists albums with isUploaded = 1 and a whitelisted artist, in ascending rowid
    // order. No library or bookmark test applies.
    10 -> {
      val _connection_10 = p1 as SQLiteConnection
      // The whitelist works through album_artist_map: an album passes if any one of its mapped
      // artists is in artist_whitelist. An empty whitelist yields an empty list.
      val _sql_10: String = "SELECT * FROM album WHERE isUploaded = 1 AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY rowId"
      val _stmt_10: SQLiteStatement = _connection_10.prepare(_sql_10)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_10, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_10, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_10, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_10, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_10, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_10, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_10, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_10, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_10, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_10, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_10, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_10, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_10, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_10, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_10, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_10.step()) {
          val _key_26: String
          _key_26 = _stmt_10.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_26)) {
            _collectionArtists.put(_key_26, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_10.reset()
        // One loader call covers every uploaded album found by the first pass.
        relationDao.loadArtistsForAlbums(_connection_10, _collectionArtists)
        val _result_10: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_10.step()) {
          val _item_10: Album
          val _tmpId_10: String
          _tmpId_10 = _stmt_10.getText(_columnIndexOfId)
          val _tmpPlaylistId_3: String?
          if (_stmt_10.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_3 = null
          } else {
            _tmpPlaylistId_3 = _stmt_10.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_6: String
          _tmpTitle_6 = _stmt_10.getText(_columnIndexOfTitle)
          val _tmpYear_6: Int?
          if (_stmt_10.isNull(_columnIndexOfYear)) {
            _tmpYear_6 = null
          } else {
            _tmpYear_6 = _stmt_10.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_8: String?
          if (_stmt_10.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_8 = null
          } else {
            _tmpThumbnailUrl_8 = _stmt_10.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_3: Int?
          if (_stmt_10.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_3 = null
          } else {
            _tmpThemeColor_3 = _stmt_10.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_4: Int
          _tmpSongCount_4 = _stmt_10.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_7: Int
          _tmpDuration_7 = _stmt_10.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_6: Boolean
          _tmpExplicit_6 = _stmt_10.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_39: Long?
          if (_stmt_10.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_39 = null
          } else {
            _tmp_39 = _stmt_10.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_5: LocalDateTime?
          _tmpLastUpdateTime_5 = DateConverter.toLocalDateTime(_tmp_39)
          // An uploaded album whose lastUpdateTime is NULL ends the call here like in the other
          // album branches.
          if (_tmpLastUpdateTime_5 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_40: Long?
          if (_stmt_10.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_40 = null
          } else {
            _tmp_40 = _stmt_10.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_5: LocalDateTime?
          _tmpBookmarkedAt_5 = DateConverter.toLocalDateTime(_tmp_40)
          val _tmp_41: Long?
          if (_stmt_10.isNull(_columnIndexOfLikedDate)) {
            _tmp_41 = null
          } else {
            _tmp_41 = _stmt_10.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_7: LocalDateTime?
          _tmpLikedDate_7 = DateConverter.toLocalDateTime(_tmp_41)
          val _tmp_42: Long?
          if (_stmt_10.isNull(_columnIndexOfInLibrary)) {
            _tmp_42 = null
          } else {
            _tmp_42 = _stmt_10.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_6: LocalDateTime?
          _tmpInLibrary_6 = DateConverter.toLocalDateTime(_tmp_42)
          val _tmpIsLocal_7: Boolean
          _tmpIsLocal_7 = _stmt_10.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_6: Boolean
          // Every row was selected with isUploaded = 1, so this flag maps to true.
          _tmpIsUploaded_6 = _stmt_10.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_10: AlbumEntity
          _tmpEntity_10 =
              AlbumEntity(_tmpId_10,_tmpPlaylistId_3,_tmpTitle_6,_tmpYear_6,_tmpThumbnailUrl_8,_tmpThemeColor_3,_tmpSongCount_4,_tmpDuration_7,_tmpExplicit_6,_tmpLastUpdateTime_5,_tmpBookmarkedAt_5,_tmpLikedDate_7,_tmpInLibrary_6,_tmpIsLocal_7,_tmpIsUploaded_6)
          val _tmpArtists_7: List<ArtistEntity>
          _tmpArtists_7 = _collectionArtists.getValue(_stmt_10.getText(_columnIndexOfId))
          // The list order is ascending rowid, since rows are appended in the order the second
          // pass steps through them.
          _item_10 = Album(_tmpEntity_10,_tmpArtists_7,null,null)
          _result_10.add(_item_10)
        }
        _result_10
      } finally {
        _stmt_10.close()
      }
    }
    // Branch 11 lists library songs that are neither videos nor episodes and have a whitelisted
    // artist, least played first.
    11 -> {
      val _connection_11 = p1 as SQLiteConnection
      // A non-null inLibrary is the library test, and isVideo = 0 with isEpisode = 0 keeps only
      // plain songs. Ordering is by totalPlayTime ascending: a song with 0 comes before one with
      // 5000, and equal values return in an order SQLite does not fix.
      val _sql_11: String = "SELECT * FROM song WHERE inLibrary IS NOT NULL AND isVideo = 0 AND isEpisode = 0 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY totalPlayTime"
      val _stmt_11: SQLiteStatement = _connection_11.prepare(_sql_11)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_11, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_11, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_11, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_11, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_11, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_11, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_11, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_11, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_11, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_11, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_11, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_11, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_11, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_11, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_11, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_11, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_11, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_11, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_11, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_11, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_11, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_11, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_11, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_11, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_11, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // The same id seeds all three maps; the artist list is created only if this id is new.
        while (_stmt_11.step()) {
          val _key_27: String
          _key_27 = _stmt_11.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_27)) {
            _collectionArtists.put(_key_27, arrayListOf<ArtistEntity>())
          }
          val _key_28: String
          _key_28 = _stmt_11.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_28, null)
          val _key_29: String
          _key_29 = _stmt_11.getText(_columnIndexOfId)
          _collectionFormat.put(_key_29, null)
        }
        _stmt_11.reset()
        // The three loaders all see the same key set, which is every song the SQL selected.
        relationDao.loadArtistsForSongs(_connection_11, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_11, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_11, _collectionFormat)
        val _result_11: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_11.step()) {
          val _item_11: SongItem
          val _tmpEntity_11: SongEntity
          val _tmpId_11: String
          _tmpId_11 = _stmt_11.getText(_columnIndexOfId)
          val _tmpTitle_7: String
          _tmpTitle_7 = _stmt_11.getText(_columnIndexOfTitle)
          val _tmpDuration_8: Int
          _tmpDuration_8 = _stmt_11.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_9: String?
          if (_stmt_11.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_9 = null
          } else {
            _tmpThumbnailUrl_9 = _stmt_11.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_4: String?
          if (_stmt_11.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_4 = null
          } else {
            _tmpAlbumId_4 = _stmt_11.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_4: String?
          if (_stmt_11.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_4 = null
          } else {
            _tmpAlbumName_4 = _stmt_11.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_7: Boolean
          _tmpExplicit_7 = _stmt_11.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_7: Int?
          if (_stmt_11.isNull(_columnIndexOfYear)) {
            _tmpYear_7 = null
          } else {
            _tmpYear_7 = _stmt_11.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_43: Long?
          if (_stmt_11.isNull(_columnIndexOfDate)) {
            _tmp_43 = null
          } else {
            _tmp_43 = _stmt_11.getLong(_columnIndexOfDate)
          }
          val _tmpDate_4: LocalDateTime?
          _tmpDate_4 = DateConverter.toLocalDateTime(_tmp_43)
          val _tmp_44: Long?
          if (_stmt_11.isNull(_columnIndexOfDateModified)) {
            _tmp_44 = null
          } else {
            _tmp_44 = _stmt_11.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_4: LocalDateTime?
          _tmpDateModified_4 = DateConverter.toLocalDateTime(_tmp_44)
          val _tmpLiked_4: Boolean
          _tmpLiked_4 = _stmt_11.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_45: Long?
          if (_stmt_11.isNull(_columnIndexOfLikedDate)) {
            _tmp_45 = null
          } else {
            _tmp_45 = _stmt_11.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_8: LocalDateTime?
          _tmpLikedDate_8 = DateConverter.toLocalDateTime(_tmp_45)
          val _tmpTotalPlayTime_4: Long
          // The sort key stays Long, so the list order matches the SQL order without narrowing
          // effects.
          _tmpTotalPlayTime_4 = _stmt_11.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_4: Long
          _tmpLastPositionMs_4 = _stmt_11.getLong(_columnIndexOfLastPositionMs)
          // The WHERE clause requires a non-null inLibrary, so the NULL side of this test is not
          // taken in this branch.
          val _tmp_46: Long?
          if (_stmt_11.isNull(_columnIndexOfInLibrary)) {
            _tmp_46 = null
          } else {
            _tmp_46 = _stmt_11.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_7: LocalDateTime?
          _tmpInLibrary_7 = DateConverter.toLocalDateTime(_tmp_46)
          val _tmp_47: Long?
          if (_stmt_11.isNull(_columnIndexOfDateDownload)) {
            _tmp_47 = null
          } else {
            _tmp_47 = _stmt_11.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_4: LocalDateTime?
          _tmpDateDownload_4 = DateConverter.toLocalDateTime(_tmp_47)
          val _tmpIsLocal_8: Boolean
          _tmpIsLocal_8 = _stmt_11.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_4: String?
          if (_stmt_11.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_4 = null
          } else {
            _tmpLibraryAddToken_4 = _stmt_11.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_4: String?
          if (_stmt_11.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_4 = null
          } else {
            _tmpLibraryRemoveToken_4 = _stmt_11.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_4: Boolean
          _tmpRomanizeLyrics_4 = _stmt_11.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_4: Boolean
          _tmpIsDownloaded_4 = _stmt_11.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_4: String?
          if (_stmt_11.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_4 = null
          } else {
            _tmpMediaStoreUri_4 = _stmt_11.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_7: Boolean
          _tmpIsUploaded_7 = _stmt_11.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_4: Boolean
          // isVideo and isEpisode were filtered to 0, so both map to false for every returned
          // song.
          _tmpIsVideo_4 = _stmt_11.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_4: Boolean
          _tmpIsEpisode_4 = _stmt_11.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_11 =
              SongEntity(_tmpId_11,_tmpTitle_7,_tmpDuration_8,_tmpThumbnailUrl_9,_tmpAlbumId_4,_tmpAlbumName_4,_tmpExplicit_7,_tmpYear_7,_tmpDate_4,_tmpDateModified_4,_tmpLiked_4,_tmpLikedDate_8,_tmpTotalPlayTime_4,_tmpLastPositionMs_4,_tmpInLibrary_7,_tmpDateDownload_4,_tmpIsLocal_8,_tmpLibraryAddToken_4,_tmpLibraryRemoveToken_4,_tmpRomanizeLyrics_4,_tmpIsDownloaded_4,_tmpMediaStoreUri_4,_tmpIsUploaded_7,_tmpIsVideo_4,_tmpIsEpisode_4)
          val _tmpArtists_8: List<ArtistEntity>
          _tmpArtists_8 = _collectionArtists.getValue(_stmt_11.getText(_columnIndexOfId))
          val _tmpAlbum_4: AlbumEntity?
          val _tmpKey_30: String
          _tmpKey_30 = _stmt_11.getText(_columnIndexOfId)
          _tmpAlbum_4 = _collectionAlbum.get(_tmpKey_30)
          val _tmpFormat_4: Artist2?
          val _tmpKey_31: String
          _tmpKey_31 = _stmt_11.getText(_columnIndexOfId)
          _tmpFormat_4 = _collectionFormat.get(_tmpKey_31)
          // Songs whose album or Artist2 value was not loaded remain in the list with null in
          // those positions.
          _item_11 = SongItem(_tmpEntity_11,_tmpArtists_8,_tmpAlbum_4,_tmpFormat_4)
          _result_11.add(_item_11)
        }
        _result_11
      } finally {
        _stmt_11.close()
      }
    }
    // Branch 12 lists bookmarked albums with a whitelisted artist, ordered by title.
    12 -> {
      val _connection_12 = p1 as SQLiteConnection
      // A non-null bookmarkedAt selects albums whether or not any of their songs is in the
      // library. Albums with equal titles return in an order SQLite does not fix.
      val _sql_12: String = "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY title"
      val _stmt_12: SQLiteStatement = _connection_12.prepare(_sql_12)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_12, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_12, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_12, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_12, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_12, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_12, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_12, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_12, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_12, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_12, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_12, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_12, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_12, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_12, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_12, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_12.step()) {
          val _key_32: String
          _key_32 = _stmt_12.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_32)) {
            _collectionArtists.put(_key_32, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_12.reset()
        // Artist lists for all bookmarked albums are requested in one call between the passes.
        relationDao.loadArtistsForAlbums(_connection_12, _collectionArtists)
        val _result_12: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_12.step()) {
          val _item_12: Album
          val _tmpId_12: String
          _tmpId_12 = _stmt_12.getText(_columnIndexOfId)
          val _tmpPlaylistId_4: String?
          if (_stmt_12.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_4 = null
          } else {
            _tmpPlaylistId_4 = _stmt_12.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_8: String
          // title is read without an isNull test, so every album row in this result is expected to
          // have one; it is also the sort key.
          _tmpTitle_8 = _stmt_12.getText(_columnIndexOfTitle)
          val _tmpYear_8: Int?
          if (_stmt_12.isNull(_columnIndexOfYear)) {
            _tmpYear_8 = null
          } else {
            _tmpYear_8 = _stmt_12.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_10: String?
          if (_stmt_12.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_10 = null
          } else {
            _tmpThumbnailUrl_10 = _stmt_12.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_4: Int?
          if (_stmt_12.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_4 = null
          } else {
            _tmpThemeColor_4 = _stmt_12.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_5: Int
          _tmpSongCount_5 = _stmt_12.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_9: Int
          _tmpDuration_9 = _stmt_12.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_8: Boolean
          _tmpExplicit_8 = _stmt_12.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_48: Long?
          if (_stmt_12.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_48 = null
          } else {
            _tmp_48 = _stmt_12.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_6: LocalDateTime?
          _tmpLastUpdateTime_6 = DateConverter.toLocalDateTime(_tmp_48)
          // A bookmarked album with a NULL lastUpdateTime still aborts the call, even though the
          // query selected it by bookmarkedAt.
          if (_tmpLastUpdateTime_6 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          // bookmarkedAt is non-NULL for every row here because of the WHERE clause, so only the
          // getLong side of this test runs.
          val _tmp_49: Long?
          if (_stmt_12.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_49 = null
          } else {
            _tmp_49 = _stmt_12.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_6: LocalDateTime?
          _tmpBookmarkedAt_6 = DateConverter.toLocalDateTime(_tmp_49)
          val _tmp_50: Long?
          if (_stmt_12.isNull(_columnIndexOfLikedDate)) {
            _tmp_50 = null
          } else {
            _tmp_50 = _stmt_12.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_9: LocalDateTime?
          _tmpLikedDate_9 = DateConverter.toLocalDateTime(_tmp_50)
          val _tmp_51: Long?
          if (_stmt_12.isNull(_columnIndexOfInLibrary)) {
            _tmp_51 = null
          } else {
            _tmp_51 = _stmt_12.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_8: LocalDateTime?
          _tmpInLibrary_8 = DateConverter.toLocalDateTime(_tmp_51)
          val _tmpIsLocal_9: Boolean
          _tmpIsLocal_9 = _stmt_12.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_8: Boolean
          _tmpIsUploaded_8 = _stmt_12.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_12: AlbumEntity
          _tmpEntity_12 =
              AlbumEntity(_tmpId_12,_tmpPlaylistId_4,_tmpTitle_8,_tmpYear_8,_tmpThumbnailUrl_10,_tmpThemeColor_4,_tmpSongCount_5,_tmpDuration_9,_tmpExplicit_8,_tmpLastUpdateTime_6,_tmpBookmarkedAt_6,_tmpLikedDate_9,_tmpInLibrary_8,_tmpIsLocal_9,_tmpIsUploaded_8)
          val _tmpArtists_9: List<ArtistEntity>
          _tmpArtists_9 = _collectionArtists.getValue(_stmt_12.getText(_columnIndexOfId))
          // Albums are appended in title order, and the list keeps that order for the caller.
          _item_12 = Album(_tmpEntity_12,_tmpArtists_9,null,null)
          _result_12.add(_item_12)
        }
        _result_12
      } finally {
        _stmt_12.close()
      }
    }
    // Branch 13 lists bookmarked albums with a whitelisted artist, ordered by year.
    13 -> {
      val _connection_13 = p1 as SQLiteConnection
      // In SQLite's ascending order, NULL years sort before any number, so bookmarked albums
      // without a year lead the list. Albums sharing a year return in an order SQLite does not
      // fix.
      val _sql_13: String = "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY year"
      val _stmt_13: SQLiteStatement = _connection_13.prepare(_sql_13)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_13, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_13, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_13, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_13, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_13, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_13, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_13, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_13, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_13, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_13, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_13, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_13, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_13, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_13, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_13, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_13.step()) {
          val _key_33: String
          _key_33 = _stmt_13.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_33)) {
            _collectionArtists.put(_key_33, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_13.reset()
        // The loader sees each bookmarked album id once and fills its list in place.
        relationDao.loadArtistsForAlbums(_connection_13, _collectionArtists)
        val _result_13: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_13.step()) {
          val _item_13: Album
          val _tmpId_13: String
          _tmpId_13 = _stmt_13.getText(_columnIndexOfId)
          val _tmpPlaylistId_5: String?
          if (_stmt_13.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_5 = null
          } else {
            _tmpPlaylistId_5 = _stmt_13.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_9: String
          _tmpTitle_9 = _stmt_13.getText(_columnIndexOfTitle)
          val _tmpYear_9: Int?
          if (_stmt_13.isNull(_columnIndexOfYear)) {
            _tmpYear_9 = null
          } else {
            // Years reach the entity narrowed to Int; the sorting already happened on the stored
            // 64-bit value in SQL.
            _tmpYear_9 = _stmt_13.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_11: String?
          if (_stmt_13.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_11 = null
          } else {
            _tmpThumbnailUrl_11 = _stmt_13.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_5: Int?
          if (_stmt_13.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_5 = null
          } else {
            _tmpThemeColor_5 = _stmt_13.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_6: Int
          _tmpSongCount_6 = _stmt_13.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_10: Int
          _tmpDuration_10 = _stmt_13.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_9: Boolean
          _tmpExplicit_9 = _stmt_13.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_52: Long?
          if (_stmt_13.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_52 = null
          } else {
            _tmp_52 = _stmt_13.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_7: LocalDateTime?
          _tmpLastUpdateTime_7 = DateConverter.toLocalDateTime(_tmp_52)
          // The required lastUpdateTime check applies to every album row, so one bad row fails the
          // whole bookmarked list.
          if (_tmpLastUpdateTime_7 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_53: Long?
          if (_stmt_13.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_53 = null
          } else {
            _tmp_53 = _stmt_13.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_7: LocalDateTime?
          _tmpBookmarkedAt_7 = DateConverter.toLocalDateTime(_tmp_53)
          val _tmp_54: Long?
          if (_stmt_13.isNull(_columnIndexOfLikedDate)) {
            _tmp_54 = null
          } else {
            _tmp_54 = _stmt_13.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_10: LocalDateTime?
          _tmpLikedDate_10 = DateConverter.toLocalDateTime(_tmp_54)
          val _tmp_55: Long?
          if (_stmt_13.isNull(_columnIndexOfInLibrary)) {
            _tmp_55 = null
          } else {
            _tmp_55 = _stmt_13.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_9: LocalDateTime?
          _tmpInLibrary_9 = DateConverter.toLocalDateTime(_tmp_55)
          val _tmpIsLocal_10: Boolean
          _tmpIsLocal_10 = _stmt_13.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_9: Boolean
          _tmpIsUploaded_9 = _stmt_13.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_13: AlbumEntity
          _tmpEntity_13 =
              AlbumEntity(_tmpId_13,_tmpPlaylistId_5,_tmpTitle_9,_tmpYear_9,_tmpThumbnailUrl_11,_tmpThemeColor_5,_tmpSongCount_6,_tmpDuration_10,_tmpExplicit_9,_tmpLastUpdateTime_7,_tmpBookmarkedAt_7,_tmpLikedDate_10,_tmpInLibrary_9,_tmpIsLocal_10,_tmpIsUploaded_9)
          val _tmpArtists_10: List<ArtistEntity>
          _tmpArtists_10 = _collectionArtists.getValue(_stmt_13.getText(_columnIndexOfId))
          // Only the entity and artist list are set on each Album; the other two arguments are
          // null.
          _item_13 = Album(_tmpEntity_13,_tmpArtists_10,null,null)
          _result_13.add(_item_13)
        }
        _result_13
      } finally {
        _stmt_13.close()
      }
    }
    // Branch 14 lists bookmarked albums with a whitelisted artist, ordered by their stored
    // songCount.
    14 -> {
      val _connection_14 = p1 as SQLiteConnection
      // The sort uses the album's songCount column, not a count of song rows; ties return in an
      // order SQLite does not fix.
      val _sql_14: String = "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY songCount"
      val _stmt_14: SQLiteStatement = _connection_14.prepare(_sql_14)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_14, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_14, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_14, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_14, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_14, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_14, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_14, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_14, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_14, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_14, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_14, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_14, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_14, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_14, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_14, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_14.step()) {
          val _key_34: String
          _key_34 = _stmt_14.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_34)) {
            _collectionArtists.put(_key_34, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_14.reset()
        // The artist map is the only state passed to the loader; everything else is read from the
        // statement.
        relationDao.loadArtistsForAlbums(_connection_14, _collectionArtists)
        val _result_14: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_14.step()) {
          val _item_14: Album
          val _tmpId_14: String
          _tmpId_14 = _stmt_14.getText(_columnIndexOfId)
          val _tmpPlaylistId_6: String?
          if (_stmt_14.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_6 = null
          } else {
            _tmpPlaylistId_6 = _stmt_14.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_10: String
          _tmpTitle_10 = _stmt_14.getText(_columnIndexOfTitle)
          val _tmpYear_10: Int?
          if (_stmt_14.isNull(_columnIndexOfYear)) {
            _tmpYear_10 = null
          } else {
            _tmpYear_10 = _stmt_14.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_12: String?
          if (_stmt_14.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_12 = null
          } else {
            _tmpThumbnailUrl_12 = _stmt_14.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_6: Int?
          if (_stmt_14.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_6 = null
          } else {
            _tmpThemeColor_6 = _stmt_14.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_7: Int
          // The count read here is the same column the SQL sorted on, so songCount values rise or
          // stay equal along the list.
          _tmpSongCount_7 = _stmt_14.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_11: Int
          _tmpDuration_11 = _stmt_14.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_10: Boolean
          _tmpExplicit_10 = _stmt_14.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_56: Long?
          if (_stmt_14.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_56 = null
          } else {
            _tmp_56 = _stmt_14.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_8: LocalDateTime?
          _tmpLastUpdateTime_8 = DateConverter.toLocalDateTime(_tmp_56)
          // A null lastUpdateTime aborts this branch just as it does for library albums.
          if (_tmpLastUpdateTime_8 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_57: Long?
          if (_stmt_14.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_57 = null
          } else {
            _tmp_57 = _stmt_14.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_8: LocalDateTime?
          _tmpBookmarkedAt_8 = DateConverter.toLocalDateTime(_tmp_57)
          val _tmp_58: Long?
          if (_stmt_14.isNull(_columnIndexOfLikedDate)) {
            _tmp_58 = null
          } else {
            _tmp_58 = _stmt_14.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_11: LocalDateTime?
          _tmpLikedDate_11 = DateConverter.toLocalDateTime(_tmp_58)
          val _tmp_59: Long?
          if (_stmt_14.isNull(_columnIndexOfInLibrary)) {
            _tmp_59 = null
          } else {
            _tmp_59 = _stmt_14.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_10: LocalDateTime?
          _tmpInLibrary_10 = DateConverter.toLocalDateTime(_tmp_59)
          val _tmpIsLocal_11: Boolean
          _tmpIsLocal_11 = _stmt_14.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_10: Boolean
          _tmpIsUploaded_10 = _stmt_14.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_14: AlbumEntity
          _tmpEntity_14 =
              AlbumEntity(_tmpId_14,_tmpPlaylistId_6,_tmpTitle_10,_tmpYear_10,_tmpThumbnailUrl_12,_tmpThemeColor_6,_tmpSongCount_7,_tmpDuration_11,_tmpExplicit_10,_tmpLastUpdateTime_8,_tmpBookmarkedAt_8,_tmpLikedDate_11,_tmpInLibrary_10,_tmpIsLocal_11,_tmpIsUploaded_10)
          val _tmpArtists_11: List<ArtistEntity>
          _tmpArtists_11 = _collectionArtists.getValue(_stmt_14.getText(_columnIndexOfId))
          // Each Album gets the list seeded for its own id; an empty list means the loader added
          // no artists for that album.
          _item_14 = Album(_tmpEntity_14,_tmpArtists_11,null,null)
          _result_14.add(_item_14)
        }
        _result_14
      } finally {
        _stmt_14.close()
      }
    }
    // Branch 15 lists albums with at least one library song and a whitelisted artist, ordered by
    // title.
    15 -> {
      val _connection_15 = p1 as SQLiteConnection
      // As in branch 5, the library test is on the songs: an album whose own inLibrary is NULL
      // still appears when one of its songs has inLibrary set.
      val _sql_15: String = "SELECT * FROM album WHERE EXISTS(SELECT * FROM song WHERE song.albumId = album.id AND song.inLibrary IS NOT NULL) AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY title"
      val _stmt_15: SQLiteStatement = _connection_15.prepare(_sql_15)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_15, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_15, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_15, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_15, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_15, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_15, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_15, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_15, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_15, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_15, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_15, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_15, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_15, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_15, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_15, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_15.step()) {
          val _key_35: String
          _key_35 = _stmt_15.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_35)) {
            _collectionArtists.put(_key_35, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_15.reset()
        // One call loads the artists for every album the first pass found.
        relationDao.loadArtistsForAlbums(_connection_15, _collectionArtists)
        val _result_15: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_15.step()) {
          val _item_15: Album
          val _tmpId_15: String
          _tmpId_15 = _stmt_15.getText(_columnIndexOfId)
          val _tmpPlaylistId_7: String?
          if (_stmt_15.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_7 = null
          } else {
            _tmpPlaylistId_7 = _stmt_15.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_11: String
          // title is the sort key and is read without a null test; it is passed to AlbumEntity as
          // a non-null String.
          _tmpTitle_11 = _stmt_15.getText(_columnIndexOfTitle)
          val _tmpYear_11: Int?
          if (_stmt_15.isNull(_columnIndexOfYear)) {
            _tmpYear_11 = null
          } else {
            _tmpYear_11 = _stmt_15.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_13: String?
          if (_stmt_15.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_13 = null
          } else {
            _tmpThumbnailUrl_13 = _stmt_15.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_7: Int?
          if (_stmt_15.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_7 = null
          } else {
            _tmpThemeColor_7 = _stmt_15.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_8: Int
          _tmpSongCount_8 = _stmt_15.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_12: Int
          _tmpDuration_12 = _stmt_15.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_11: Boolean
          _tmpExplicit_11 = _stmt_15.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_60: Long?
          if (_stmt_15.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_60 = null
          } else {
            _tmp_60 = _stmt_15.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_9: LocalDateTime?
          _tmpLastUpdateTime_9 = DateConverter.toLocalDateTime(_tmp_60)
          // The required lastUpdateTime check applies here too; one album row without it fails the
          // whole call.
          if (_tmpLastUpdateTime_9 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_61: Long?
          if (_stmt_15.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_61 = null
          } else {
            _tmp_61 = _stmt_15.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_9: LocalDateTime?
          _tmpBookmarkedAt_9 = DateConverter.toLocalDateTime(_tmp_61)
          val _tmp_62: Long?
          if (_stmt_15.isNull(_columnIndexOfLikedDate)) {
            _tmp_62 = null
          } else {
            _tmp_62 = _stmt_15.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_12: LocalDateTime?
          _tmpLikedDate_12 = DateConverter.toLocalDateTime(_tmp_62)
          val _tmp_63: Long?
          if (_stmt_15.isNull(_columnIndexOfInLibrary)) {
            _tmp_63 = null
          } else {
            _tmp_63 = _stmt_15.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_11: LocalDateTime?
          _tmpInLibrary_11 = DateConverter.toLocalDateTime(_tmp_63)
          val _tmpIsLocal_12: Boolean
          _tmpIsLocal_12 = _stmt_15.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_11: Boolean
          _tmpIsUploaded_11 = _stmt_15.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_15: AlbumEntity
          _tmpEntity_15 =
              AlbumEntity(_tmpId_15,_tmpPlaylistId_7,_tmpTitle_11,_tmpYear_11,_tmpThumbnailUrl_13,_tmpThemeColor_7,_tmpSongCount_8,_tmpDuration_12,_tmpExplicit_11,_tmpLastUpdateTime_9,_tmpBookmarkedAt_9,_tmpLikedDate_12,_tmpInLibrary_11,_tmpIsLocal_12,_tmpIsUploaded_11)
          val _tmpArtists_12: List<ArtistEntity>
          _tmpArtists_12 = _collectionArtists.getValue(_stmt_15.getText(_columnIndexOfId))
          // Albums are appended in title order and returned in that order.
          _item_15 = Album(_tmpEntity_15,_tmpArtists_12,null,null)
          _result_15.add(_item_15)
        }
        _result_15
      } finally {
        _stmt_15.close()
      }
    }
    // Branch 16 lists bookmarked albums with a whitelisted artist, ordered by year.
    16 -> {
      val _connection_16 = p1 as SQLiteConnection
      // NULL years sort first under SQLite's ascending order, and equal years return in an order
      // SQLite does not fix.
      val _sql_16: String = "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY year"
      val _stmt_16: SQLiteStatement = _connection_16.prepare(_sql_16)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_16, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_16, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_16, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_16, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_16, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_16, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_16, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_16, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_16, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_16, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_16, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_16, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_16, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_16, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_16, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_16.step()) {
          val _key_36: String
          _key_36 = _stmt_16.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_36)) {
            _collectionArtists.put(_key_36, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_16.reset()
        // The loader fills the artist lists for every bookmarked album before any Album object is
        // built.
        relationDao.loadArtistsForAlbums(_connection_16, _collectionArtists)
        val _result_16: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_16.step()) {
          val _item_16: Album
          val _tmpId_16: String
          _tmpId_16 = _stmt_16.getText(_columnIndexOfId)
          val _tmpPlaylistId_8: String?
          if (_stmt_16.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_8 = null
          } else {
            _tmpPlaylistId_8 = _stmt_16.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_12: String
          _tmpTitle_12 = _stmt_16.getText(_columnIndexOfTitle)
          val _tmpYear_12: Int?
          if (_stmt_16.isNull(_columnIndexOfYear)) {
            _tmpYear_12 = null
          } else {
            // A stored year is narrowed with toInt; 1999 stays 1999, and a NULL year never reaches
            // this line.
            _tmpYear_12 = _stmt_16.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_14: String?
          if (_stmt_16.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_14 = null
          } else {
            _tmpThumbnailUrl_14 = _stmt_16.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_8: Int?
          if (_stmt_16.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_8 = null
          } else {
            _tmpThemeColor_8 = _stmt_16.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_9: Int
          _tmpSongCount_9 = _stmt_16.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_13: Int
          _tmpDuration_13 = _stmt_16.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_12: Boolean
          _tmpExplicit_12 = _stmt_16.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_64: Long?
          if (_stmt_16.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_64 = null
          } else {
            _tmp_64 = _stmt_16.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_10: LocalDateTime?
          _tmpLastUpdateTime_10 = DateConverter.toLocalDateTime(_tmp_64)
          // A missing lastUpdateTime ends the branch with IllegalStateException; the statement is
          // still closed in finally.
          if (_tmpLastUpdateTime_10 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_65: Long?
          if (_stmt_16.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_65 = null
          } else {
            _tmp_65 = _stmt_16.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_10: LocalDateTime?
          _tmpBookmarkedAt_10 = DateConverter.toLocalDateTime(_tmp_65)
          val _tmp_66: Long?
          if (_stmt_16.isNull(_columnIndexOfLikedDate)) {
            _tmp_66 = null
          } else {
            _tmp_66 = _stmt_16.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_13: LocalDateTime?
          _tmpLikedDate_13 = DateConverter.toLocalDateTime(_tmp_66)
          val _tmp_67: Long?
          if (_stmt_16.isNull(_columnIndexOfInLibrary)) {
            _tmp_67 = null
          } else {
            _tmp_67 = _stmt_16.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_12: LocalDateTime?
          _tmpInLibrary_12 = DateConverter.toLocalDateTime(_tmp_67)
          val _tmpIsLocal_13: Boolean
          _tmpIsLocal_13 = _stmt_16.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_12: Boolean
          _tmpIsUploaded_12 = _stmt_16.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_16: AlbumEntity
          _tmpEntity_16 =
              AlbumEntity(_tmpId_16,_tmpPlaylistId_8,_tmpTitle_12,_tmpYear_12,_tmpThumbnailUrl_14,_tmpThemeColor_8,_tmpSongCount_9,_tmpDuration_13,_tmpExplicit_12,_tmpLastUpdateTime_10,_tmpBookmarkedAt_10,_tmpLikedDate_13,_tmpInLibrary_12,_tmpIsLocal_13,_tmpIsUploaded_12)
          val _tmpArtists_13: List<ArtistEntity>
          _tmpArtists_13 = _collectionArtists.getValue(_stmt_16.getText(_columnIndexOfId))
          // The artist list may be empty but is never null, because getValue finds the seeded
          // entry.
          _item_16 = Album(_tmpEntity_16,_tmpArtists_13,null,null)
          _result_16.add(_item_16)
        }
        _result_16
      } finally {
        _stmt_16.close()
      }
    }
    // Branch 17 returns downloaded videos (isVideo = 1 and isDownloaded = 1), ordered by
    // dateDownload.
    17 -> {
      val _connection_17 = p1 as SQLiteConnection
      // The filter matches branch 3, but this branch sorts by dateDownload ascending, so a row
      // with a NULL dateDownload comes before any dated one. Equal values return in an order
      // SQLite does not fix.
      val _sql_17: String = "SELECT * FROM song WHERE isVideo = 1 AND isDownloaded = 1 ORDER BY dateDownload"
      val _stmt_17: SQLiteStatement = _connection_17.prepare(_sql_17)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_17, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_17, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_17, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_17, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_17, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_17, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_17, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_17, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_17, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_17, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_17, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_17, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_17, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_17, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_17, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_17, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_17, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_17, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_17, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_17, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_17, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_17, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_17, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_17, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_17, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // The first pass seeds all three relation maps for each downloaded video.
        while (_stmt_17.step()) {
          val _key_37: String
          _key_37 = _stmt_17.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_37)) {
            _collectionArtists.put(_key_37, arrayListOf<ArtistEntity>())
          }
          val _key_38: String
          _key_38 = _stmt_17.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_38, null)
          val _key_39: String
          _key_39 = _stmt_17.getText(_columnIndexOfId)
          _collectionFormat.put(_key_39, null)
        }
        _stmt_17.reset()
        // Artists, albums and Artist2 values are loaded in that order, each into its own map,
        // before the mapping pass.
        relationDao.loadArtistsForSongs(_connection_17, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_17, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_17, _collectionFormat)
        val _result_17: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_17.step()) {
          val _item_17: SongItem
          val _tmpEntity_17: SongEntity
          val _tmpId_17: String
          _tmpId_17 = _stmt_17.getText(_columnIndexOfId)
          val _tmpTitle_13: String
          _tmpTitle_13 = _stmt_17.getText(_columnIndexOfTitle)
          val _tmpDuration_14: Int
          _tmpDuration_14 = _stmt_17.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_15: String?
          if (_stmt_17.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_15 = null
          } else {
            _tmpThumbnailUrl_15 = _stmt_17.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_5: String?
          if (_stmt_17.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_5 = null
          } else {
            _tmpAlbumId_5 = _stmt_17.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_5: String?
          if (_stmt_17.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_5 = null
          } else {
            _tmpAlbumName_5 = _stmt_17.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_13: Boolean
          _tmpExplicit_13 = _stmt_17.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_13: Int?
          if (_stmt_17.isNull(_columnIndexOfYear)) {
            _tmpYear_13 = null
          } else {
            _tmpYear_13 = _stmt_17.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_68: Long?
          if (_stmt_17.isNull(_columnIndexOfDate)) {
            _tmp_68 = null
          } else {
            _tmp_68 = _stmt_17.getLong(_columnIndexOfDate)
          }
          val _tmpDate_5: LocalDateTime?
          _tmpDate_5 = DateConverter.toLocalDateTime(_tmp_68)
          val _tmp_69: Long?
          if (_stmt_17.isNull(_columnIndexOfDateModified)) {
            _tmp_69 = null
          } else {
            _tmp_69 = _stmt_17.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_5: LocalDateTime?
          _tmpDateModified_5 = DateConverter.toLocalDateTime(_tmp_69)
          val _tmpLiked_5: Boolean
          _tmpLiked_5 = _stmt_17.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_70: Long?
          if (_stmt_17.isNull(_columnIndexOfLikedDate)) {
            _tmp_70 = null
          } else {
            _tmp_70 = _stmt_17.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_14: LocalDateTime?
          _tmpLikedDate_14 = DateConverter.toLocalDateTime(_tmp_70)
          val _tmpTotalPlayTime_5: Long
          _tmpTotalPlayTime_5 = _stmt_17.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_5: Long
          _tmpLastPositionMs_5 = _stmt_17.getLong(_columnIndexOfLastPositionMs)
          val _tmp_71: Long?
          if (_stmt_17.isNull(_columnIndexOfInLibrary)) {
            _tmp_71 = null
          } else {
            _tmp_71 = _stmt_17.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_13: LocalDateTime?
          _tmpInLibrary_13 = DateConverter.toLocalDateTime(_tmp_71)
          val _tmp_72: Long?
          if (_stmt_17.isNull(_columnIndexOfDateDownload)) {
            _tmp_72 = null
          } else {
            // dateDownload is the sort key. It is read as a nullable Long first, so a NULL stays
            // distinct from 0 before the converter sees it.
            _tmp_72 = _stmt_17.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_5: LocalDateTime?
          _tmpDateDownload_5 = DateConverter.toLocalDateTime(_tmp_72)
          val _tmpIsLocal_14: Boolean
          _tmpIsLocal_14 = _stmt_17.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_5: String?
          if (_stmt_17.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_5 = null
          } else {
            _tmpLibraryAddToken_5 = _stmt_17.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_5: String?
          if (_stmt_17.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_5 = null
          } else {
            _tmpLibraryRemoveToken_5 = _stmt_17.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_5: Boolean
          _tmpRomanizeLyrics_5 = _stmt_17.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_5: Boolean
          // Both isDownloaded and isVideo map to true for every row, since the SQL keeps only rows
          // where both equal 1.
          _tmpIsDownloaded_5 = _stmt_17.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_5: String?
          if (_stmt_17.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_5 = null
          } else {
            _tmpMediaStoreUri_5 = _stmt_17.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_13: Boolean
          _tmpIsUploaded_13 = _stmt_17.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_5: Boolean
          _tmpIsVideo_5 = _stmt_17.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_5: Boolean
          _tmpIsEpisode_5 = _stmt_17.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_17 =
              SongEntity(_tmpId_17,_tmpTitle_13,_tmpDuration_14,_tmpThumbnailUrl_15,_tmpAlbumId_5,_tmpAlbumName_5,_tmpExplicit_13,_tmpYear_13,_tmpDate_5,_tmpDateModified_5,_tmpLiked_5,_tmpLikedDate_14,_tmpTotalPlayTime_5,_tmpLastPositionMs_5,_tmpInLibrary_13,_tmpDateDownload_5,_tmpIsLocal_14,_tmpLibraryAddToken_5,_tmpLibraryRemoveToken_5,_tmpRomanizeLyrics_5,_tmpIsDownloaded_5,_tmpMediaStoreUri_5,_tmpIsUploaded_13,_tmpIsVideo_5,_tmpIsEpisode_5)
          val _tmpArtists_14: List<ArtistEntity>
          _tmpArtists_14 = _collectionArtists.getValue(_stmt_17.getText(_columnIndexOfId))
          val _tmpAlbum_5: AlbumEntity?
          val _tmpKey_40: String
          _tmpKey_40 = _stmt_17.getText(_columnIndexOfId)
          _tmpAlbum_5 = _collectionAlbum.get(_tmpKey_40)
          val _tmpFormat_5: Artist2?
          val _tmpKey_41: String
          _tmpKey_41 = _stmt_17.getText(_columnIndexOfId)
          _tmpFormat_5 = _collectionFormat.get(_tmpKey_41)
          // SongItems are appended in dateDownload order, oldest value first.
          _item_17 = SongItem(_tmpEntity_17,_tmpArtists_14,_tmpAlbum_5,_tmpFormat_5)
          _result_17.add(_item_17)
        }
        _result_17
      } finally {
        _stmt_17.close()
      }
    }
    // Branch 18 lists bookmarked albums with a whitelisted artist, in ascending rowid order.
    18 -> {
      val _connection_18 = p1 as SQLiteConnection
      // Sorting by rowid returns the bookmarked albums in table row order rather than by any
      // visible field.
      val _sql_18: String = "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY rowId"
      val _stmt_18: SQLiteStatement = _connection_18.prepare(_sql_18)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_18, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_18, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_18, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_18, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_18, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_18, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_18, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_18, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_18, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_18, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_18, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_18, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_18, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_18, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_18, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_18.step()) {
          val _key_42: String
          _key_42 = _stmt_18.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_42)) {
            _collectionArtists.put(_key_42, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_18.reset()
        // The artist map holds one entry per bookmarked album when the loader runs.
        relationDao.loadArtistsForAlbums(_connection_18, _collectionArtists)
        val _result_18: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_18.step()) {
          val _item_18: Album
          val _tmpId_18: String
          _tmpId_18 = _stmt_18.getText(_columnIndexOfId)
          val _tmpPlaylistId_9: String?
          if (_stmt_18.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_9 = null
          } else {
            _tmpPlaylistId_9 = _stmt_18.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_14: String
          _tmpTitle_14 = _stmt_18.getText(_columnIndexOfTitle)
          val _tmpYear_14: Int?
          if (_stmt_18.isNull(_columnIndexOfYear)) {
            _tmpYear_14 = null
          } else {
            _tmpYear_14 = _stmt_18.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_16: String?
          if (_stmt_18.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_16 = null
          } else {
            _tmpThumbnailUrl_16 = _stmt_18.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_9: Int?
          if (_stmt_18.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_9 = null
          } else {
            _tmpThemeColor_9 = _stmt_18.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_10: Int
          _tmpSongCount_10 = _stmt_18.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_15: Int
          _tmpDuration_15 = _stmt_18.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_14: Boolean
          _tmpExplicit_14 = _stmt_18.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_73: Long?
          if (_stmt_18.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_73 = null
          } else {
            _tmp_73 = _stmt_18.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_11: LocalDateTime?
          _tmpLastUpdateTime_11 = DateConverter.toLocalDateTime(_tmp_73)
          // A bookmarked album without a lastUpdateTime fails the call here, whatever its rowid.
          if (_tmpLastUpdateTime_11 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_74: Long?
          if (_stmt_18.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_74 = null
          } else {
            _tmp_74 = _stmt_18.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_11: LocalDateTime?
          _tmpBookmarkedAt_11 = DateConverter.toLocalDateTime(_tmp_74)
          val _tmp_75: Long?
          if (_stmt_18.isNull(_columnIndexOfLikedDate)) {
            _tmp_75 = null
          } else {
            _tmp_75 = _stmt_18.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_15: LocalDateTime?
          _tmpLikedDate_15 = DateConverter.toLocalDateTime(_tmp_75)
          val _tmp_76: Long?
          if (_stmt_18.isNull(_columnIndexOfInLibrary)) {
            _tmp_76 = null
          } else {
            _tmp_76 = _stmt_18.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_14: LocalDateTime?
          _tmpInLibrary_14 = DateConverter.toLocalDateTime(_tmp_76)
          val _tmpIsLocal_15: Boolean
          _tmpIsLocal_15 = _stmt_18.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_14: Boolean
          _tmpIsUploaded_14 = _stmt_18.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_18: AlbumEntity
          _tmpEntity_18 =
              AlbumEntity(_tmpId_18,_tmpPlaylistId_9,_tmpTitle_14,_tmpYear_14,_tmpThumbnailUrl_16,_tmpThemeColor_9,_tmpSongCount_10,_tmpDuration_15,_tmpExplicit_14,_tmpLastUpdateTime_11,_tmpBookmarkedAt_11,_tmpLikedDate_15,_tmpInLibrary_14,_tmpIsLocal_15,_tmpIsUploaded_14)
          val _tmpArtists_15: List<ArtistEntity>
          _tmpArtists_15 = _collectionArtists.getValue(_stmt_18.getText(_columnIndexOfId))
          // Albums are appended in rowid order, and each carries the artist list loaded for its
          // id.
          _item_18 = Album(_tmpEntity_18,_tmpArtists_15,null,null)
          _result_18.add(_item_18)
        }
        _result_18
      } finally {
        _stmt_18.close()
      }
    }
    // Branch 19 returns downloaded episodes (isDownloaded = 1 and isEpisode = 1), ordered by
    // title.
    19 -> {
      val _connection_19 = p1 as SQLiteConnection
      // Same filter as branch 8, sorted by title instead of play time. No artist whitelist
      // applies, and equal titles return in an order SQLite does not fix.
      val _sql_19: String = "SELECT * FROM song WHERE isDownloaded = 1 AND isEpisode = 1 ORDER BY title"
      val _stmt_19: SQLiteStatement = _connection_19.prepare(_sql_19)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_19, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_19, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_19, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_19, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_19, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_19, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_19, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_19, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_19, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_19, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_19, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_19, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_19, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_19, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_19, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_19, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_19, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_19, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_19, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_19, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_19, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_19, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_19, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_19, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_19, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // Each episode id becomes a key in all three maps before any loader runs.
        while (_stmt_19.step()) {
          val _key_43: String
          _key_43 = _stmt_19.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_43)) {
            _collectionArtists.put(_key_43, arrayListOf<ArtistEntity>())
          }
          val _key_44: String
          _key_44 = _stmt_19.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_44, null)
          val _key_45: String
          _key_45 = _stmt_19.getText(_columnIndexOfId)
          _collectionFormat.put(_key_45, null)
        }
        _stmt_19.reset()
        // The loaders run once for all selected episodes rather than once per row.
        relationDao.loadArtistsForSongs(_connection_19, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_19, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_19, _collectionFormat)
        val _result_19: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_19.step()) {
          val _item_19: SongItem
          val _tmpEntity_19: SongEntity
          val _tmpId_19: String
          _tmpId_19 = _stmt_19.getText(_columnIndexOfId)
          val _tmpTitle_15: String
          // title is the sort key and is read without an isNull test, so it is treated as always
          // present.
          _tmpTitle_15 = _stmt_19.getText(_columnIndexOfTitle)
          val _tmpDuration_16: Int
          _tmpDuration_16 = _stmt_19.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_17: String?
          if (_stmt_19.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_17 = null
          } else {
            _tmpThumbnailUrl_17 = _stmt_19.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_6: String?
          if (_stmt_19.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_6 = null
          } else {
            _tmpAlbumId_6 = _stmt_19.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_6: String?
          if (_stmt_19.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_6 = null
          } else {
            _tmpAlbumName_6 = _stmt_19.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_15: Boolean
          _tmpExplicit_15 = _stmt_19.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_15: Int?
          if (_stmt_19.isNull(_columnIndexOfYear)) {
            _tmpYear_15 = null
          } else {
            _tmpYear_15 = _stmt_19.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_77: Long?
          if (_stmt_19.isNull(_columnIndexOfDate)) {
            _tmp_77 = null
          } else {
            _tmp_77 = _stmt_19.getLong(_columnIndexOfDate)
          }
          val _tmpDate_6: LocalDateTime?
          _tmpDate_6 = DateConverter.toLocalDateTime(_tmp_77)
          val _tmp_78: Long?
          if (_stmt_19.isNull(_columnIndexOfDateModified)) {
            _tmp_78 = null
          } else {
            _tmp_78 = _stmt_19.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_6: LocalDateTime?
          _tmpDateModified_6 = DateConverter.toLocalDateTime(_tmp_78)
          val _tmpLiked_6: Boolean
          _tmpLiked_6 = _stmt_19.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_79: Long?
          if (_stmt_19.isNull(_columnIndexOfLikedDate)) {
            _tmp_79 = null
          } else {
            _tmp_79 = _stmt_19.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_16: LocalDateTime?
          _tmpLikedDate_16 = DateConverter.toLocalDateTime(_tmp_79)
          val _tmpTotalPlayTime_6: Long
          _tmpTotalPlayTime_6 = _stmt_19.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_6: Long
          _tmpLastPositionMs_6 = _stmt_19.getLong(_columnIndexOfLastPositionMs)
          val _tmp_80: Long?
          if (_stmt_19.isNull(_columnIndexOfInLibrary)) {
            _tmp_80 = null
          } else {
            _tmp_80 = _stmt_19.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_15: LocalDateTime?
          _tmpInLibrary_15 = DateConverter.toLocalDateTime(_tmp_80)
          val _tmp_81: Long?
          if (_stmt_19.isNull(_columnIndexOfDateDownload)) {
            _tmp_81 = null
          } else {
            _tmp_81 = _stmt_19.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_6: LocalDateTime?
          _tmpDateDownload_6 = DateConverter.toLocalDateTime(_tmp_81)
          val _tmpIsLocal_16: Boolean
          _tmpIsLocal_16 = _stmt_19.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_6: String?
          if (_stmt_19.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_6 = null
          } else {
            _tmpLibraryAddToken_6 = _stmt_19.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_6: String?
          if (_stmt_19.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_6 = null
          } else {
            _tmpLibraryRemoveToken_6 = _stmt_19.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_6: Boolean
          _tmpRomanizeLyrics_6 = _stmt_19.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_6: Boolean
          _tmpIsDownloaded_6 = _stmt_19.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_6: String?
          if (_stmt_19.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_6 = null
          } else {
            _tmpMediaStoreUri_6 = _stmt_19.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_15: Boolean
          _tmpIsUploaded_15 = _stmt_19.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_6: Boolean
          _tmpIsVideo_6 = _stmt_19.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_6: Boolean
          // isEpisode maps to true for every row, since the query keeps only isEpisode = 1.
          _tmpIsEpisode_6 = _stmt_19.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_19 =
              SongEntity(_tmpId_19,_tmpTitle_15,_tmpDuration_16,_tmpThumbnailUrl_17,_tmpAlbumId_6,_tmpAlbumName_6,_tmpExplicit_15,_tmpYear_15,_tmpDate_6,_tmpDateModified_6,_tmpLiked_6,_tmpLikedDate_16,_tmpTotalPlayTime_6,_tmpLastPositionMs_6,_tmpInLibrary_15,_tmpDateDownload_6,_tmpIsLocal_16,_tmpLibraryAddToken_6,_tmpLibraryRemoveToken_6,_tmpRomanizeLyrics_6,_tmpIsDownloaded_6,_tmpMediaStoreUri_6,_tmpIsUploaded_15,_tmpIsVideo_6,_tmpIsEpisode_6)
          val _tmpArtists_16: List<ArtistEntity>
          _tmpArtists_16 = _collectionArtists.getValue(_stmt_19.getText(_columnIndexOfId))
          val _tmpAlbum_6: AlbumEntity?
          val _tmpKey_46: String
          _tmpKey_46 = _stmt_19.getText(_columnIndexOfId)
          _tmpAlbum_6 = _collectionAlbum.get(_tmpKey_46)
          val _tmpFormat_6: Artist2?
          val _tmpKey_47: String
          _tmpKey_47 = _stmt_19.getText(_columnIndexOfId)
          _tmpFormat_6 = _collectionFormat.get(_tmpKey_47)
          // SongItems are appended in title order and keep that order in the returned list.
          _item_19 = SongItem(_tmpEntity_19,_tmpArtists_16,_tmpAlbum_6,_tmpFormat_6)
          _result_19.add(_item_19)
        }
        _result_19
      } finally {
        _stmt_19.close()
      }
    }
    // Branch 20 lists library songs that are neither videos nor episodes and have a whitelisted
    // artist, ordered by title.
    20 -> {
      val _connection_20 = p1 as SQLiteConnection
      // Same filter as branch 11, sorted by title instead of play time. Songs with equal titles
      // return in an order SQLite does not fix.
      val _sql_20: String = "SELECT * FROM song WHERE inLibrary IS NOT NULL AND isVideo = 0 AND isEpisode = 0 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY title"
      val _stmt_20: SQLiteStatement = _connection_20.prepare(_sql_20)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_20, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_20, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_20, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_20, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_20, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_20, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_20, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_20, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_20, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_20, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_20, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_20, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_20, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_20, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_20, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_20, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_20, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_20, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_20, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_20, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_20, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_20, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_20, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_20, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_20, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // Song ids from the first pass seed the artist, album and Artist2 maps.
        while (_stmt_20.step()) {
          val _key_48: String
          _key_48 = _stmt_20.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_48)) {
            _collectionArtists.put(_key_48, arrayListOf<ArtistEntity>())
          }
          val _key_49: String
          _key_49 = _stmt_20.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_49, null)
          val _key_50: String
          _key_50 = _stmt_20.getText(_columnIndexOfId)
          _collectionFormat.put(_key_50, null)
        }
        _stmt_20.reset()
        // Each loader gets one map and must fill it in place, since its return is ignored and the
        // mapping pass reads only the maps.
        relationDao.loadArtistsForSongs(_connection_20, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_20, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_20, _collectionFormat)
        val _result_20: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_20.step()) {
          val _item_20: SongItem
          val _tmpEntity_20: SongEntity
          val _tmpId_20: String
          _tmpId_20 = _stmt_20.getText(_columnIndexOfId)
          val _tmpTitle_16: String
          _tmpTitle_16 = _stmt_20.getText(_columnIndexOfTitle)
          val _tmpDuration_17: Int
          _tmpDuration_17 = _stmt_20.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_18: String?
          if (_stmt_20.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_18 = null
          } else {
            _tmpThumbnailUrl_18 = _stmt_20.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_7: String?
          if (_stmt_20.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_7 = null
          } else {
            _tmpAlbumId_7 = _stmt_20.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_7: String?
          if (_stmt_20.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_7 = null
          } else {
            _tmpAlbumName_7 = _stmt_20.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_16: Boolean
          _tmpExplicit_16 = _stmt_20.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_16: Int?
          if (_stmt_20.isNull(_columnIndexOfYear)) {
            _tmpYear_16 = null
          } else {
            _tmpYear_16 = _stmt_20.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_82: Long?
          if (_stmt_20.isNull(_columnIndexOfDate)) {
            _tmp_82 = null
          } else {
            _tmp_82 = _stmt_20.getLong(_columnIndexOfDate)
          }
          val _tmpDate_7: LocalDateTime?
          _tmpDate_7 = DateConverter.toLocalDateTime(_tmp_82)
          val _tmp_83: Long?
          if (_stmt_20.isNull(_columnIndexOfDateModified)) {
            _tmp_83 = null
          } else {
            _tmp_83 = _stmt_20.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_7: LocalDateTime?
          _tmpDateModified_7 = DateConverter.toLocalDateTime(_tmp_83)
          val _tmpLiked_7: Boolean
          _tmpLiked_7 = _stmt_20.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_84: Long?
          if (_stmt_20.isNull(_columnIndexOfLikedDate)) {
            _tmp_84 = null
          } else {
            _tmp_84 = _stmt_20.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_17: LocalDateTime?
          _tmpLikedDate_17 = DateConverter.toLocalDateTime(_tmp_84)
          val _tmpTotalPlayTime_7: Long
          _tmpTotalPlayTime_7 = _stmt_20.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_7: Long
          _tmpLastPositionMs_7 = _stmt_20.getLong(_columnIndexOfLastPositionMs)
          val _tmp_85: Long?
          if (_stmt_20.isNull(_columnIndexOfInLibrary)) {
            _tmp_85 = null
          } else {
            _tmp_85 = _stmt_20.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_16: LocalDateTime?
          _tmpInLibrary_16 = DateConverter.toLocalDateTime(_tmp_85)
          val _tmp_86: Long?
          if (_stmt_20.isNull(_columnIndexOfDateDownload)) {
            _tmp_86 = null
          } else {
            _tmp_86 = _stmt_20.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_7: LocalDateTime?
          _tmpDateDownload_7 = DateConverter.toLocalDateTime(_tmp_86)
          val _tmpIsLocal_17: Boolean
          _tmpIsLocal_17 = _stmt_20.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_7: String?
          if (_stmt_20.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_7 = null
          } else {
            _tmpLibraryAddToken_7 = _stmt_20.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_7: String?
          if (_stmt_20.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_7 = null
          } else {
            _tmpLibraryRemoveToken_7 = _stmt_20.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_7: Boolean
          _tmpRomanizeLyrics_7 = _stmt_20.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_7: Boolean
          _tmpIsDownloaded_7 = _stmt_20.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_7: String?
          if (_stmt_20.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_7 = null
          } else {
            _tmpMediaStoreUri_7 = _stmt_20.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_16: Boolean
          _tmpIsUploaded_16 = _stmt_20.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_7: Boolean
          _tmpIsVideo_7 = _stmt_20.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_7: Boolean
          // isVideo and isEpisode are 0 for every row here, so both map to false.
          _tmpIsEpisode_7 = _stmt_20.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_20 =
              SongEntity(_tmpId_20,_tmpTitle_16,_tmpDuration_17,_tmpThumbnailUrl_18,_tmpAlbumId_7,_tmpAlbumName_7,_tmpExplicit_16,_tmpYear_16,_tmpDate_7,_tmpDateModified_7,_tmpLiked_7,_tmpLikedDate_17,_tmpTotalPlayTime_7,_tmpLastPositionMs_7,_tmpInLibrary_16,_tmpDateDownload_7,_tmpIsLocal_17,_tmpLibraryAddToken_7,_tmpLibraryRemoveToken_7,_tmpRomanizeLyrics_7,_tmpIsDownloaded_7,_tmpMediaStoreUri_7,_tmpIsUploaded_16,_tmpIsVideo_7,_tmpIsEpisode_7)
          val _tmpArtists_17: List<ArtistEntity>
          _tmpArtists_17 = _collectionArtists.getValue(_stmt_20.getText(_columnIndexOfId))
          val _tmpAlbum_7: AlbumEntity?
          val _tmpKey_51: String
          _tmpKey_51 = _stmt_20.getText(_columnIndexOfId)
          _tmpAlbum_7 = _collectionAlbum.get(_tmpKey_51)
          val _tmpFormat_7: Artist2?
          val _tmpKey_52: String
          _tmpKey_52 = _stmt_20.getText(_columnIndexOfId)
          _tmpFormat_7 = _collectionFormat.get(_tmpKey_52)
          // A song missing an album still enters the list, with a null album argument.
          _item_20 = SongItem(_tmpEntity_20,_tmpArtists_17,_tmpAlbum_7,_tmpFormat_7)
          _result_20.add(_item_20)
        }
        _result_20
      } finally {
        _stmt_20.close()
      }
    }
    // Branch 21 returns uploaded songs with a whitelisted artist, ordered by dateDownload.
    21 -> {
      val _connection_21 = p1 as SQLiteConnection
      // Ascending order puts uploaded songs with a NULL dateDownload first; equal dates return in
      // an order SQLite does not fix.
      val _sql_21: String = "SELECT * FROM song WHERE isUploaded = 1 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY dateDownload"
      val _stmt_21: SQLiteStatement = _connection_21.prepare(_sql_21)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_21, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_21, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_21, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_21, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_21, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_21, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_21, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_21, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_21, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_21, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_21, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_21, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_21, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_21, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_21, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_21, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_21, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_21, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_21, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_21, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_21, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_21, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_21, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_21, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_21, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // For each uploaded song, the id seeds the three relation maps.
        while (_stmt_21.step()) {
          val _key_53: String
          _key_53 = _stmt_21.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_53)) {
            _collectionArtists.put(_key_53, arrayListOf<ArtistEntity>())
          }
          val _key_54: String
          _key_54 = _stmt_21.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_54, null)
          val _key_55: String
          _key_55 = _stmt_21.getText(_columnIndexOfId)
          _collectionFormat.put(_key_55, null)
        }
        _stmt_21.reset()
        // The artist, album and Artist2 loaders all run before the second pass begins.
        relationDao.loadArtistsForSongs(_connection_21, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_21, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_21, _collectionFormat)
        val _result_21: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_21.step()) {
          val _item_21: SongItem
          val _tmpEntity_21: SongEntity
          val _tmpId_21: String
          _tmpId_21 = _stmt_21.getText(_columnIndexOfId)
          val _tmpTitle_17: String
          _tmpTitle_17 = _stmt_21.getText(_columnIndexOfTitle)
          val _tmpDuration_18: Int
          _tmpDuration_18 = _stmt_21.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_19: String?
          if (_stmt_21.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_19 = null
          } else {
            _tmpThumbnailUrl_19 = _stmt_21.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_8: String?
          if (_stmt_21.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_8 = null
          } else {
            _tmpAlbumId_8 = _stmt_21.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_8: String?
          if (_stmt_21.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_8 = null
          } else {
            _tmpAlbumName_8 = _stmt_21.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_17: Boolean
          _tmpExplicit_17 = _stmt_21.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_17: Int?
          if (_stmt_21.isNull(_columnIndexOfYear)) {
            _tmpYear_17 = null
          } else {
            _tmpYear_17 = _stmt_21.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_87: Long?
          if (_stmt_21.isNull(_columnIndexOfDate)) {
            _tmp_87 = null
          } else {
            _tmp_87 = _stmt_21.getLong(_columnIndexOfDate)
          }
          val _tmpDate_8: LocalDateTime?
          _tmpDate_8 = DateConverter.toLocalDateTime(_tmp_87)
          val _tmp_88: Long?
          if (_stmt_21.isNull(_columnIndexOfDateModified)) {
            _tmp_88 = null
          } else {
            _tmp_88 = _stmt_21.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_8: LocalDateTime?
          _tmpDateModified_8 = DateConverter.toLocalDateTime(_tmp_88)
          val _tmpLiked_8: Boolean
          _tmpLiked_8 = _stmt_21.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_89: Long?
          if (_stmt_21.isNull(_columnIndexOfLikedDate)) {
            _tmp_89 = null
          } else {
            _tmp_89 = _stmt_21.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_18: LocalDateTime?
          _tmpLikedDate_18 = DateConverter.toLocalDateTime(_tmp_89)
          val _tmpTotalPlayTime_8: Long
          _tmpTotalPlayTime_8 = _stmt_21.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_8: Long
          _tmpLastPositionMs_8 = _stmt_21.getLong(_columnIndexOfLastPositionMs)
          val _tmp_90: Long?
          if (_stmt_21.isNull(_columnIndexOfInLibrary)) {
            _tmp_90 = null
          } else {
            _tmp_90 = _stmt_21.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_17: LocalDateTime?
          _tmpInLibrary_17 = DateConverter.toLocalDateTime(_tmp_90)
          val _tmp_91: Long?
          if (_stmt_21.isNull(_columnIndexOfDateDownload)) {
            _tmp_91 = null
          } else {
            // dateDownload may be NULL for uploaded songs; the isNull test keeps that apart from a
            // numeric 0.
            _tmp_91 = _stmt_21.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_8: LocalDateTime?
          _tmpDateDownload_8 = DateConverter.toLocalDateTime(_tmp_91)
          val _tmpIsLocal_18: Boolean
          _tmpIsLocal_18 = _stmt_21.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_8: String?
          if (_stmt_21.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_8 = null
          } else {
            _tmpLibraryAddToken_8 = _stmt_21.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_8: String?
          if (_stmt_21.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_8 = null
          } else {
            _tmpLibraryRemoveToken_8 = _stmt_21.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_8: Boolean
          _tmpRomanizeLyrics_8 = _stmt_21.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_8: Boolean
          _tmpIsDownloaded_8 = _stmt_21.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_8: String?
          if (_stmt_21.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_8 = null
          } else {
            _tmpMediaStoreUri_8 = _stmt_21.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_17: Boolean
          // The SQL keeps only isUploaded = 1, so this flag is true for every song here.
          _tmpIsUploaded_17 = _stmt_21.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_8: Boolean
          _tmpIsVideo_8 = _stmt_21.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_8: Boolean
          _tmpIsEpisode_8 = _stmt_21.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_21 =
              SongEntity(_tmpId_21,_tmpTitle_17,_tmpDuration_18,_tmpThumbnailUrl_19,_tmpAlbumId_8,_tmpAlbumName_8,_tmpExplicit_17,_tmpYear_17,_tmpDate_8,_tmpDateModified_8,_tmpLiked_8,_tmpLikedDate_18,_tmpTotalPlayTime_8,_tmpLastPositionMs_8,_tmpInLibrary_17,_tmpDateDownload_8,_tmpIsLocal_18,_tmpLibraryAddToken_8,_tmpLibraryRemoveToken_8,_tmpRomanizeLyrics_8,_tmpIsDownloaded_8,_tmpMediaStoreUri_8,_tmpIsUploaded_17,_tmpIsVideo_8,_tmpIsEpisode_8)
          val _tmpArtists_18: List<ArtistEntity>
          _tmpArtists_18 = _collectionArtists.getValue(_stmt_21.getText(_columnIndexOfId))
          val _tmpAlbum_8: AlbumEntity?
          val _tmpKey_56: String
          _tmpKey_56 = _stmt_21.getText(_columnIndexOfId)
          _tmpAlbum_8 = _collectionAlbum.get(_tmpKey_56)
          val _tmpFormat_8: Artist2?
          val _tmpKey_57: String
          _tmpKey_57 = _stmt_21.getText(_columnIndexOfId)
          _tmpFormat_8 = _collectionFormat.get(_tmpKey_57)
          // The list follows dateDownload order, with undated uploads first.
          _item_21 = SongItem(_tmpEntity_21,_tmpArtists_18,_tmpAlbum_8,_tmpFormat_8)
          _result_21.add(_item_21)
        }
        _result_21
      } finally {
        _stmt_21.close()
      }
    }
    // Branch 22 lists library songs that are neither videos nor episodes and have a whitelisted
    // artist, in ascending rowid order.
    22 -> {
      val _connection_22 = p1 as SQLiteConnection
      // Same filter as branches 11 and 20, sorted by rowid, so songs come back in table row order.
      val _sql_22: String = "SELECT * FROM song WHERE inLibrary IS NOT NULL AND isVideo = 0 AND isEpisode = 0 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY rowId"
      val _stmt_22: SQLiteStatement = _connection_22.prepare(_sql_22)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_22, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_22, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_22, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_22, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_22, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_22, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_22, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_22, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_22, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_22, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_22, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_22, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_22, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_22, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_22, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_22, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_22, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_22, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_22, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_22, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_22, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_22, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_22, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_22, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_22, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // The id column seeds all three maps for each library song.
        while (_stmt_22.step()) {
          val _key_58: String
          _key_58 = _stmt_22.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_58)) {
            _collectionArtists.put(_key_58, arrayListOf<ArtistEntity>())
          }
          val _key_59: String
          _key_59 = _stmt_22.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_59, null)
          val _key_60: String
          _key_60 = _stmt_22.getText(_columnIndexOfId)
          _collectionFormat.put(_key_60, null)
        }
        _stmt_22.reset()
        // One call per relation covers every library song found by the first pass.
        relationDao.loadArtistsForSongs(_connection_22, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_22, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_22, _collectionFormat)
        val _result_22: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_22.step()) {
          val _item_22: SongItem
          val _tmpEntity_22: SongEntity
          val _tmpId_22: String
          _tmpId_22 = _stmt_22.getText(_columnIndexOfId)
          val _tmpTitle_18: String
          _tmpTitle_18 = _stmt_22.getText(_columnIndexOfTitle)
          val _tmpDuration_19: Int
          _tmpDuration_19 = _stmt_22.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_20: String?
          if (_stmt_22.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_20 = null
          } else {
            _tmpThumbnailUrl_20 = _stmt_22.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_9: String?
          if (_stmt_22.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_9 = null
          } else {
            _tmpAlbumId_9 = _stmt_22.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_9: String?
          if (_stmt_22.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_9 = null
          } else {
            _tmpAlbumName_9 = _stmt_22.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_18: Boolean
          _tmpExplicit_18 = _stmt_22.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_18: Int?
          if (_stmt_22.isNull(_columnIndexOfYear)) {
            _tmpYear_18 = null
          } else {
            _tmpYear_18 = _stmt_22.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_92: Long?
          if (_stmt_22.isNull(_columnIndexOfDate)) {
            _tmp_92 = null
          } else {
            _tmp_92 = _stmt_22.getLong(_columnIndexOfDate)
          }
          val _tmpDate_9: LocalDateTime?
          _tmpDate_9 = DateConverter.toLocalDateTime(_tmp_92)
          val _tmp_93: Long?
          if (_stmt_22.isNull(_columnIndexOfDateModified)) {
            _tmp_93 = null
          } else {
            _tmp_93 = _stmt_22.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_9: LocalDateTime?
          _tmpDateModified_9 = DateConverter.toLocalDateTime(_tmp_93)
          val _tmpLiked_9: Boolean
          // liked is not filtered in this branch, so it maps to true or false per row by the
          // compare-with-zero rule.
          _tmpLiked_9 = _stmt_22.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_94: Long?
          if (_stmt_22.isNull(_columnIndexOfLikedDate)) {
            _tmp_94 = null
          } else {
            _tmp_94 = _stmt_22.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_19: LocalDateTime?
          _tmpLikedDate_19 = DateConverter.toLocalDateTime(_tmp_94)
          val _tmpTotalPlayTime_9: Long
          _tmpTotalPlayTime_9 = _stmt_22.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_9: Long
          _tmpLastPositionMs_9 = _stmt_22.getLong(_columnIndexOfLastPositionMs)
          val _tmp_95: Long?
          if (_stmt_22.isNull(_columnIndexOfInLibrary)) {
            _tmp_95 = null
          } else {
            _tmp_95 = _stmt_22.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_18: LocalDateTime?
          _tmpInLibrary_18 = DateConverter.toLocalDateTime(_tmp_95)
          val _tmp_96: Long?
          if (_stmt_22.isNull(_columnIndexOfDateDownload)) {
            _tmp_96 = null
          } else {
            _tmp_96 = _stmt_22.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_9: LocalDateTime?
          _tmpDateDownload_9 = DateConverter.toLocalDateTime(_tmp_96)
          val _tmpIsLocal_19: Boolean
          _tmpIsLocal_19 = _stmt_22.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_9: String?
          if (_stmt_22.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_9 = null
          } else {
            _tmpLibraryAddToken_9 = _stmt_22.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_9: String?
          if (_stmt_22.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_9 = null
          } else {
            _tmpLibraryRemoveToken_9 = _stmt_22.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_9: Boolean
          _tmpRomanizeLyrics_9 = _stmt_22.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_9: Boolean
          _tmpIsDownloaded_9 = _stmt_22.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_9: String?
          if (_stmt_22.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_9 = null
          } else {
            _tmpMediaStoreUri_9 = _stmt_22.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_18: Boolean
          _tmpIsUploaded_18 = _stmt_22.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_9: Boolean
          _tmpIsVideo_9 = _stmt_22.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_9: Boolean
          _tmpIsEpisode_9 = _stmt_22.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_22 =
              SongEntity(_tmpId_22,_tmpTitle_18,_tmpDuration_19,_tmpThumbnailUrl_20,_tmpAlbumId_9,_tmpAlbumName_9,_tmpExplicit_18,_tmpYear_18,_tmpDate_9,_tmpDateModified_9,_tmpLiked_9,_tmpLikedDate_19,_tmpTotalPlayTime_9,_tmpLastPositionMs_9,_tmpInLibrary_18,_tmpDateDownload_9,_tmpIsLocal_19,_tmpLibraryAddToken_9,_tmpLibraryRemoveToken_9,_tmpRomanizeLyrics_9,_tmpIsDownloaded_9,_tmpMediaStoreUri_9,_tmpIsUploaded_18,_tmpIsVideo_9,_tmpIsEpisode_9)
          val _tmpArtists_19: List<ArtistEntity>
          _tmpArtists_19 = _collectionArtists.getValue(_stmt_22.getText(_columnIndexOfId))
          val _tmpAlbum_9: AlbumEntity?
          val _tmpKey_61: String
          _tmpKey_61 = _stmt_22.getText(_columnIndexOfId)
          _tmpAlbum_9 = _collectionAlbum.get(_tmpKey_61)
          val _tmpFormat_9: Artist2?
          val _tmpKey_62: String
          _tmpKey_62 = _stmt_22.getText(_columnIndexOfId)
          _tmpFormat_9 = _collectionFormat.get(_tmpKey_62)
          // SongItems are appended in rowid order, and each gets the artists, album and Artist2
          // value loaded for its id.
          _item_22 = SongItem(_tmpEntity_22,_tmpArtists_19,_tmpAlbum_9,_tmpFormat_9)
          _result_22.add(_item_22)
        }
        _result_22
      } finally {
        _stmt_22.close()
      }
    }
    // Branch 23 lists bookmarked albums with a whitelisted artist, ordered by their stored
    // songCount.
    23 -> {
      val _connection_23 = p1 as SQLiteConnection
      // The sort is on the album column songCount; ties return in an order SQLite does not fix.
      val _sql_23: String = "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY songCount"
      val _stmt_23: SQLiteStatement = _connection_23.prepare(_sql_23)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_23, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_23, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_23, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_23, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_23, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_23, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_23, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_23, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_23, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_23, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_23, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_23, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_23, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_23, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_23, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_23.step()) {
          val _key_63: String
          _key_63 = _stmt_23.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_63)) {
            _collectionArtists.put(_key_63, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_23.reset()
        // The artist lists are filled for all bookmarked albums in a single call.
        relationDao.loadArtistsForAlbums(_connection_23, _collectionArtists)
        val _result_23: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_23.step()) {
          val _item_23: Album
          val _tmpId_23: String
          _tmpId_23 = _stmt_23.getText(_columnIndexOfId)
          val _tmpPlaylistId_10: String?
          if (_stmt_23.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_10 = null
          } else {
            _tmpPlaylistId_10 = _stmt_23.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_19: String
          _tmpTitle_19 = _stmt_23.getText(_columnIndexOfTitle)
          val _tmpYear_19: Int?
          if (_stmt_23.isNull(_columnIndexOfYear)) {
            _tmpYear_19 = null
          } else {
            _tmpYear_19 = _stmt_23.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_21: String?
          if (_stmt_23.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_21 = null
          } else {
            _tmpThumbnailUrl_21 = _stmt_23.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_10: Int?
          if (_stmt_23.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_10 = null
          } else {
            _tmpThemeColor_10 = _stmt_23.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_11: Int
          // The narrowed count matches the SQL sort key for any value within the Int range.
          _tmpSongCount_11 = _stmt_23.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_20: Int
          _tmpDuration_20 = _stmt_23.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_19: Boolean
          _tmpExplicit_19 = _stmt_23.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_97: Long?
          if (_stmt_23.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_97 = null
          } else {
            _tmp_97 = _stmt_23.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_12: LocalDateTime?
          _tmpLastUpdateTime_12 = DateConverter.toLocalDateTime(_tmp_97)
          // A bookmarked album without lastUpdateTime aborts this branch and the caller receives
          // an exception, not a list.
          if (_tmpLastUpdateTime_12 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_98: Long?
          if (_stmt_23.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_98 = null
          } else {
            _tmp_98 = _stmt_23.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_12: LocalDateTime?
          _tmpBookmarkedAt_12 = DateConverter.toLocalDateTime(_tmp_98)
          val _tmp_99: Long?
          if (_stmt_23.isNull(_columnIndexOfLikedDate)) {
            _tmp_99 = null
          } else {
            _tmp_99 = _stmt_23.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_20: LocalDateTime?
          _tmpLikedDate_20 = DateConverter.toLocalDateTime(_tmp_99)
          val _tmp_100: Long?
          if (_stmt_23.isNull(_columnIndexOfInLibrary)) {
            _tmp_100 = null
          } else {
            _tmp_100 = _stmt_23.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_19: LocalDateTime?
          _tmpInLibrary_19 = DateConverter.toLocalDateTime(_tmp_100)
          val _tmpIsLocal_20: Boolean
          _tmpIsLocal_20 = _stmt_23.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_19: Boolean
          _tmpIsUploaded_19 = _stmt_23.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_23: AlbumEntity
          _tmpEntity_23 =
              AlbumEntity(_tmpId_23,_tmpPlaylistId_10,_tmpTitle_19,_tmpYear_19,_tmpThumbnailUrl_21,_tmpThemeColor_10,_tmpSongCount_11,_tmpDuration_20,_tmpExplicit_19,_tmpLastUpdateTime_12,_tmpBookmarkedAt_12,_tmpLikedDate_20,_tmpInLibrary_19,_tmpIsLocal_20,_tmpIsUploaded_19)
          val _tmpArtists_20: List<ArtistEntity>
          _tmpArtists_20 = _collectionArtists.getValue(_stmt_23.getText(_columnIndexOfId))
          // Each Album is built with the entity, its artist list and two null arguments.
          _item_23 = Album(_tmpEntity_23,_tmpArtists_20,null,null)
          _result_23.add(_item_23)
        }
        _result_23
      } finally {
        _stmt_23.close()
      }
    }
    // Branch 24 returns uploaded songs with a whitelisted artist, least total play time first.
    24 -> {
      val _connection_24 = p1 as SQLiteConnection
      // Same filter as branches 4 and 21, sorted by totalPlayTime ascending. Example: uploads with
      // 300, 0 and 120 return as 0, 120, 300.
      val _sql_24: String = "SELECT * FROM song WHERE isUploaded = 1 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY totalPlayTime"
      val _stmt_24: SQLiteStatement = _connection_24.prepare(_sql_24)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_24, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_24, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_24, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_24, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_24, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_24, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_24, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_24, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_24, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_24, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_24, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_24, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_24, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_24, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_24, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_24, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_24, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_24, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_24, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_24, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_24, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_24, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_24, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_24, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_24, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // For each uploaded song, one id feeds the artist, album and Artist2 maps.
        while (_stmt_24.step()) {
          val _key_64: String
          _key_64 = _stmt_24.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_64)) {
            _collectionArtists.put(_key_64, arrayListOf<ArtistEntity>())
          }
          val _key_65: String
          _key_65 = _stmt_24.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_65, null)
          val _key_66: String
          _key_66 = _stmt_24.getText(_columnIndexOfId)
          _collectionFormat.put(_key_66, null)
        }
        _stmt_24.reset()
        // The loaders see every uploaded song id before the second pass.
        relationDao.loadArtistsForSongs(_connection_24, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_24, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_24, _collectionFormat)
        val _result_24: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_24.step()) {
          val _item_24: SongItem
          val _tmpEntity_24: SongEntity
          val _tmpId_24: String
          _tmpId_24 = _stmt_24.getText(_columnIndexOfId)
          val _tmpTitle_20: String
          _tmpTitle_20 = _stmt_24.getText(_columnIndexOfTitle)
          val _tmpDuration_21: Int
          _tmpDuration_21 = _stmt_24.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_22: String?
          if (_stmt_24.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_22 = null
          } else {
            _tmpThumbnailUrl_22 = _stmt_24.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_10: String?
          if (_stmt_24.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_10 = null
          } else {
            _tmpAlbumId_10 = _stmt_24.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_10: String?
          if (_stmt_24.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_10 = null
          } else {
            _tmpAlbumName_10 = _stmt_24.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_20: Boolean
          _tmpExplicit_20 = _stmt_24.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_20: Int?
          if (_stmt_24.isNull(_columnIndexOfYear)) {
            _tmpYear_20 = null
          } else {
            _tmpYear_20 = _stmt_24.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_101: Long?
          if (_stmt_24.isNull(_columnIndexOfDate)) {
            _tmp_101 = null
          } else {
            _tmp_101 = _stmt_24.getLong(_columnIndexOfDate)
          }
          val _tmpDate_10: LocalDateTime?
          _tmpDate_10 = DateConverter.toLocalDateTime(_tmp_101)
          val _tmp_102: Long?
          if (_stmt_24.isNull(_columnIndexOfDateModified)) {
            _tmp_102 = null
          } else {
            _tmp_102 = _stmt_24.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_10: LocalDateTime?
          _tmpDateModified_10 = DateConverter.toLocalDateTime(_tmp_102)
          val _tmpLiked_10: Boolean
          _tmpLiked_10 = _stmt_24.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_103: Long?
          if (_stmt_24.isNull(_columnIndexOfLikedDate)) {
            _tmp_103 = null
          } else {
            _tmp_103 = _stmt_24.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_21: LocalDateTime?
          _tmpLikedDate_21 = DateConverter.toLocalDateTime(_tmp_103)
          val _tmpTotalPlayTime_10: Long
          // totalPlayTime stays Long, so the values in the list match the SQL sort key exactly.
          _tmpTotalPlayTime_10 = _stmt_24.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_10: Long
          _tmpLastPositionMs_10 = _stmt_24.getLong(_columnIndexOfLastPositionMs)
          val _tmp_104: Long?
          if (_stmt_24.isNull(_columnIndexOfInLibrary)) {
            _tmp_104 = null
          } else {
            _tmp_104 = _stmt_24.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_20: LocalDateTime?
          _tmpInLibrary_20 = DateConverter.toLocalDateTime(_tmp_104)
          val _tmp_105: Long?
          if (_stmt_24.isNull(_columnIndexOfDateDownload)) {
            _tmp_105 = null
          } else {
            _tmp_105 = _stmt_24.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_10: LocalDateTime?
          _tmpDateDownload_10 = DateConverter.toLocalDateTime(_tmp_105)
          val _tmpIsLocal_21: Boolean
          _tmpIsLocal_21 = _stmt_24.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_10: String?
          if (_stmt_24.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_10 = null
          } else {
            _tmpLibraryAddToken_10 = _stmt_24.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_10: String?
          if (_stmt_24.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_10 = null
          } else {
            _tmpLibraryRemoveToken_10 = _stmt_24.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_10: Boolean
          _tmpRomanizeLyrics_10 = _stmt_24.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_10: Boolean
          _tmpIsDownloaded_10 = _stmt_24.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_10: String?
          if (_stmt_24.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_10 = null
          } else {
            _tmpMediaStoreUri_10 = _stmt_24.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_20: Boolean
          _tmpIsUploaded_20 = _stmt_24.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_10: Boolean
          _tmpIsVideo_10 = _stmt_24.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_10: Boolean
          _tmpIsEpisode_10 = _stmt_24.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_24 =
              SongEntity(_tmpId_24,_tmpTitle_20,_tmpDuration_21,_tmpThumbnailUrl_22,_tmpAlbumId_10,_tmpAlbumName_10,_tmpExplicit_20,_tmpYear_20,_tmpDate_10,_tmpDateModified_10,_tmpLiked_10,_tmpLikedDate_21,_tmpTotalPlayTime_10,_tmpLastPositionMs_10,_tmpInLibrary_20,_tmpDateDownload_10,_tmpIsLocal_21,_tmpLibraryAddToken_10,_tmpLibraryRemoveToken_10,_tmpRomanizeLyrics_10,_tmpIsDownloaded_10,_tmpMediaStoreUri_10,_tmpIsUploaded_20,_tmpIsVideo_10,_tmpIsEpisode_10)
          val _tmpArtists_21: List<ArtistEntity>
          _tmpArtists_21 = _collectionArtists.getValue(_stmt_24.getText(_columnIndexOfId))
          val _tmpAlbum_10: AlbumEntity?
          val _tmpKey_67: String
          _tmpKey_67 = _stmt_24.getText(_columnIndexOfId)
          _tmpAlbum_10 = _collectionAlbum.get(_tmpKey_67)
          val _tmpFormat_10: Artist2?
          val _tmpKey_68: String
          _tmpKey_68 = _stmt_24.getText(_columnIndexOfId)
          _tmpFormat_10 = _collectionFormat.get(_tmpKey_68)
          // SongItems are appended in play-time order.
          _item_24 = SongItem(_tmpEntity_24,_tmpArtists_21,_tmpAlbum_10,_tmpFormat_10)
          _result_24.add(_item_24)
        }
        _result_24
      } finally {
        _stmt_24.close()
      }
    }
    // Branch 25 returns every song with at least one whitelisted artist, with no other filter and
    // no ordering.
    25 -> {
      val _connection_25 = p1 as SQLiteConnection
      // Videos, episodes, uploads and songs outside the library all pass. Without ORDER BY the row
      // order is whatever SQLite's plan yields, so the list order is not fixed.
      val _sql_25: String = "SELECT * FROM song WHERE song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist))"
      val _stmt_25: SQLiteStatement = _connection_25.prepare(_sql_25)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_25, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_25, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_25, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_25, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_25, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_25, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_25, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_25, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_25, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_25, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_25, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_25, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_25, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_25, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_25, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_25, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_25, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_25, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_25, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_25, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_25, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_25, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_25, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_25, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_25, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // This branch can return the largest result of the song branches, and every row adds one
        // key to each of the three maps.
        while (_stmt_25.step()) {
          val _key_69: String
          _key_69 = _stmt_25.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_69)) {
            _collectionArtists.put(_key_69, arrayListOf<ArtistEntity>())
          }
          val _key_70: String
          _key_70 = _stmt_25.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_70, null)
          val _key_71: String
          _key_71 = _stmt_25.getText(_columnIndexOfId)
          _collectionFormat.put(_key_71, null)
        }
        _stmt_25.reset()
        // The three loaders see every whitelisted song in one call each.
        relationDao.loadArtistsForSongs(_connection_25, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_25, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_25, _collectionFormat)
        val _result_25: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_25.step()) {
          val _item_25: SongItem
          val _tmpEntity_25: SongEntity
          val _tmpId_25: String
          _tmpId_25 = _stmt_25.getText(_columnIndexOfId)
          val _tmpTitle_21: String
          _tmpTitle_21 = _stmt_25.getText(_columnIndexOfTitle)
          val _tmpDuration_22: Int
          _tmpDuration_22 = _stmt_25.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_23: String?
          if (_stmt_25.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_23 = null
          } else {
            _tmpThumbnailUrl_23 = _stmt_25.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_11: String?
          if (_stmt_25.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_11 = null
          } else {
            _tmpAlbumId_11 = _stmt_25.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_11: String?
          if (_stmt_25.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_11 = null
          } else {
            _tmpAlbumName_11 = _stmt_25.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_21: Boolean
          _tmpExplicit_21 = _stmt_25.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_21: Int?
          if (_stmt_25.isNull(_columnIndexOfYear)) {
            _tmpYear_21 = null
          } else {
            _tmpYear_21 = _stmt_25.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_106: Long?
          if (_stmt_25.isNull(_columnIndexOfDate)) {
            _tmp_106 = null
          } else {
            _tmp_106 = _stmt_25.getLong(_columnIndexOfDate)
          }
          val _tmpDate_11: LocalDateTime?
          _tmpDate_11 = DateConverter.toLocalDateTime(_tmp_106)
          val _tmp_107: Long?
          if (_stmt_25.isNull(_columnIndexOfDateModified)) {
            _tmp_107 = null
          } else {
            _tmp_107 = _stmt_25.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_11: LocalDateTime?
          _tmpDateModified_11 = DateConverter.toLocalDateTime(_tmp_107)
          val _tmpLiked_11: Boolean
          _tmpLiked_11 = _stmt_25.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_108: Long?
          if (_stmt_25.isNull(_columnIndexOfLikedDate)) {
            _tmp_108 = null
          } else {
            _tmp_108 = _stmt_25.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_22: LocalDateTime?
          _tmpLikedDate_22 = DateConverter.toLocalDateTime(_tmp_108)
          val _tmpTotalPlayTime_11: Long
          _tmpTotalPlayTime_11 = _stmt_25.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_11: Long
          _tmpLastPositionMs_11 = _stmt_25.getLong(_columnIndexOfLastPositionMs)
          val _tmp_109: Long?
          if (_stmt_25.isNull(_columnIndexOfInLibrary)) {
            _tmp_109 = null
          } else {
            _tmp_109 = _stmt_25.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_21: LocalDateTime?
          _tmpInLibrary_21 = DateConverter.toLocalDateTime(_tmp_109)
          val _tmp_110: Long?
          if (_stmt_25.isNull(_columnIndexOfDateDownload)) {
            _tmp_110 = null
          } else {
            _tmp_110 = _stmt_25.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_11: LocalDateTime?
          _tmpDateDownload_11 = DateConverter.toLocalDateTime(_tmp_110)
          val _tmpIsLocal_22: Boolean
          _tmpIsLocal_22 = _stmt_25.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_11: String?
          if (_stmt_25.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_11 = null
          } else {
            _tmpLibraryAddToken_11 = _stmt_25.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_11: String?
          if (_stmt_25.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_11 = null
          } else {
            _tmpLibraryRemoveToken_11 = _stmt_25.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_11: Boolean
          _tmpRomanizeLyrics_11 = _stmt_25.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_11: Boolean
          _tmpIsDownloaded_11 = _stmt_25.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_11: String?
          if (_stmt_25.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_11 = null
          } else {
            _tmpMediaStoreUri_11 = _stmt_25.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_21: Boolean
          _tmpIsUploaded_21 = _stmt_25.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_11: Boolean
          _tmpIsVideo_11 = _stmt_25.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_11: Boolean
          _tmpIsEpisode_11 = _stmt_25.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_25 =
              SongEntity(_tmpId_25,_tmpTitle_21,_tmpDuration_22,_tmpThumbnailUrl_23,_tmpAlbumId_11,_tmpAlbumName_11,_tmpExplicit_21,_tmpYear_21,_tmpDate_11,_tmpDateModified_11,_tmpLiked_11,_tmpLikedDate_22,_tmpTotalPlayTime_11,_tmpLastPositionMs_11,_tmpInLibrary_21,_tmpDateDownload_11,_tmpIsLocal_22,_tmpLibraryAddToken_11,_tmpLibraryRemoveToken_11,_tmpRomanizeLyrics_11,_tmpIsDownloaded_11,_tmpMediaStoreUri_11,_tmpIsUploaded_21,_tmpIsVideo_11,_tmpIsEpisode_11)
          val _tmpArtists_22: List<ArtistEntity>
          _tmpArtists_22 = _collectionArtists.getValue(_stmt_25.getText(_columnIndexOfId))
          val _tmpAlbum_11: AlbumEntity?
          val _tmpKey_72: String
          _tmpKey_72 = _stmt_25.getText(_columnIndexOfId)
          // The album lookup returns null for a song whose album the loader did not add; that song
          // is still kept.
          _tmpAlbum_11 = _collectionAlbum.get(_tmpKey_72)
          val _tmpFormat_11: Artist2?
          val _tmpKey_73: String
          _tmpKey_73 = _stmt_25.getText(_columnIndexOfId)
          _tmpFormat_11 = _collectionFormat.get(_tmpKey_73)
          // The list has one SongItem per matching song row, in unspecified order.
          _item_25 = SongItem(_tmpEntity_25,_tmpArtists_22,_tmpAlbum_11,_tmpFormat_11)
          _result_25.add(_item_25)
        }
        _result_25
      } finally {
        _stmt_25.close()
      }
    }
    // Branch 26 lists bookmarked albums with a whitelisted artist, ordered by duration.
    26 -> {
      val _connection_26 = p1 as SQLiteConnection
      // The sort uses the stored duration column, shortest first; albums of equal duration return
      // in an order SQLite does not fix.
      val _sql_26: String = "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY duration"
      val _stmt_26: SQLiteStatement = _connection_26.prepare(_sql_26)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_26, "id")
        val _columnIndexOfPlaylistId: Int = getColumnIndexOrThrow(_stmt_26, "playlistId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_26, "title")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_26, "year")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_26, "thumbnailUrl")
        val _columnIndexOfThemeColor: Int = getColumnIndexOrThrow(_stmt_26, "themeColor")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_26, "songCount")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_26, "duration")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_26, "explicit")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_26, "lastUpdateTime")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_26, "bookmarkedAt")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_26, "likedDate")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_26, "inLibrary")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_26, "isLocal")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_26, "isUploaded")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        while (_stmt_26.step()) {
          val _key_74: String
          _key_74 = _stmt_26.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_74)) {
            _collectionArtists.put(_key_74, arrayListOf<ArtistEntity>())
          }
        }
        _stmt_26.reset()
        // Artist lists for the bookmarked albums are loaded between the two passes.
        relationDao.loadArtistsForAlbums(_connection_26, _collectionArtists)
        val _result_26: ArrayList<Album> = arrayListOf<Album>()
        while (_stmt_26.step()) {
          val _item_26: Album
          val _tmpId_26: String
          _tmpId_26 = _stmt_26.getText(_columnIndexOfId)
          val _tmpPlaylistId_11: String?
          if (_stmt_26.isNull(_columnIndexOfPlaylistId)) {
            _tmpPlaylistId_11 = null
          } else {
            _tmpPlaylistId_11 = _stmt_26.getText(_columnIndexOfPlaylistId)
          }
          val _tmpTitle_22: String
          _tmpTitle_22 = _stmt_26.getText(_columnIndexOfTitle)
          val _tmpYear_22: Int?
          if (_stmt_26.isNull(_columnIndexOfYear)) {
            _tmpYear_22 = null
          } else {
            _tmpYear_22 = _stmt_26.getLong(_columnIndexOfYear).toInt()
          }
          val _tmpThumbnailUrl_24: String?
          if (_stmt_26.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_24 = null
          } else {
            _tmpThumbnailUrl_24 = _stmt_26.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpThemeColor_11: Int?
          if (_stmt_26.isNull(_columnIndexOfThemeColor)) {
            _tmpThemeColor_11 = null
          } else {
            _tmpThemeColor_11 = _stmt_26.getLong(_columnIndexOfThemeColor).toInt()
          }
          val _tmpSongCount_12: Int
          _tmpSongCount_12 = _stmt_26.getLong(_columnIndexOfSongCount).toInt()
          val _tmpDuration_23: Int
          // duration is the sort key and is narrowed with toInt; values above 2147483647 would
          // wrap and no longer match the SQL order.
          _tmpDuration_23 = _stmt_26.getLong(_columnIndexOfDuration).toInt()
          val _tmpExplicit_22: Boolean
          _tmpExplicit_22 = _stmt_26.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmp_111: Long?
          if (_stmt_26.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_111 = null
          } else {
            _tmp_111 = _stmt_26.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_13: LocalDateTime?
          _tmpLastUpdateTime_13 = DateConverter.toLocalDateTime(_tmp_111)
          // A null lastUpdateTime stops the branch before this album reaches the list.
          if (_tmpLastUpdateTime_13 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          }
          val _tmp_112: Long?
          if (_stmt_26.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_112 = null
          } else {
            _tmp_112 = _stmt_26.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_13: LocalDateTime?
          _tmpBookmarkedAt_13 = DateConverter.toLocalDateTime(_tmp_112)
          val _tmp_113: Long?
          if (_stmt_26.isNull(_columnIndexOfLikedDate)) {
            _tmp_113 = null
          } else {
            _tmp_113 = _stmt_26.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_23: LocalDateTime?
          _tmpLikedDate_23 = DateConverter.toLocalDateTime(_tmp_113)
          val _tmp_114: Long?
          if (_stmt_26.isNull(_columnIndexOfInLibrary)) {
            _tmp_114 = null
          } else {
            _tmp_114 = _stmt_26.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_22: LocalDateTime?
          _tmpInLibrary_22 = DateConverter.toLocalDateTime(_tmp_114)
          val _tmpIsLocal_23: Boolean
          _tmpIsLocal_23 = _stmt_26.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpIsUploaded_22: Boolean
          _tmpIsUploaded_22 = _stmt_26.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpEntity_26: AlbumEntity
          _tmpEntity_26 =
              AlbumEntity(_tmpId_26,_tmpPlaylistId_11,_tmpTitle_22,_tmpYear_22,_tmpThumbnailUrl_24,_tmpThemeColor_11,_tmpSongCount_12,_tmpDuration_23,_tmpExplicit_22,_tmpLastUpdateTime_13,_tmpBookmarkedAt_13,_tmpLikedDate_23,_tmpInLibrary_22,_tmpIsLocal_23,_tmpIsUploaded_22)
          val _tmpArtists_23: List<ArtistEntity>
          _tmpArtists_23 = _collectionArtists.getValue(_stmt_26.getText(_columnIndexOfId))
          // Albums are appended shortest first, each with its loaded artists.
          _item_26 = Album(_tmpEntity_26,_tmpArtists_23,null,null)
          _result_26.add(_item_26)
        }
        _result_26
      } finally {
        _stmt_26.close()
      }
    }
    // Branch 27 lists playlists that are both editable and bookmarked, in ascending rowid order,
    // each with its computed song count and thumbnails.
    27 -> {
      val _connection_27 = p1 as SQLiteConnection
      // WHERE isEditable treats any nonzero stored value as true and 0 or NULL as false. The
      // subquery counts map rows exactly as in branch 2.
      val _sql_27: String = "SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE isEditable AND bookmarkedAt IS NOT NULL ORDER BY rowId"
      val _stmt_27: SQLiteStatement = _connection_27.prepare(_sql_27)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_27, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt_27, "name")
        val _columnIndexOfBrowseId: Int = getColumnIndexOrThrow(_stmt_27, "browseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt_27, "createdAt")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_27, "lastUpdateTime")
        val _columnIndexOfIsEditable: Int = getColumnIndexOrThrow(_stmt_27, "isEditable")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_27, "bookmarkedAt")
        val _columnIndexOfRemoteSongCount: Int = getColumnIndexOrThrow(_stmt_27, "remoteSongCount")
        val _columnIndexOfPlayEndpointParams: Int = getColumnIndexOrThrow(_stmt_27, "playEndpointParams")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_27, "thumbnailUrl")
        val _columnIndexOfShuffleEndpointParams: Int = getColumnIndexOrThrow(_stmt_27, "shuffleEndpointParams")
        val _columnIndexOfRadioEndpointParams: Int = getColumnIndexOrThrow(_stmt_27, "radioEndpointParams")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_27, "isLocal")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_27, "songCount")
        val _collectionThumbnails: ArrayMap<String, ArrayList<SongEntity>> = ArrayMap<String, ArrayList<SongEntity>>()
        while (_stmt_27.step()) {
          val _key_75: String
          _key_75 = _stmt_27.getText(_columnIndexOfId)
          if (!_collectionThumbnails.containsKey(_key_75)) {
            _collectionThumbnails.put(_key_75, arrayListOf<SongEntity>())
          }
        }
        _stmt_27.reset()
        // Thumbnail lists are loaded for every editable bookmarked playlist before any
        // AlbumDetails is built.
        relationDao.loadPlaylistThumbnails(_connection_27, _collectionThumbnails)
        val _result_27: ArrayList<AlbumDetails> = arrayListOf<AlbumDetails>()
        while (_stmt_27.step()) {
          val _item_27: AlbumDetails
          val _tmpEntity_27: PlaylistEntity
          val _tmpId_27: String
          _tmpId_27 = _stmt_27.getText(_columnIndexOfId)
          val _tmpName_2: String
          _tmpName_2 = _stmt_27.getText(_columnIndexOfName)
          val _tmpBrowseId_2: String?
          if (_stmt_27.isNull(_columnIndexOfBrowseId)) {
            _tmpBrowseId_2 = null
          } else {
            _tmpBrowseId_2 = _stmt_27.getText(_columnIndexOfBrowseId)
          }
          val _tmp_115: Long?
          if (_stmt_27.isNull(_columnIndexOfCreatedAt)) {
            _tmp_115 = null
          } else {
            _tmp_115 = _stmt_27.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpCreatedAt_2: LocalDateTime?
          _tmpCreatedAt_2 = DateConverter.toLocalDateTime(_tmp_115)
          val _tmp_116: Long?
          if (_stmt_27.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_116 = null
          } else {
            _tmp_116 = _stmt_27.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_14: LocalDateTime?
          _tmpLastUpdateTime_14 = DateConverter.toLocalDateTime(_tmp_116)
          val _tmpIsEditable_2: Boolean
          // Every returned row has a nonzero isEditable, so this flag reads true unless the stored
          // value's low 32 bits are all zero, which toInt turns into 0.
          _tmpIsEditable_2 = _stmt_27.getLong(_columnIndexOfIsEditable).toInt() != 0
          val _tmp_117: Long?
          if (_stmt_27.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_117 = null
          } else {
            _tmp_117 = _stmt_27.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_14: LocalDateTime?
          _tmpBookmarkedAt_14 = DateConverter.toLocalDateTime(_tmp_117)
          val _tmpRemoteSongCount_2: Int?
          if (_stmt_27.isNull(_columnIndexOfRemoteSongCount)) {
            _tmpRemoteSongCount_2 = null
          } else {
            _tmpRemoteSongCount_2 = _stmt_27.getLong(_columnIndexOfRemoteSongCount).toInt()
          }
          val _tmpPlayEndpointParams_2: String?
          if (_stmt_27.isNull(_columnIndexOfPlayEndpointParams)) {
            _tmpPlayEndpointParams_2 = null
          } else {
            _tmpPlayEndpointParams_2 = _stmt_27.getText(_columnIndexOfPlayEndpointParams)
          }
          val _tmpThumbnailUrl_25: String?
          if (_stmt_27.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_25 = null
          } else {
            _tmpThumbnailUrl_25 = _stmt_27.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpShuffleEndpointParams_2: String?
          if (_stmt_27.isNull(_columnIndexOfShuffleEndpointParams)) {
            _tmpShuffleEndpointParams_2 = null
          } else {
            _tmpShuffleEndpointParams_2 = _stmt_27.getText(_columnIndexOfShuffleEndpointParams)
          }
          val _tmpRadioEndpointParams_2: String?
          if (_stmt_27.isNull(_columnIndexOfRadioEndpointParams)) {
            _tmpRadioEndpointParams_2 = null
          } else {
            _tmpRadioEndpointParams_2 = _stmt_27.getText(_columnIndexOfRadioEndpointParams)
          }
          val _tmpIsLocal_24: Boolean
          _tmpIsLocal_24 = _stmt_27.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpEntity_27 =
              PlaylistEntity(_tmpId_27,_tmpName_2,_tmpBrowseId_2,_tmpCreatedAt_2,_tmpLastUpdateTime_14,_tmpIsEditable_2,_tmpBookmarkedAt_14,_tmpRemoteSongCount_2,_tmpPlayEndpointParams_2,_tmpThumbnailUrl_25,_tmpShuffleEndpointParams_2,_tmpRadioEndpointParams_2,_tmpIsLocal_24)
          val _tmpSongCount_14: Int
          // The computed count is never NULL, so it is read without an isNull test; a playlist
          // with no map rows gets 0.
          _tmpSongCount_14 = _stmt_27.getLong(_columnIndexOfSongCount).toInt()
          val _tmpThumbnails: List<SongEntity>
          _tmpThumbnails = _collectionThumbnails.getValue(_stmt_27.getText(_columnIndexOfId))
          // AlbumDetails objects are appended in rowid order.
          _item_27 = AlbumDetails(_tmpEntity_27,_tmpSongCount_14,_tmpThumbnails)
          _result_27.add(_item_27)
        }
        _result_27
      } finally {
        _stmt_27.close()
      }
    }
    // Branch 28 lists all bookmarked playlists, editable or not, in ascending rowid order.
    28 -> {
      val _connection_28 = p1 as SQLiteConnection
      // The filter and count are those of branch 2; only the ordering differs, so rows come back
      // in table row order.
      val _sql_28: String = "SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE bookmarkedAt IS NOT NULL ORDER BY rowId"
      val _stmt_28: SQLiteStatement = _connection_28.prepare(_sql_28)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_28, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt_28, "name")
        val _columnIndexOfBrowseId: Int = getColumnIndexOrThrow(_stmt_28, "browseId")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt_28, "createdAt")
        val _columnIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_stmt_28, "lastUpdateTime")
        val _columnIndexOfIsEditable: Int = getColumnIndexOrThrow(_stmt_28, "isEditable")
        val _columnIndexOfBookmarkedAt: Int = getColumnIndexOrThrow(_stmt_28, "bookmarkedAt")
        val _columnIndexOfRemoteSongCount: Int = getColumnIndexOrThrow(_stmt_28, "remoteSongCount")
        val _columnIndexOfPlayEndpointParams: Int = getColumnIndexOrThrow(_stmt_28, "playEndpointParams")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_28, "thumbnailUrl")
        val _columnIndexOfShuffleEndpointParams: Int = getColumnIndexOrThrow(_stmt_28, "shuffleEndpointParams")
        val _columnIndexOfRadioEndpointParams: Int = getColumnIndexOrThrow(_stmt_28, "radioEndpointParams")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_28, "isLocal")
        val _columnIndexOfSongCount: Int = getColumnIndexOrThrow(_stmt_28, "songCount")
        val _collectionThumbnails: ArrayMap<String, ArrayList<SongEntity>> = ArrayMap<String, ArrayList<SongEntity>>()
        while (_stmt_28.step()) {
          val _key_76: String
          _key_76 = _stmt_28.getText(_columnIndexOfId)
          if (!_collectionThumbnails.containsKey(_key_76)) {
            _collectionThumbnails.put(_key_76, arrayListOf<SongEntity>())
          }
        }
        _stmt_28.reset()
        // One call fills the thumbnail lists of every bookmarked playlist.
        relationDao.loadPlaylistThumbnails(_connection_28, _collectionThumbnails)
        val _result_28: ArrayList<AlbumDetails> = arrayListOf<AlbumDetails>()
        while (_stmt_28.step()) {
          val _item_28: AlbumDetails
          val _tmpEntity_28: PlaylistEntity
          val _tmpId_28: String
          _tmpId_28 = _stmt_28.getText(_columnIndexOfId)
          val _tmpName_3: String
          _tmpName_3 = _stmt_28.getText(_columnIndexOfName)
          val _tmpBrowseId_3: String?
          if (_stmt_28.isNull(_columnIndexOfBrowseId)) {
            _tmpBrowseId_3 = null
          } else {
            _tmpBrowseId_3 = _stmt_28.getText(_columnIndexOfBrowseId)
          }
          val _tmp_118: Long?
          if (_stmt_28.isNull(_columnIndexOfCreatedAt)) {
            _tmp_118 = null
          } else {
            _tmp_118 = _stmt_28.getLong(_columnIndexOfCreatedAt)
          }
          val _tmpCreatedAt_3: LocalDateTime?
          _tmpCreatedAt_3 = DateConverter.toLocalDateTime(_tmp_118)
          val _tmp_119: Long?
          if (_stmt_28.isNull(_columnIndexOfLastUpdateTime)) {
            _tmp_119 = null
          } else {
            _tmp_119 = _stmt_28.getLong(_columnIndexOfLastUpdateTime)
          }
          val _tmpLastUpdateTime_15: LocalDateTime?
          _tmpLastUpdateTime_15 = DateConverter.toLocalDateTime(_tmp_119)
          val _tmpIsEditable_3: Boolean
          _tmpIsEditable_3 = _stmt_28.getLong(_columnIndexOfIsEditable).toInt() != 0
          val _tmp_120: Long?
          if (_stmt_28.isNull(_columnIndexOfBookmarkedAt)) {
            _tmp_120 = null
          } else {
            _tmp_120 = _stmt_28.getLong(_columnIndexOfBookmarkedAt)
          }
          val _tmpBookmarkedAt_15: LocalDateTime?
          _tmpBookmarkedAt_15 = DateConverter.toLocalDateTime(_tmp_120)
          val _tmpRemoteSongCount_3: Int?
          if (_stmt_28.isNull(_columnIndexOfRemoteSongCount)) {
            _tmpRemoteSongCount_3 = null
          } else {
            // remoteSongCount may be null while songCount below is always a number; the two are
            // read from different columns.
            _tmpRemoteSongCount_3 = _stmt_28.getLong(_columnIndexOfRemoteSongCount).toInt()
          }
          val _tmpPlayEndpointParams_3: String?
          if (_stmt_28.isNull(_columnIndexOfPlayEndpointParams)) {
            _tmpPlayEndpointParams_3 = null
          } else {
            _tmpPlayEndpointParams_3 = _stmt_28.getText(_columnIndexOfPlayEndpointParams)
          }
          val _tmpThumbnailUrl_26: String?
          if (_stmt_28.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_26 = null
          } else {
            _tmpThumbnailUrl_26 = _stmt_28.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpShuffleEndpointParams_3: String?
          if (_stmt_28.isNull(_columnIndexOfShuffleEndpointParams)) {
            _tmpShuffleEndpointParams_3 = null
          } else {
            _tmpShuffleEndpointParams_3 = _stmt_28.getText(_columnIndexOfShuffleEndpointParams)
          }
          val _tmpRadioEndpointParams_3: String?
          if (_stmt_28.isNull(_columnIndexOfRadioEndpointParams)) {
            _tmpRadioEndpointParams_3 = null
          } else {
            _tmpRadioEndpointParams_3 = _stmt_28.getText(_columnIndexOfRadioEndpointParams)
          }
          val _tmpIsLocal_25: Boolean
          _tmpIsLocal_25 = _stmt_28.getLong(_columnIndexOfIsLocal).toInt() != 0
          _tmpEntity_28 =
              PlaylistEntity(_tmpId_28,_tmpName_3,_tmpBrowseId_3,_tmpCreatedAt_3,_tmpLastUpdateTime_15,_tmpIsEditable_3,_tmpBookmarkedAt_15,_tmpRemoteSongCount_3,_tmpPlayEndpointParams_3,_tmpThumbnailUrl_26,_tmpShuffleEndpointParams_3,_tmpRadioEndpointParams_3,_tmpIsLocal_25)
          val _tmpSongCount_16: Int
          // The computed count goes to AlbumDetails, not into PlaylistEntity.
          _tmpSongCount_16 = _stmt_28.getLong(_columnIndexOfSongCount).toInt()
          val _tmpThumbnails: List<SongEntity>
          _tmpThumbnails = _collectionThumbnails.getValue(_stmt_28.getText(_columnIndexOfId))
          // AlbumDetails objects are appended in rowid order, each with the thumbnail list seeded
          // and filled for its id.
          _item_28 = AlbumDetails(_tmpEntity_28,_tmpSongCount_16,_tmpThumbnails)
          _result_28.add(_item_28)
        }
        _result_28
      } finally {
        _stmt_28.close()
      }
    }
    else -> {
      // The else branch serves every queryIndex not listed above. It returns liked songs that are
      // neither videos nor episodes and have a whitelisted artist, ordered by title.
      val _connection_29 = p1 as SQLiteConnection
      // WHERE liked treats any nonzero stored value as true, and 0 or NULL excludes the song.
      // Songs with equal titles return in an order SQLite does not fix.
      val _sql_29: String = "SELECT * FROM song WHERE liked AND isVideo = 0 AND isEpisode = 0 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY title"
      val _stmt_29: SQLiteStatement = _connection_29.prepare(_sql_29)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt_29, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt_29, "title")
        val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt_29, "duration")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt_29, "thumbnailUrl")
        val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_29, "albumId")
        val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_29, "albumName")
        val _columnIndexOfExplicit: Int = getColumnIndexOrThrow(_stmt_29, "explicit")
        val _columnIndexOfYear: Int = getColumnIndexOrThrow(_stmt_29, "year")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_29, "date")
        val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_29, "dateModified")
        val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_29, "liked")
        val _columnIndexOfLikedDate: Int = getColumnIndexOrThrow(_stmt_29, "likedDate")
        val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_29, "totalPlayTime")
        val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_29, "lastPositionMs")
        val _columnIndexOfInLibrary: Int = getColumnIndexOrThrow(_stmt_29, "inLibrary")
        val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_29, "dateDownload")
        val _columnIndexOfIsLocal: Int = getColumnIndexOrThrow(_stmt_29, "isLocal")
        val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_29, "libraryAddToken")
        val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_29, "libraryRemoveToken")
        val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_29, "romanizeLyrics")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_29, "isDownloaded")
        val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_29, "mediaStoreUri")
        val _columnIndexOfIsUploaded: Int = getColumnIndexOrThrow(_stmt_29, "isUploaded")
        val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_29, "isVideo")
        val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_29, "isEpisode")
        val _collectionArtists: ArrayMap<String, ArrayList<ArtistEntity>> = ArrayMap<String, ArrayList<ArtistEntity>>()
        val _collectionAlbum: ArrayMap<String, AlbumEntity?> = ArrayMap<String, AlbumEntity?>()
        val _collectionFormat: ArrayMap<String, Artist2?> = ArrayMap<String, Artist2?>()
        // The first pass seeds the three relation maps for each liked song.
        while (_stmt_29.step()) {
          val _key_77: String
          _key_77 = _stmt_29.getText(_columnIndexOfId)
          if (!_collectionArtists.containsKey(_key_77)) {
            _collectionArtists.put(_key_77, arrayListOf<ArtistEntity>())
          }
          val _key_78: String
          _key_78 = _stmt_29.getText(_columnIndexOfId)
          _collectionAlbum.put(_key_78, null)
          val _key_79: String
          _key_79 = _stmt_29.getText(_columnIndexOfId)
          _collectionFormat.put(_key_79, null)
        }
        _stmt_29.reset()
        // The loaders run once for all liked songs, before any SongItem is built.
        relationDao.loadArtistsForSongs(_connection_29, _collectionArtists)
        relationDao.loadAlbumsForSongs(_connection_29, _collectionAlbum)
        relationDao.loadFormatsForSongs(_connection_29, _collectionFormat)
        val _result_29: ArrayList<SongItem> = arrayListOf<SongItem>()
        while (_stmt_29.step()) {
          val _item_29: SongItem
          val _tmpEntity_29: SongEntity
          val _tmpId_29: String
          _tmpId_29 = _stmt_29.getText(_columnIndexOfId)
          val _tmpTitle_23: String
          _tmpTitle_23 = _stmt_29.getText(_columnIndexOfTitle)
          val _tmpDuration_24: Int
          _tmpDuration_24 = _stmt_29.getLong(_columnIndexOfDuration).toInt()
          val _tmpThumbnailUrl_27: String?
          if (_stmt_29.isNull(_columnIndexOfThumbnailUrl)) {
            _tmpThumbnailUrl_27 = null
          } else {
            _tmpThumbnailUrl_27 = _stmt_29.getText(_columnIndexOfThumbnailUrl)
          }
          val _tmpAlbumId_12: String?
          if (_stmt_29.isNull(_columnIndexOfAlbumId)) {
            _tmpAlbumId_12 = null
          } else {
            _tmpAlbumId_12 = _stmt_29.getText(_columnIndexOfAlbumId)
          }
          val _tmpAlbumName_12: String?
          if (_stmt_29.isNull(_columnIndexOfAlbumName)) {
            _tmpAlbumName_12 = null
          } else {
            _tmpAlbumName_12 = _stmt_29.getText(_columnIndexOfAlbumName)
          }
          val _tmpExplicit_23: Boolean
          _tmpExplicit_23 = _stmt_29.getLong(_columnIndexOfExplicit).toInt() != 0
          val _tmpYear_23: Int?
          if (_stmt_29.isNull(_columnIndexOfYear)) {
            _tmpYear_23 = null
          } else {
            _tmpYear_23 = _stmt_29.getLong(_columnIndexOfYear).toInt()
          }
          val _tmp_121: Long?
          if (_stmt_29.isNull(_columnIndexOfDate)) {
            _tmp_121 = null
          } else {
            _tmp_121 = _stmt_29.getLong(_columnIndexOfDate)
          }
          val _tmpDate_12: LocalDateTime?
          _tmpDate_12 = DateConverter.toLocalDateTime(_tmp_121)
          val _tmp_122: Long?
          if (_stmt_29.isNull(_columnIndexOfDateModified)) {
            _tmp_122 = null
          } else {
            _tmp_122 = _stmt_29.getLong(_columnIndexOfDateModified)
          }
          val _tmpDateModified_12: LocalDateTime?
          _tmpDateModified_12 = DateConverter.toLocalDateTime(_tmp_122)
          val _tmpLiked_12: Boolean
          // Each row passed the liked test in SQL, so this flag reads true unless the stored
          // value's low 32 bits are all zero.
          _tmpLiked_12 = _stmt_29.getLong(_columnIndexOfLiked).toInt() != 0
          val _tmp_123: Long?
          if (_stmt_29.isNull(_columnIndexOfLikedDate)) {
            _tmp_123 = null
          } else {
            _tmp_123 = _stmt_29.getLong(_columnIndexOfLikedDate)
          }
          val _tmpLikedDate_24: LocalDateTime?
          _tmpLikedDate_24 = DateConverter.toLocalDateTime(_tmp_123)
          val _tmpTotalPlayTime_12: Long
          _tmpTotalPlayTime_12 = _stmt_29.getLong(_columnIndexOfTotalPlayTime)
          val _tmpLastPositionMs_12: Long
          _tmpLastPositionMs_12 = _stmt_29.getLong(_columnIndexOfLastPositionMs)
          val _tmp_124: Long?
          if (_stmt_29.isNull(_columnIndexOfInLibrary)) {
            _tmp_124 = null
          } else {
            _tmp_124 = _stmt_29.getLong(_columnIndexOfInLibrary)
          }
          val _tmpInLibrary_23: LocalDateTime?
          _tmpInLibrary_23 = DateConverter.toLocalDateTime(_tmp_124)
          val _tmp_125: Long?
          if (_stmt_29.isNull(_columnIndexOfDateDownload)) {
            _tmp_125 = null
          } else {
            _tmp_125 = _stmt_29.getLong(_columnIndexOfDateDownload)
          }
          val _tmpDateDownload_12: LocalDateTime?
          _tmpDateDownload_12 = DateConverter.toLocalDateTime(_tmp_125)
          val _tmpIsLocal_26: Boolean
          _tmpIsLocal_26 = _stmt_29.getLong(_columnIndexOfIsLocal).toInt() != 0
          val _tmpLibraryAddToken_12: String?
          if (_stmt_29.isNull(_columnIndexOfLibraryAddToken)) {
            _tmpLibraryAddToken_12 = null
          } else {
            _tmpLibraryAddToken_12 = _stmt_29.getText(_columnIndexOfLibraryAddToken)
          }
          val _tmpLibraryRemoveToken_12: String?
          if (_stmt_29.isNull(_columnIndexOfLibraryRemoveToken)) {
            _tmpLibraryRemoveToken_12 = null
          } else {
            _tmpLibraryRemoveToken_12 = _stmt_29.getText(_columnIndexOfLibraryRemoveToken)
          }
          val _tmpRomanizeLyrics_12: Boolean
          _tmpRomanizeLyrics_12 = _stmt_29.getLong(_columnIndexOfRomanizeLyrics).toInt() != 0
          val _tmpIsDownloaded_12: Boolean
          _tmpIsDownloaded_12 = _stmt_29.getLong(_columnIndexOfIsDownloaded).toInt() != 0
          val _tmpMediaStoreUri_12: String?
          if (_stmt_29.isNull(_columnIndexOfMediaStoreUri)) {
            _tmpMediaStoreUri_12 = null
          } else {
            _tmpMediaStoreUri_12 = _stmt_29.getText(_columnIndexOfMediaStoreUri)
          }
          val _tmpIsUploaded_23: Boolean
          _tmpIsUploaded_23 = _stmt_29.getLong(_columnIndexOfIsUploaded).toInt() != 0
          val _tmpIsVideo_12: Boolean
          _tmpIsVideo_12 = _stmt_29.getLong(_columnIndexOfIsVideo).toInt() != 0
          val _tmpIsEpisode_12: Boolean
          _tmpIsEpisode_12 = _stmt_29.getLong(_columnIndexOfIsEpisode).toInt() != 0
          _tmpEntity_29 =
              SongEntity(_tmpId_29,_tmpTitle_23,_tmpDuration_24,_tmpThumbnailUrl_27,_tmpAlbumId_12,_tmpAlbumName_12,_tmpExplicit_23,_tmpYear_23,_tmpDate_12,_tmpDateModified_12,_tmpLiked_12,_tmpLikedDate_24,_tmpTotalPlayTime_12,_tmpLastPositionMs_12,_tmpInLibrary_23,_tmpDateDownload_12,_tmpIsLocal_26,_tmpLibraryAddToken_12,_tmpLibraryRemoveToken_12,_tmpRomanizeLyrics_12,_tmpIsDownloaded_12,_tmpMediaStoreUri_12,_tmpIsUploaded_23,_tmpIsVideo_12,_tmpIsEpisode_12)
          val _tmpArtists_24: List<ArtistEntity>
          // getValue finds the seeded list for every liked song id, whether or not the loader
          // added artists to it.
          _tmpArtists_24 = _collectionArtists.getValue(_stmt_29.getText(_columnIndexOfId))
          val _tmpAlbum_12: AlbumEntity?
          val _tmpKey_80: String
          _tmpKey_80 = _stmt_29.getText(_columnIndexOfId)
          _tmpAlbum_12 = _collectionAlbum.get(_tmpKey_80)
          val _tmpFormat_12: Artist2?
          val _tmpKey_81: String
          _tmpKey_81 = _stmt_29.getText(_columnIndexOfId)
          _tmpFormat_12 = _collectionFormat.get(_tmpKey_81)
          // SongItems are appended in title order.
          _item_29 = SongItem(_tmpEntity_29,_tmpArtists_24,_tmpAlbum_12,_tmpFormat_12)
          _result_29.add(_item_29)
        }
        _result_29
      } finally {
        // Closing here ends the fallback branch the same way as the others; the statement is
        // released before the list reaches the caller.
        _stmt_29.close()
      }
    }
  }
}
