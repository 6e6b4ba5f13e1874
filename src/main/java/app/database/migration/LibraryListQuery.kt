/*
 * Builds listening-statistics lists for a time window from a SQLite connection, as albums or as
 * songs with their related rows. Each branch prepares one SQL statement, binds the window bounds
 * once per placeholder group, then binds the limit and offset. It steps through the rows twice.
 * The first pass only collects ids into keyed collections, and the repository fills those
 * collections on the same connection. The statement is then reset, and the second pass builds one
 * entity per row, taking its related rows from those collections. The collect, reset, load and
 * build steps must run in that order.
 */
package app.database.migration
import androidx.room.util.getColumnIndexOrThrow

import app.db.entities.Album
import app.db.entities.AlbumEntity
import app.db.entities.Artist2
import app.db.entities.ArtistEntity
import app.db.entities.SongEntity
import app.db.entities.SongItem
import java.time.LocalDateTime

// Runs one of two listening-statistics queries on the given connection:
// kind 0 returns the most listened albums, any other kind the most listened songs.
internal class LibraryListQuery(
    val limit: Int,
    val kind: Int,
    val startTime: Long,
    val endTime: Long?,
    val repository: MusicDatabaseDao,
) : kotlin.jvm.functions.Function1<Any, Any?> {
    /**
     * Receives the connection as Any and returns the built list as Any?, so the caller must pass
     * an androidx SQLiteConnection. Any other object fails the cast on the next line with
     * ClassCastException before a statement is prepared. Each branch returns from inside its own
     * try, so the when itself is never used as a value.
     */
    override operator fun invoke(p1: Any): Any? {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // Only the value 0 selects the album query; every other value, for example 1 or -1, runs
        // the song query.
        when (kind) {
        0 -> {
                // Eight positional parameters: 1 and 2 bound the window for songCountListened, 3
                // and 4 for timeListened, 5 and 6 for the IN filter, 7 is the limit and 8 the
                // offset. The IN filter keeps only albums with at least one event in the window.
                // Each window is open at the start and closed at the end, so an event exactly at
                // startTime is left out and one exactly at endTime is counted. songCountListened
                // counts matching events, not distinct songs, so one song played three times adds
                // 3. Rows are ordered by summed playTime, largest first.
                val _sql: String = "\n" +
                        "    SELECT album.*,\n" +
                        "           COUNT(DISTINCT song_album_map.songId) as downloadCount,\n" +
                        "           (SELECT COUNT(1)\n" +
                        "            FROM song_album_map\n" +
                        "                     JOIN event e ON song_album_map.songId = e.songId\n" +
                        "            WHERE albumId = album.id\n" +
                        "              AND e.timestamp > ? \n" +
                        "              AND e.timestamp <= ?) AS songCountListened,\n" +
                        "           (SELECT SUM(e.playTime)\n" +
                        "            FROM song_album_map\n" +
                        "                     JOIN event e ON song_album_map.songId = e.songId\n" +
                        "            WHERE albumId = album.id\n" +
                        "              AND e.timestamp > ? \n" +
                        "              AND e.timestamp <= ?) AS timeListened\n" +
                        "    FROM album\n" +
                        "    JOIN song_album_map ON album.id = song_album_map.albumId\n" +
                        "    WHERE album.id IN (\n" +
                        "        SELECT sam.albumId\n" +
                        "        FROM event\n" +
                        "                 JOIN song_album_map sam ON event.songId = sam.songId\n" +
                        "        WHERE event.timestamp > ?\n" +
                        "          AND event.timestamp <= ?\n" +
                        "        GROUP BY sam.albumId\n" +
                        "        HAVING sam.albumId IS NOT NULL\n" +
                        "    )\n" +
                        "    GROUP BY album.id\n" +
                        "    ORDER BY timeListened DESC\n" +
                        "    LIMIT ? OFFSET ?\n" +
                        "    ";
                // Prepared before the try, so a failing prepare leaves nothing to close; from here
                // on the finally block closes the statement on every exit.
                val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
                // endTime is read once into a local so that all three end bindings use the same
                // value.
                val _endMaybeNull = endTime
                return try {
                    _stmt.bindLong(1, startTime)
                    // The non-null assertion makes a non-null endTime a precondition of the album
                    // query: with null it throws NullPointerException here, and the finally still
                    // closes the statement. After this assertion the local is smart-cast to
                    // non-null, which is why the later end bindings need no check.
                    _stmt.bindLong(2, _endMaybeNull!!)
                    // Positions 3 to 6 repeat the same start and end pair because each subquery
                    // and the IN filter has its own placeholders in the SQL text.
                    var _argIndex: Int = 3
                    _stmt.bindLong(_argIndex, startTime)
                    _argIndex = 4
                    _stmt.bindLong(_argIndex, _endMaybeNull)
                    _argIndex = 5
                    _stmt.bindLong(_argIndex, startTime)
                    _argIndex = 6
                    _stmt.bindLong(_argIndex, _endMaybeNull)
                    _argIndex = 7
                    // limit is widened from Int to Long; with limit = 20 at most 20 albums come
                    // back. In SQLite a negative LIMIT means no upper bound.
                    _stmt.bindLong(_argIndex, limit.toLong())
                    _argIndex = 8
                    // The offset is fixed at 0, so this query always returns the first page.
                    _stmt.bindLong(_argIndex, 0L.toLong())
                    // Column indexes are looked up by name once, before stepping.
                    // getColumnIndexOrThrow throws if the result has no such column, so a missing
                    // album column fails here rather than partway through a row.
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
                    val _columnIndexOfSongCountListened: Int = getColumnIndexOrThrow(_stmt, "songCountListened")
                    val _columnIndexOfTimeListened: Int = getColumnIndexOrThrow(_stmt, "timeListened")
                    // Keyed by album id; the value for each id is the list handed to
                    // loadAlbumArtists and later attached to that album.
                    val _collectionArtists: q.e_2<String, kotlin.collections.MutableList<ArtistEntity?>> = q.e_2<String, kotlin.collections.MutableList<ArtistEntity?>>(0)
                    // First pass: it reads only the id of each row, so that every album id is in
                    // the collection before loadAlbumArtists runs.
                    while (_stmt.step()) {
                        val _tmpKey: String = _stmt.getText(_columnIndexOfId)
                        // The containsKey check creates at most one list per id. GROUP BY album.id
                        // already makes the ids distinct, and a repeated id would keep its
                        // existing list.
                        if (!_collectionArtists.containsKey(_tmpKey)) {
                            _collectionArtists.put(_tmpKey, kotlin.collections.ArrayList<ArtistEntity?>())
                        }
                    }
                    // reset rewinds the statement to before its first row and keeps the bound
                    // parameters, so the second loop runs the same query again. Without it the
                    // next step would report no row, and the result would be empty.
                    _stmt.reset()
                    // Runs on the same connection with the id-keyed collection filled above. The
                    // second pass reads each album's artists from that collection, so this call
                    // must come between the two passes.
                    repository.loadAlbumArtists(_connection, _collectionArtists)
                    // Rows are appended in query order, so the list keeps the descending
                    // timeListened order.
                    val _result: kotlin.collections.MutableList<Album?> = kotlin.collections.ArrayList<Album?>()
                    while (_stmt.step()) {
                        // The two computed statistics are nullable: a NULL column becomes null
                        // here, not 0.
                        val _tmpSongCountListened: Int?
                        if (_stmt.isNull(_columnIndexOfSongCountListened)) {
                            _tmpSongCountListened = null
                        } else {
                            // getLong(...).toInt() keeps only the low 32 bits, so a value above
                            // Int.MAX_VALUE would wrap. The same narrowing applies to year,
                            // themeColor, songCount and duration.
                            _tmpSongCountListened = _stmt.getLong(_columnIndexOfSongCountListened).toInt()
                        }
                        val _tmpTimeListened: Long?
                        if (_stmt.isNull(_columnIndexOfTimeListened)) {
                            _tmpTimeListened = null
                        } else {
                            _tmpTimeListened = _stmt.getLong(_columnIndexOfTimeListened)
                        }
                        // id and title are read without a null check, unlike the nullable columns
                        // around them.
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
                            _tmpThemeColor = _stmt.getLong(_columnIndexOfThemeColor).toInt()
                        }
                        val _tmpSongCount: Int
                        _tmpSongCount = _stmt.getLong(_columnIndexOfSongCount).toInt()
                        val _tmpDuration: Int
                        _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                        // Booleans are stored as integers and any non-zero value reads as true:
                        // explicit 1 gives true and 0 gives false. isLocal and isUploaded follow
                        // the same rule.
                        val _tmpExplicit: Boolean
                        val _tmp: Int
                        _tmp = _stmt.getLong(_columnIndexOfExplicit).toInt()
                        _tmpExplicit = _tmp != 0
                        val _tmpLastUpdateTime: java.time.LocalDateTime
                        val _tmp_1: Long?
                        if (_stmt.isNull(_columnIndexOfLastUpdateTime)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _stmt.getLong(_columnIndexOfLastUpdateTime)
                        }
                        // lastUpdateTime is the only date here stored as non-nullable. The raw
                        // Long, or null when the column is NULL, goes through
                        // DateConverter.fromTimestamp, and a null result stops the whole read on
                        // the next lines.
                        val _tmp_2: java.time.LocalDateTime? = DateConverter.fromTimestamp(_tmp_1)
                        if (_tmp_2 == null) {
                            // error throws IllegalStateException, which leaves the try: the
                            // statement is closed by the finally block and no partial list is
                            // returned.
                            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
                        } else {
                            _tmpLastUpdateTime = _tmp_2
                        }
                        val _tmpBookmarkedAt: java.time.LocalDateTime?
                        val _tmp_3: Long?
                        if (_stmt.isNull(_columnIndexOfBookmarkedAt)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _stmt.getLong(_columnIndexOfBookmarkedAt)
                        }
                        // bookmarkedAt, likedDate and inLibrary are nullable, so the result of
                        // fromTimestamp is stored as it is, null included.
                        _tmpBookmarkedAt = DateConverter.fromTimestamp(_tmp_3)
                        val _tmpLikedDate: java.time.LocalDateTime?
                        val _tmp_4: Long?
                        if (_stmt.isNull(_columnIndexOfLikedDate)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _stmt.getLong(_columnIndexOfLikedDate)
                        }
                        _tmpLikedDate = DateConverter.fromTimestamp(_tmp_4)
                        val _tmpInLibrary: java.time.LocalDateTime?
                        val _tmp_5: Long?
                        if (_stmt.isNull(_columnIndexOfInLibrary)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _stmt.getLong(_columnIndexOfInLibrary)
                        }
                        _tmpInLibrary = DateConverter.fromTimestamp(_tmp_5)
                        val _tmpIsLocal: Boolean
                        val _tmp_6: Int
                        _tmp_6 = _stmt.getLong(_columnIndexOfIsLocal).toInt()
                        _tmpIsLocal = _tmp_6 != 0
                        val _tmpIsUploaded: Boolean
                        val _tmp_7: Int
                        _tmp_7 = _stmt.getLong(_columnIndexOfIsUploaded).toInt()
                        _tmpIsUploaded = _tmp_7 != 0
                        val _tmpAlbum: AlbumEntity
                        // The arguments are positional and must follow AlbumEntity's constructor
                        // order; adding or reordering a column means changing both the index
                        // lookups above and this call.
                        _tmpAlbum = AlbumEntity(_tmpId,_tmpPlaylistId,_tmpTitle,_tmpYear,_tmpThumbnailUrl,_tmpThemeColor,_tmpSongCount,_tmpDuration,_tmpExplicit,_tmpLastUpdateTime,_tmpBookmarkedAt,_tmpLikedDate,_tmpInLibrary,_tmpIsLocal,_tmpIsUploaded)
                        val _tmpArtistsCollection: kotlin.collections.MutableList<ArtistEntity?>
                        // The id is read again to find the list created for it in the first pass.
                        // Every id seen there received a list, so each row of this pass, being the
                        // same query, finds one.
                        val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
                        _tmpArtistsCollection = _collectionArtists.getValue(_tmpKey_1) as kotlin.collections.MutableList<ArtistEntity?>
                        // The Album pairs the entity with its artist list and with the two window
                        // statistics read at the start of the row.
                        _result.add(Album(album = _tmpAlbum,artists = _tmpArtistsCollection,songCountListened = _tmpSongCountListened,timeListened = _tmpTimeListened))
                    }
                    // If no album has an event in the window, both passes step zero times and an
                    // empty list is returned.
                    _result
                } finally {
                    // Closing in finally releases the prepared statement after success and after
                    // any exception thrown above.
                    _stmt.close()
                }
            }
        else -> {
                // Nine positional parameters: 1–2 and 3–4 bound the windows of the two per-song
                // subqueries, 5–6 the window of the inner ranking, 7 the inner LIMIT, 8 the outer
                // LIMIT and 9 the OFFSET. The inner select keeps non-episode songs (isEpisode = 0)
                // with at least one event in the window, ranks them by summed playTime and keeps
                // the top limit ids. The outer select joins those ids back to song. The outermost
                // column list names only song's own columns, which are the columns the index
                // lookups below ask for.
                val _sql_1: String = "SELECT `id`, `title`, `duration`, `thumbnailUrl`, `albumId`, `albumName`, `explicit`, `year`, `date`, `dateModified`, `liked`, `likedDate`, `totalPlayTime`, `lastPositionMs`, `inLibrary`, `dateDownload`, `isLocal`, `libraryAddToken`, `libraryRemoveToken`, `romanizeLyrics`, `isDownloaded`, `mediaStoreUri`, `isUploaded`, `isVideo`, `isEpisode` FROM (\n" +
                        "        SELECT song.*,\n" +
                        "               (SELECT COUNT(1)\n" +
                        "                FROM event\n" +
                        "                WHERE songId = song.id\n" +
                        "                  AND timestamp > ? AND timestamp <= ?) AS songCountListened,\n" +
                        "               (SELECT SUM(event.playTime)\n" +
                        "                FROM event\n" +
                        "                WHERE songId = song.id\n" +
                        "                  AND timestamp > ? AND timestamp <= ?) AS timeListened\n" +
                        "        FROM song\n" +
                        "        JOIN (SELECT event.songId AS songId\n" +
                        "                     FROM event JOIN song s ON s.id = event.songId\n" +
                        "                     WHERE event.timestamp > ?\n" +
                        "                     AND event.timestamp <= ?\n" +
                        "                     AND s.isEpisode = 0\n" +
                        "                     GROUP BY event.songId\n" +
                        "                     ORDER BY SUM(event.playTime) DESC\n" +
                        "                     LIMIT ?)\n" +
                        "        ON song.id = songId\n" +
                        "        LIMIT ?\n" +
                        "        OFFSET ?\n" +
                        "    )"
                val _stmt_1: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql_1)
                val _endMaybeNull_1 = endTime
                return try {
                    _stmt_1.bindLong(1, startTime)
                    // Unlike the album branch, a null endTime is accepted here: it is bound as SQL
                    // NULL at positions 2, 4 and 6 instead of throwing.
                    if (_endMaybeNull_1 == null) {
                        _stmt_1.bindNull(2)
                    } else {
                        _stmt_1.bindLong(2, _endMaybeNull_1)
                    }
                    var _argIndex_1: Int = 3
                    _stmt_1.bindLong(_argIndex_1, startTime)
                    _argIndex_1 = 4
                    if (_endMaybeNull_1 == null) {
                        _stmt_1.bindNull(_argIndex_1)
                    } else {
                        _stmt_1.bindLong(_argIndex_1, _endMaybeNull_1)
                    }
                    _argIndex_1 = 5
                    _stmt_1.bindLong(_argIndex_1, startTime)
                    _argIndex_1 = 6
                    if (_endMaybeNull_1 == null) {
                        _stmt_1.bindNull(_argIndex_1)
                    } else {
                        _stmt_1.bindLong(_argIndex_1, _endMaybeNull_1)
                    }
                    _argIndex_1 = 7
                    // The same limit is bound twice, once to cut the ranked inner list and once to
                    // cap the outer join. With limit = 10, at most 10 songs are returned.
                    _stmt_1.bindLong(_argIndex_1, limit.toLong())
                    _argIndex_1 = 8
                    _stmt_1.bindLong(_argIndex_1, limit.toLong())
                    _argIndex_1 = 9
                    // The offset is fixed at 0, as in the album branch.
                    _stmt_1.bindLong(_argIndex_1, 0L.toLong())
                    // These names must match the 25 columns in the outermost select list;
                    // getColumnIndexOrThrow throws for any name that list lacks.
                    val _columnIndexOfId_1: Int = getColumnIndexOrThrow(_stmt_1, "id")
                    val _columnIndexOfTitle_1: Int = getColumnIndexOrThrow(_stmt_1, "title")
                    val _columnIndexOfDuration_1: Int = getColumnIndexOrThrow(_stmt_1, "duration")
                    val _columnIndexOfThumbnailUrl_1: Int = getColumnIndexOrThrow(_stmt_1, "thumbnailUrl")
                    val _columnIndexOfAlbumId: Int = getColumnIndexOrThrow(_stmt_1, "albumId")
                    val _columnIndexOfAlbumName: Int = getColumnIndexOrThrow(_stmt_1, "albumName")
                    val _columnIndexOfExplicit_1: Int = getColumnIndexOrThrow(_stmt_1, "explicit")
                    val _columnIndexOfYear_1: Int = getColumnIndexOrThrow(_stmt_1, "year")
                    val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt_1, "date")
                    val _columnIndexOfDateModified: Int = getColumnIndexOrThrow(_stmt_1, "dateModified")
                    val _columnIndexOfLiked: Int = getColumnIndexOrThrow(_stmt_1, "liked")
                    val _columnIndexOfLikedDate_1: Int = getColumnIndexOrThrow(_stmt_1, "likedDate")
                    val _columnIndexOfTotalPlayTime: Int = getColumnIndexOrThrow(_stmt_1, "totalPlayTime")
                    val _columnIndexOfLastPositionMs: Int = getColumnIndexOrThrow(_stmt_1, "lastPositionMs")
                    val _columnIndexOfInLibrary_1: Int = getColumnIndexOrThrow(_stmt_1, "inLibrary")
                    val _columnIndexOfDateDownload: Int = getColumnIndexOrThrow(_stmt_1, "dateDownload")
                    val _columnIndexOfIsLocal_1: Int = getColumnIndexOrThrow(_stmt_1, "isLocal")
                    val _columnIndexOfLibraryAddToken: Int = getColumnIndexOrThrow(_stmt_1, "libraryAddToken")
                    val _columnIndexOfLibraryRemoveToken: Int = getColumnIndexOrThrow(_stmt_1, "libraryRemoveToken")
                    val _columnIndexOfRomanizeLyrics: Int = getColumnIndexOrThrow(_stmt_1, "romanizeLyrics")
                    val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt_1, "isDownloaded")
                    val _columnIndexOfMediaStoreUri: Int = getColumnIndexOrThrow(_stmt_1, "mediaStoreUri")
                    val _columnIndexOfIsUploaded_1: Int = getColumnIndexOrThrow(_stmt_1, "isUploaded")
                    val _columnIndexOfIsVideo: Int = getColumnIndexOrThrow(_stmt_1, "isVideo")
                    val _columnIndexOfIsEpisode: Int = getColumnIndexOrThrow(_stmt_1, "isEpisode")
                    // There are three id-keyed collections, one per related row the repository
                    // loads for a song: a list of artists, a single nullable album and a single
                    // nullable Artist2.
                    val _collectionArtists_1: q.e_2<String, kotlin.collections.MutableList<ArtistEntity?>> = q.e_2<String, kotlin.collections.MutableList<ArtistEntity?>>(0)
                    val _collectionAlbum: q.e_2<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
                    val _collectionArtist2: q.e_2<String, Artist2?> = q.e_2<String, Artist2?>(0)
                    // First pass: every song id goes into all three collections before any
                    // repository call.
                    while (_stmt_1.step()) {
                        val _tmpKey_2: String = _stmt_1.getText(_columnIndexOfId_1)
                        if (!_collectionArtists_1.containsKey(_tmpKey_2)) {
                            _collectionArtists_1.put(_tmpKey_2, kotlin.collections.ArrayList<ArtistEntity?>())
                        }
                        // The album and Artist2 entries are put with null for each id, with no
                        // containsKey check, so a repeated id just writes null again. An entry
                        // still null in the second pass gives a SongItem with a null album or
                        // format.
                        _collectionAlbum.put(_stmt_1.getText(_columnIndexOfId_1), null)
                        _collectionArtist2.put(_stmt_1.getText(_columnIndexOfId_1), null)
                    }
                    // Rewinds for the second pass and keeps all nine bindings.
                    _stmt_1.reset()
                    // All three loads share the connection and must finish before the second pass,
                    // which only reads from the collections.
                    repository.loadSongArtists(_connection, _collectionArtists_1)
                    repository.loadSongAlbums(_connection, _collectionAlbum)
                    repository.loadSongArtist2(_connection, _collectionArtist2)
                    val _result_1: kotlin.collections.MutableList<SongItem?> = kotlin.collections.ArrayList<SongItem?>()
                    // Second pass: it builds one SongItem per row, in the order the query returns
                    // them.
                    while (_stmt_1.step()) {
                        val _tmpId_1: String
                        _tmpId_1 = _stmt_1.getText(_columnIndexOfId_1)
                        val _tmpTitle_1: String
                        _tmpTitle_1 = _stmt_1.getText(_columnIndexOfTitle_1)
                        val _tmpDuration_1: Int
                        _tmpDuration_1 = _stmt_1.getLong(_columnIndexOfDuration_1).toInt()
                        val _tmpThumbnailUrl_1: String?
                        if (_stmt_1.isNull(_columnIndexOfThumbnailUrl_1)) {
                            _tmpThumbnailUrl_1 = null
                        } else {
                            _tmpThumbnailUrl_1 = _stmt_1.getText(_columnIndexOfThumbnailUrl_1)
                        }
                        val _tmpAlbumId: String?
                        if (_stmt_1.isNull(_columnIndexOfAlbumId)) {
                            _tmpAlbumId = null
                        } else {
                            _tmpAlbumId = _stmt_1.getText(_columnIndexOfAlbumId)
                        }
                        val _tmpAlbumName: String?
                        if (_stmt_1.isNull(_columnIndexOfAlbumName)) {
                            _tmpAlbumName = null
                        } else {
                            _tmpAlbumName = _stmt_1.getText(_columnIndexOfAlbumName)
                        }
                        // The same non-zero-is-true rule applies to liked, isLocal,
                        // romanizeLyrics, isDownloaded, isUploaded, isVideo and isEpisode.
                        val _tmpExplicit_1: Boolean
                        val _tmp_8: Int
                        _tmp_8 = _stmt_1.getLong(_columnIndexOfExplicit_1).toInt()
                        _tmpExplicit_1 = _tmp_8 != 0
                        val _tmpYear_1: Int?
                        if (_stmt_1.isNull(_columnIndexOfYear_1)) {
                            _tmpYear_1 = null
                        } else {
                            _tmpYear_1 = _stmt_1.getLong(_columnIndexOfYear_1).toInt()
                        }
                        val _tmpDate: java.time.LocalDateTime?
                        val _tmp_9: Long?
                        if (_stmt_1.isNull(_columnIndexOfDate)) {
                            _tmp_9 = null
                        } else {
                            _tmp_9 = _stmt_1.getLong(_columnIndexOfDate)
                        }
                        // Every date field of SongEntity is nullable, so no null check follows the
                        // conversion, unlike lastUpdateTime in the album branch.
                        _tmpDate = DateConverter.fromTimestamp(_tmp_9)
                        val _tmpDateModified: java.time.LocalDateTime?
                        val _tmp_10: Long?
                        if (_stmt_1.isNull(_columnIndexOfDateModified)) {
                            _tmp_10 = null
                        } else {
                            _tmp_10 = _stmt_1.getLong(_columnIndexOfDateModified)
                        }
                        _tmpDateModified = DateConverter.fromTimestamp(_tmp_10)
                        val _tmpLiked: Boolean
                        val _tmp_11: Int
                        _tmp_11 = _stmt_1.getLong(_columnIndexOfLiked).toInt()
                        _tmpLiked = _tmp_11 != 0
                        val _tmpLikedDate_1: java.time.LocalDateTime?
                        val _tmp_12: Long?
                        if (_stmt_1.isNull(_columnIndexOfLikedDate_1)) {
                            _tmp_12 = null
                        } else {
                            _tmp_12 = _stmt_1.getLong(_columnIndexOfLikedDate_1)
                        }
                        _tmpLikedDate_1 = DateConverter.fromTimestamp(_tmp_12)
                        val _tmpTotalPlayTime: Long
                        // totalPlayTime and lastPositionMs are read as Long with no null check and
                        // no narrowing.
                        _tmpTotalPlayTime = _stmt_1.getLong(_columnIndexOfTotalPlayTime)
                        val _tmpLastPositionMs: Long
                        _tmpLastPositionMs = _stmt_1.getLong(_columnIndexOfLastPositionMs)
                        val _tmpInLibrary_1: java.time.LocalDateTime?
                        val _tmp_13: Long?
                        if (_stmt_1.isNull(_columnIndexOfInLibrary_1)) {
                            _tmp_13 = null
                        } else {
                            _tmp_13 = _stmt_1.getLong(_columnIndexOfInLibrary_1)
                        }
                        _tmpInLibrary_1 = DateConverter.fromTimestamp(_tmp_13)
                        val _tmpDateDownload: java.time.LocalDateTime?
                        val _tmp_14: Long?
                        if (_stmt_1.isNull(_columnIndexOfDateDownload)) {
                            _tmp_14 = null
                        } else {
                            _tmp_14 = _stmt_1.getLong(_columnIndexOfDateDownload)
                        }
                        _tmpDateDownload = DateConverter.fromTimestamp(_tmp_14)
                        val _tmpIsLocal_1: Boolean
                        val _tmp_15: Int
                        _tmp_15 = _stmt_1.getLong(_columnIndexOfIsLocal_1).toInt()
                        _tmpIsLocal_1 = _tmp_15 != 0
                        val _tmpLibraryAddToken: String?
                        if (_stmt_1.isNull(_columnIndexOfLibraryAddToken)) {
                            _tmpLibraryAddToken = null
                        } else {
                            _tmpLibraryAddToken = _stmt_1.getText(_columnIndexOfLibraryAddToken)
                        }
                        val _tmpLibraryRemoveToken: String?
                        if (_stmt_1.isNull(_columnIndexOfLibraryRemoveToken)) {
                            _tmpLibraryRemoveToken = null
                        } else {
                            _tmpLibraryRemoveToken = _stmt_1.getText(_columnIndexOfLibraryRemoveToken)
                        }
                        val _tmpRomanizeLyrics: Boolean
                        val _tmp_16: Int
                        _tmp_16 = _stmt_1.getLong(_columnIndexOfRomanizeLyrics).toInt()
                        _tmpRomanizeLyrics = _tmp_16 != 0
                        val _tmpIsDownloaded: Boolean
                        val _tmp_17: Int
                        _tmp_17 = _stmt_1.getLong(_columnIndexOfIsDownloaded).toInt()
                        _tmpIsDownloaded = _tmp_17 != 0
                        val _tmpMediaStoreUri: String?
                        if (_stmt_1.isNull(_columnIndexOfMediaStoreUri)) {
                            _tmpMediaStoreUri = null
                        } else {
                            _tmpMediaStoreUri = _stmt_1.getText(_columnIndexOfMediaStoreUri)
                        }
                        val _tmpIsUploaded_1: Boolean
                        val _tmp_18: Int
                        _tmp_18 = _stmt_1.getLong(_columnIndexOfIsUploaded_1).toInt()
                        _tmpIsUploaded_1 = _tmp_18 != 0
                        val _tmpIsVideo: Boolean
                        val _tmp_19: Int
                        _tmp_19 = _stmt_1.getLong(_columnIndexOfIsVideo).toInt()
                        _tmpIsVideo = _tmp_19 != 0
                        val _tmpIsEpisode: Boolean
                        val _tmp_20: Int
                        _tmp_20 = _stmt_1.getLong(_columnIndexOfIsEpisode).toInt()
                        _tmpIsEpisode = _tmp_20 != 0
                        val _tmpSong: SongEntity
                        // This call uses positional arguments in the same order as the 25 selected
                        // columns; adding or reordering a column means changing the SELECT list,
                        // the index lookups and this call together.
                        _tmpSong = SongEntity(_tmpId_1,_tmpTitle_1,_tmpDuration_1,_tmpThumbnailUrl_1,_tmpAlbumId,_tmpAlbumName,_tmpExplicit_1,_tmpYear_1,_tmpDate,_tmpDateModified,_tmpLiked,_tmpLikedDate_1,_tmpTotalPlayTime,_tmpLastPositionMs,_tmpInLibrary_1,_tmpDateDownload,_tmpIsLocal_1,_tmpLibraryAddToken,_tmpLibraryRemoveToken,_tmpRomanizeLyrics,_tmpIsDownloaded,_tmpMediaStoreUri,_tmpIsUploaded_1,_tmpIsVideo,_tmpIsEpisode)
                        val _tmpArtistsCollection_1: kotlin.collections.MutableList<ArtistEntity?>
                        // The id is read again to find the artist list created for it in the first
                        // pass.
                        val _tmpKey_3: String = _stmt_1.getText(_columnIndexOfId_1)
                        _tmpArtistsCollection_1 = _collectionArtists_1.getValue(_tmpKey_3) as kotlin.collections.MutableList<ArtistEntity?>
                        // The album comes from get rather than getValue, so an entry left at null
                        // gives the SongItem a null album.
                        val _tmpAlbumCollection: AlbumEntity?
                        _tmpAlbumCollection = _collectionAlbum.get(_stmt_1.getText(_columnIndexOfId_1))
                        // The Artist2 loaded for this song is passed to SongItem as its format.
                        val _tmpArtist2Collection: Artist2?
                        _tmpArtist2Collection = _collectionArtist2.get(_stmt_1.getText(_columnIndexOfId_1))
                        _result_1.add(SongItem(song = _tmpSong,artists = _tmpArtistsCollection_1,album = _tmpAlbumCollection,format = _tmpArtist2Collection))
                    }
                    // The list is empty when no non-episode song has an event in the window.
                    _result_1
                } finally {
                    // The statement is closed here after success and after any exception thrown in
                    // the try.
                    _stmt_1.close()
                }
            }
        }
    }
}
