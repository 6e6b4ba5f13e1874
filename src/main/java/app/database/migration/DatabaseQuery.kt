/*
 * Runs one of eighteen fixed SELECT queries on a SQLite connection the caller passes in, and turns
 * the rows into the app's entity objects. The integer given at construction picks the query.
 * invoke dispatches on that integer and forwards its one argument to a query method, which casts
 * it to androidx.sqlite.SQLiteConnection. Every query method works in two passes over one prepared
 * statement: it resolves column indexes by name, steps once to collect the keys of related rows
 * into maps, resets, and hands those maps to a loader on MusicDatabaseDao. It then steps again to
 * build each result object and attach the related data by key. The statement is closed in a
 * finally block whether the method returns or throws.
 */
package app.database.migration
import androidx.room.util.getColumnIndexOrThrow

import app.db.entities.Album
import app.db.entities.AlbumEntity
import app.db.entities.Artist
import app.db.entities.Artist2
import app.db.entities.Event
import app.db.entities.PlayEventWithSong
import app.db.entities.Playlist
import app.db.entities.PlaylistEntity
import app.db.entities.SongEntity
import app.db.entities.SongItem

// 按 field 选择并执行对应的查询
class DatabaseQuery(val relations: MusicDatabaseDao, val field: Int) : Function1<Any?, Any?> {
    /**
     * field chooses the query: 0 to 2 give liked songs, 3 library songs, 4 and 12 library albums,
     * 5 downloaded episodes, 6 and 7 downloaded videos, 8 bookmarked playlists, 9 the first play
     * event, 11 uploaded songs, 13 all videos, 15 library episodes, and 10, 14 and 16 bookmarked
     * albums. Every other value, including 17, negatives and numbers above 17, lands in the else
     * branch. The result is typed Any?, so callers must cast it: most branches return an
     * ArrayList, and branch 9 returns a nullable PlayEventWithSong. relations is used only for its
     * relation loaders.
     */
    override fun invoke(p1: Any?): Any? {
        when(field) {
            0 -> {
                return likedSongsByRowId(p1)
            }
            1 -> {
                return likedSongsByPlayTime(p1)
            }
            2 -> {
                return likedSongsByLikedDate(p1)
            }
            3 -> {
                return librarySongsByAddedDate(p1)
            }
            4 -> {
                return libraryAlbumsByRowId(p1)
            }
            5 -> {
                return downloadedEpisodesByDownloadDate(p1)
            }
            6 -> {
                return downloadedVideosByPlayTime(p1)
            }
            7 -> {
                return downloadedVideosByTitle(p1)
            }
            8 -> {
                return bookmarkedPlaylistsByName(p1)
            }
            9 -> {
                // This is the only branch whose result can be null. It is null when the event
                // table has no rows. Every other branch returns a list, which may be empty.
                return firstEvent(p1)
            }
            10 -> {
                return bookmarkedAlbumsByPlayTime(p1)
            }
            11 -> {
                return uploadedSongsByTitle(p1)
            }
            12 -> {
                return libraryAlbumsByDuration(p1)
            }
            13 -> {
                return allVideos(p1)
            }
            14 -> {
                return bookmarkedAlbumsByTotalPlayTime(p1)
            }
            15 -> {
                return libraryEpisodesByAddedDateDesc(p1)
            }
            16 -> {
                return bookmarkedAlbumsByTitle(p1)
            }
            else -> {
                // Reached for 17 and for any field outside 0..16. A mistyped query number
                // therefore quietly returns bookmarked albums sorted by duration instead of
                // failing.
                return bookmarkedAlbumsByDuration(p1)
            }
        }

    }

    /**
     * Returns liked music tracks that are neither videos nor episodes and have at least one
     * whitelisted artist, sorted by ascending rowId. Each row becomes a SongItem with its artists,
     * album and Artist2 attached. If nothing matches, the result is an empty ArrayList, never
     * null.
     */
    private fun likedSongsByRowId(p1: Any?): ArrayList<SongItem> {
        // The caller must pass a androidx.sqlite.SQLiteConnection; anything else throws ClassCastException here.
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // liked is tested as a bare truth value, so SQLite keeps rows where it is nonzero and
        // drops both 0 and NULL. The nested IN chain keeps a song when any one of its
        // song_artist_map rows points at an artistId listed in artist_whitelist. For example, a
        // song by artists A and B with only B whitelisted stays, and a song with no
        // song_artist_map row at all is dropped. Because IN only tests membership, a song with two
        // whitelisted artists still appears once.
        val _sql: String =
            "SELECT * FROM song WHERE liked AND isVideo = 0 AND isEpisode = 0 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY rowId"
        // prepare only compiles the SQL; no row is read until step() is called. Everything after
        // it sits inside try, so the finally block below closes the statement even when a column
        // lookup, a loader or a row conversion throws.
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            // Column positions are looked up once, by name, instead of being assumed from SELECT
            // *, so the physical column order of the table does not matter. getColumnIndexOrThrow
            // throws if a name is missing, which stops the query before any row is read. The 25
            // names here must stay in step with the arguments of the SongEntity constructor below.
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "albumId")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "albumName")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "date")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "dateModified")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "liked")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "lastPositionMs")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_15: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
            val _stmtIdx_16: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_17: Int = getColumnIndexOrThrow(_stmt, "libraryAddToken")
            val _stmtIdx_18: Int = getColumnIndexOrThrow(_stmt, "libraryRemoveToken")
            val _stmtIdx_19: Int = getColumnIndexOrThrow(_stmt, "romanizeLyrics")
            val _stmtIdx_20: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _stmtIdx_21: Int = getColumnIndexOrThrow(_stmt, "mediaStoreUri")
            val _stmtIdx_22: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _stmtIdx_23: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _stmtIdx_24: Int = getColumnIndexOrThrow(_stmt, "isEpisode")
            // The three maps are keyed by song id and are filled in two stages. The first pass
            // over the rows only registers keys, and the loader calls that follow are what put
            // values in. Artists start as an empty list per key, so a song without artist rows
            // still maps to a list. Album and Artist2 start with a null placeholder.
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            val _collectionAlbum_1:
                    MutableMap<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
            val _collectionFormat:
                    MutableMap<String, Artist2?> = q.e_2<String, Artist2?>(0)
            // First pass: runs the full query once just to learn which song ids are in the result.
            // The related rows can then be fetched in one batch per relation instead of one lookup
            // per song.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                // The containsKey check keeps the first list created for an id. If the same id
                // came back twice, a second put would replace that list. For album and Artist2 a
                // repeated put does no harm, because the value is null either way.
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
                _collectionAlbum_1.put(_stmt.getText(_stmtIdx), null)
                _collectionFormat.put(_stmt.getText(_stmtIdx), null)
            }
            // reset rewinds the statement so the next step loop runs the query again from its
            // first row. Without it, the next step() would find the statement already finished,
            // and the method would return an empty list even when rows exist.
            _stmt.reset()
            // All three loaders get the same connection and one map each. Whatever they store
            // under a song id is what the matching SongItem receives. An album or Artist2 key they
            // leave untouched stays null, and an artist list they do not add to stays empty.
            relations.loadArtistsForSongs(_connection, _collectionArtists)
            relations.loadAlbumsForSongs(_connection, _collectionAlbum_1)
            relations.loadFormatsForSongs(_connection, _collectionFormat)
            val _result: ArrayList<SongItem> = arrayListOf<SongItem>()
            // Second pass: builds one SongItem per row in the order SQLite returns the rows, so
            // the ORDER BY clause alone decides the order of the list.
            while (_stmt.step()) {
                // Nullable columns are checked with isNull first, because that check is what turns
                // an SQL NULL into a Kotlin null. id and title are read without it and are treated
                // as always present. Integer flags become Booleans by comparing with 0, so 1 and
                // any other nonzero value give true. duration is read as a Long and narrowed with
                // toInt, which keeps only the low 32 bits: 4294967301 becomes 5. Timestamp columns
                // reach DateConverter.fromTimestamp as a nullable Long, which is null when the
                // column is NULL.
                val _tmpRelation: SongEntity = SongEntity(
                    id = _stmt.getText(_stmtIdx),
                    title = _stmt.getText(_stmtIdx_1),
                    duration = _stmt.getLong(_stmtIdx_2).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getText(_stmtIdx_3),
                    albumId = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    albumName = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getText(_stmtIdx_5),
                    explicit = (_stmt.getLong(_stmtIdx_6).toInt() != 0),
                    year = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(_stmtIdx_7).toInt(),
                    date = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getLong(_stmtIdx_8)),
                    dateModified = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    ),
                    liked = (_stmt.getLong(_stmtIdx_10).toInt() != 0),
                    likedDate = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(
                            _stmtIdx_11
                        )
                    ),
                    totalPlayTime = _stmt.getLong(_stmtIdx_12),
                    lastPositionMs = _stmt.getLong(_stmtIdx_13),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_14)) null else _stmt.getLong(
                            _stmtIdx_14
                        )
                    ),
                    dateDownload = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_15)) null else _stmt.getLong(
                            _stmtIdx_15
                        )
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_16).toInt() != 0),
                    libraryAddToken = if (_stmt.isNull(_stmtIdx_17)) null else _stmt.getText(_stmtIdx_17),
                    libraryRemoveToken = if (_stmt.isNull(_stmtIdx_18)) null else _stmt.getText(
                        _stmtIdx_18
                    ),
                    romanizeLyrics = (_stmt.getLong(_stmtIdx_19).toInt() != 0),
                    isDownloaded = (_stmt.getLong(_stmtIdx_20).toInt() != 0),
                    mediaStoreUri = if (_stmt.isNull(_stmtIdx_21)) null else _stmt.getText(_stmtIdx_21),
                    isUploaded = (_stmt.getLong(_stmtIdx_22).toInt() != 0),
                    isVideo = (_stmt.getLong(_stmtIdx_23).toInt() != 0),
                    isEpisode = (_stmt.getLong(_stmtIdx_24).toInt() != 0)
                )
                // getValue, unlike get, throws NoSuchElementException when a key is missing. Every
                // id read here was registered in the first pass, so it can only fail if the second
                // pass returns an id that the first pass did not see.
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                // get returns null both for the placeholder and for an absent key, so a song whose
                // album was not loaded simply gets a null album.
                val _tmpAlbumsCollection: AlbumEntity? = _collectionAlbum_1.get(_stmt.getText(_stmtIdx))
                val _tmpFormatCollection: Artist2? = _collectionFormat.get(_stmt.getText(_stmtIdx))
                // The artist list passed in is the same ArrayList instance held in the map; the
                // code makes no copy of it.
                val _item: SongItem =
                    SongItem(_tmpRelation, _tmpArtistsCollection, _tmpAlbumsCollection, _tmpFormatCollection)
                _result.add(_item)
            }
            // Returning from inside try still runs the finally block, so the statement is closed
            // after the list is built and before the caller receives it.
            return _result
        } finally {
            // Any exception thrown after prepare, whether from a column lookup, a loader or a row
            // conversion, still passes through here, so the statement is closed on every path.
            _stmt.close()
        }
    }

    /**
     * Uses the same filter as likedSongsByRowId (liked, not a video, not an episode, at least one
     * whitelisted artist) but sorts by ascending totalPlayTime, so the least-played song comes
     * first. For example, songs with 0, 120000 and 45000 come back as 0, 45000, 120000. The SQL
     * does not fix the order of ties.
     */
    private fun likedSongsByPlayTime(p1: Any?): ArrayList<SongItem> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // totalPlayTime is read back below with getLong and no null check. A NULL there sorts
        // before every number in SQLite's ascending order and reaches SongEntity as 0.
        val _sql: String =
            "SELECT * FROM song WHERE liked AND isVideo = 0 AND isEpisode = 0 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY totalPlayTime"
        // The connection is only borrowed. The method closes the statement it prepares but never
        // the connection, and the loaders below receive the same connection.
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            // These indexes are resolved in the same order as the SongEntity fields they feed.
            // _stmtIdx, the id column, also serves as the relation key in both passes.
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "albumId")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "albumName")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "date")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "dateModified")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "liked")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "lastPositionMs")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_15: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
            val _stmtIdx_16: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_17: Int = getColumnIndexOrThrow(_stmt, "libraryAddToken")
            val _stmtIdx_18: Int = getColumnIndexOrThrow(_stmt, "libraryRemoveToken")
            val _stmtIdx_19: Int = getColumnIndexOrThrow(_stmt, "romanizeLyrics")
            val _stmtIdx_20: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _stmtIdx_21: Int = getColumnIndexOrThrow(_stmt, "mediaStoreUri")
            val _stmtIdx_22: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _stmtIdx_23: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _stmtIdx_24: Int = getColumnIndexOrThrow(_stmt, "isEpisode")
            // The declared map types set what the loaders must supply: a list of Artist for each
            // key, plus a nullable AlbumEntity and a nullable Artist2.
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            val _collectionAlbum_1:
                    MutableMap<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
            val _collectionFormat:
                    MutableMap<String, Artist2?> = q.e_2<String, Artist2?>(0)
            // On an empty result this loop never runs and the maps stay empty. The loaders are
            // still called with empty maps, and the second pass then also finds no rows, so the
            // method returns an empty list.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
                _collectionAlbum_1.put(_stmt.getText(_stmtIdx), null)
                _collectionFormat.put(_stmt.getText(_stmtIdx), null)
            }
            // The two passes read the same statement, so the matching rows are fetched from the
            // database twice. The rows are kept in order only because the SQL sorts them the same
            // way both times.
            _stmt.reset()
            // The order of the three loader calls does not change the result, since each one
            // writes into its own map. All three must finish before the second pass reads the
            // maps.
            relations.loadArtistsForSongs(_connection, _collectionArtists)
            relations.loadAlbumsForSongs(_connection, _collectionAlbum_1)
            relations.loadFormatsForSongs(_connection, _collectionFormat)
            val _result: ArrayList<SongItem> = arrayListOf<SongItem>()
            while (_stmt.step()) {
                // The SQL already filtered on liked, isVideo = 0 and isEpisode = 0. So after the
                // != 0 conversions, every SongItem here has liked = true, isVideo = false and
                // isEpisode = false.
                val _tmpRelation: SongEntity = SongEntity(
                    id = _stmt.getText(_stmtIdx),
                    title = _stmt.getText(_stmtIdx_1),
                    duration = _stmt.getLong(_stmtIdx_2).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getText(_stmtIdx_3),
                    albumId = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    albumName = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getText(_stmtIdx_5),
                    explicit = (_stmt.getLong(_stmtIdx_6).toInt() != 0),
                    year = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(_stmtIdx_7).toInt(),
                    date = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getLong(_stmtIdx_8)),
                    dateModified = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    ),
                    liked = (_stmt.getLong(_stmtIdx_10).toInt() != 0),
                    likedDate = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(
                            _stmtIdx_11
                        )
                    ),
                    totalPlayTime = _stmt.getLong(_stmtIdx_12),
                    lastPositionMs = _stmt.getLong(_stmtIdx_13),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_14)) null else _stmt.getLong(
                            _stmtIdx_14
                        )
                    ),
                    dateDownload = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_15)) null else _stmt.getLong(
                            _stmtIdx_15
                        )
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_16).toInt() != 0),
                    libraryAddToken = if (_stmt.isNull(_stmtIdx_17)) null else _stmt.getText(_stmtIdx_17),
                    libraryRemoveToken = if (_stmt.isNull(_stmtIdx_18)) null else _stmt.getText(
                        _stmtIdx_18
                    ),
                    romanizeLyrics = (_stmt.getLong(_stmtIdx_19).toInt() != 0),
                    isDownloaded = (_stmt.getLong(_stmtIdx_20).toInt() != 0),
                    mediaStoreUri = if (_stmt.isNull(_stmtIdx_21)) null else _stmt.getText(_stmtIdx_21),
                    isUploaded = (_stmt.getLong(_stmtIdx_22).toInt() != 0),
                    isVideo = (_stmt.getLong(_stmtIdx_23).toInt() != 0),
                    isEpisode = (_stmt.getLong(_stmtIdx_24).toInt() != 0)
                )
                // Artists come from the map that loadArtistsForSongs received. A song whose artist
                // rows were not added keeps the empty list created in the first pass.
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbumsCollection: AlbumEntity? = _collectionAlbum_1.get(_stmt.getText(_stmtIdx))
                // Artist2 follows the same pattern as the album: a null value goes into SongItem
                // unchanged, and nothing here substitutes a default.
                val _tmpFormatCollection: Artist2? = _collectionFormat.get(_stmt.getText(_stmtIdx))
                val _item: SongItem =
                    SongItem(_tmpRelation, _tmpArtistsCollection, _tmpAlbumsCollection, _tmpFormatCollection)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Liked, whitelisted songs that are neither videos nor episodes, sorted by ascending likedDate
     * so the oldest like comes first. In ascending order SQLite sorts NULL before any value, so
     * liked songs with no stored likedDate appear at the start of the list.
     */
    private fun likedSongsByLikedDate(p1: Any?): ArrayList<SongItem> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // likedDate is read back with getLong before conversion, so the sort follows the stored
        // numbers. Values 1700 and 900 come back as 900 then 1700.
        val _sql: String =
            "SELECT * FROM song WHERE liked AND isVideo = 0 AND isEpisode = 0 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY likedDate"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            // If the song table gains or renames a column, only the names here and the constructor
            // arguments below need to follow. SELECT * picks up the new column layout by itself.
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "albumId")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "albumName")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "date")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "dateModified")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "liked")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "lastPositionMs")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_15: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
            val _stmtIdx_16: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_17: Int = getColumnIndexOrThrow(_stmt, "libraryAddToken")
            val _stmtIdx_18: Int = getColumnIndexOrThrow(_stmt, "libraryRemoveToken")
            val _stmtIdx_19: Int = getColumnIndexOrThrow(_stmt, "romanizeLyrics")
            val _stmtIdx_20: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _stmtIdx_21: Int = getColumnIndexOrThrow(_stmt, "mediaStoreUri")
            val _stmtIdx_22: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _stmtIdx_23: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _stmtIdx_24: Int = getColumnIndexOrThrow(_stmt, "isEpisode")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            val _collectionAlbum_1:
                    MutableMap<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
            val _collectionFormat:
                    MutableMap<String, Artist2?> = q.e_2<String, Artist2?>(0)
            // The id is read more than once per row in this loop, but it is the same value each
            // time. _key only saves one call for the containsKey check.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
                _collectionAlbum_1.put(_stmt.getText(_stmtIdx), null)
                _collectionFormat.put(_stmt.getText(_stmtIdx), null)
            }
            _stmt.reset()
            // The loaders run on the caller's connection, so they see the same database state as
            // the rows just read, including changes made earlier on that connection and not yet
            // committed.
            relations.loadArtistsForSongs(_connection, _collectionArtists)
            relations.loadAlbumsForSongs(_connection, _collectionAlbum_1)
            relations.loadFormatsForSongs(_connection, _collectionFormat)
            val _result: ArrayList<SongItem> = arrayListOf<SongItem>()
            while (_stmt.step()) {
                // The rows with a NULL likedDate, which sort first, pass null to
                // DateConverter.fromTimestamp, and their SongEntity gets whatever the converter
                // returns for null.
                val _tmpRelation: SongEntity = SongEntity(
                    id = _stmt.getText(_stmtIdx),
                    title = _stmt.getText(_stmtIdx_1),
                    duration = _stmt.getLong(_stmtIdx_2).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getText(_stmtIdx_3),
                    albumId = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    albumName = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getText(_stmtIdx_5),
                    explicit = (_stmt.getLong(_stmtIdx_6).toInt() != 0),
                    year = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(_stmtIdx_7).toInt(),
                    date = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getLong(_stmtIdx_8)),
                    dateModified = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    ),
                    liked = (_stmt.getLong(_stmtIdx_10).toInt() != 0),
                    likedDate = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(
                            _stmtIdx_11
                        )
                    ),
                    totalPlayTime = _stmt.getLong(_stmtIdx_12),
                    lastPositionMs = _stmt.getLong(_stmtIdx_13),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_14)) null else _stmt.getLong(
                            _stmtIdx_14
                        )
                    ),
                    dateDownload = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_15)) null else _stmt.getLong(
                            _stmtIdx_15
                        )
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_16).toInt() != 0),
                    libraryAddToken = if (_stmt.isNull(_stmtIdx_17)) null else _stmt.getText(_stmtIdx_17),
                    libraryRemoveToken = if (_stmt.isNull(_stmtIdx_18)) null else _stmt.getText(
                        _stmtIdx_18
                    ),
                    romanizeLyrics = (_stmt.getLong(_stmtIdx_19).toInt() != 0),
                    isDownloaded = (_stmt.getLong(_stmtIdx_20).toInt() != 0),
                    mediaStoreUri = if (_stmt.isNull(_stmtIdx_21)) null else _stmt.getText(_stmtIdx_21),
                    isUploaded = (_stmt.getLong(_stmtIdx_22).toInt() != 0),
                    isVideo = (_stmt.getLong(_stmtIdx_23).toInt() != 0),
                    isEpisode = (_stmt.getLong(_stmtIdx_24).toInt() != 0)
                )
                // The ArrayList from the map is typed here as List<Artist>, so SongItem holds a
                // read-only view type of the same list the loader filled.
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbumsCollection: AlbumEntity? = _collectionAlbum_1.get(_stmt.getText(_stmtIdx))
                val _tmpFormatCollection: Artist2? = _collectionFormat.get(_stmt.getText(_stmtIdx))
                val _item: SongItem =
                    SongItem(_tmpRelation, _tmpArtistsCollection, _tmpAlbumsCollection, _tmpFormatCollection)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Library songs (inLibrary not NULL) that are neither videos nor episodes and have at least
     * one whitelisted artist, sorted by ascending inLibrary so the earliest-added song comes
     * first.
     */
    private fun librarySongsByAddedDate(p1: Any?): ArrayList<SongItem> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // inLibrary is a nullable timestamp that doubles as the membership flag. NULL means the
        // song is not in the library, and any value means it is in the library and also gives the
        // time it was added, which is used for sorting. Because of IS NOT NULL, every row here
        // passes a non-null value to the converter for inLibrary.
        val _sql: String =
            "SELECT * FROM song WHERE inLibrary IS NOT NULL AND isVideo = 0 AND isEpisode = 0 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY inLibrary"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "albumId")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "albumName")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "date")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "dateModified")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "liked")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "lastPositionMs")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_15: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
            val _stmtIdx_16: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_17: Int = getColumnIndexOrThrow(_stmt, "libraryAddToken")
            val _stmtIdx_18: Int = getColumnIndexOrThrow(_stmt, "libraryRemoveToken")
            val _stmtIdx_19: Int = getColumnIndexOrThrow(_stmt, "romanizeLyrics")
            val _stmtIdx_20: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _stmtIdx_21: Int = getColumnIndexOrThrow(_stmt, "mediaStoreUri")
            val _stmtIdx_22: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _stmtIdx_23: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _stmtIdx_24: Int = getColumnIndexOrThrow(_stmt, "isEpisode")
            // As in every query here, the key maps are local to the call and discarded afterwards,
            // so nothing is cached between calls and each invoke reads the database again.
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            val _collectionAlbum_1:
                    MutableMap<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
            val _collectionFormat:
                    MutableMap<String, Artist2?> = q.e_2<String, Artist2?>(0)
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
                _collectionAlbum_1.put(_stmt.getText(_stmtIdx), null)
                _collectionFormat.put(_stmt.getText(_stmtIdx), null)
            }
            _stmt.reset()
            relations.loadArtistsForSongs(_connection, _collectionArtists)
            relations.loadAlbumsForSongs(_connection, _collectionAlbum_1)
            relations.loadFormatsForSongs(_connection, _collectionFormat)
            val _result: ArrayList<SongItem> = arrayListOf<SongItem>()
            while (_stmt.step()) {
                // year is nullable and is read as a Long, then narrowed to Int. The albumId text
                // is stored on the entity as read, while the album object attached below is looked
                // up by song id, not by this column.
                val _tmpRelation: SongEntity = SongEntity(
                    id = _stmt.getText(_stmtIdx),
                    title = _stmt.getText(_stmtIdx_1),
                    duration = _stmt.getLong(_stmtIdx_2).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getText(_stmtIdx_3),
                    albumId = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    albumName = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getText(_stmtIdx_5),
                    explicit = (_stmt.getLong(_stmtIdx_6).toInt() != 0),
                    year = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(_stmtIdx_7).toInt(),
                    date = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getLong(_stmtIdx_8)),
                    dateModified = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    ),
                    liked = (_stmt.getLong(_stmtIdx_10).toInt() != 0),
                    likedDate = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(
                            _stmtIdx_11
                        )
                    ),
                    totalPlayTime = _stmt.getLong(_stmtIdx_12),
                    lastPositionMs = _stmt.getLong(_stmtIdx_13),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_14)) null else _stmt.getLong(
                            _stmtIdx_14
                        )
                    ),
                    dateDownload = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_15)) null else _stmt.getLong(
                            _stmtIdx_15
                        )
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_16).toInt() != 0),
                    libraryAddToken = if (_stmt.isNull(_stmtIdx_17)) null else _stmt.getText(_stmtIdx_17),
                    libraryRemoveToken = if (_stmt.isNull(_stmtIdx_18)) null else _stmt.getText(
                        _stmtIdx_18
                    ),
                    romanizeLyrics = (_stmt.getLong(_stmtIdx_19).toInt() != 0),
                    isDownloaded = (_stmt.getLong(_stmtIdx_20).toInt() != 0),
                    mediaStoreUri = if (_stmt.isNull(_stmtIdx_21)) null else _stmt.getText(_stmtIdx_21),
                    isUploaded = (_stmt.getLong(_stmtIdx_22).toInt() != 0),
                    isVideo = (_stmt.getLong(_stmtIdx_23).toInt() != 0),
                    isEpisode = (_stmt.getLong(_stmtIdx_24).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbumsCollection: AlbumEntity? = _collectionAlbum_1.get(_stmt.getText(_stmtIdx))
                val _tmpFormatCollection: Artist2? = _collectionFormat.get(_stmt.getText(_stmtIdx))
                val _item: SongItem =
                    SongItem(_tmpRelation, _tmpArtistsCollection, _tmpAlbumsCollection, _tmpFormatCollection)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Albums that have at least one song in the library and at least one whitelisted artist,
     * sorted by ascending album rowId. Each becomes an Album with its artist list, which is the
     * only relation loaded here.
     */
    private fun libraryAlbumsByRowId(p1: Any?): ArrayList<Album> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // EXISTS only asks whether a matching song exists, so an album with ten library songs
        // still appears once. An album whose songs all have a NULL inLibrary is left out. The
        // artist filter goes through album_artist_map, not through the songs' artists: an album
        // stays if any artist mapped to it is whitelisted.
        val _sql: String =
            "SELECT * FROM album WHERE EXISTS(SELECT * FROM song WHERE song.albumId = album.id AND song.inLibrary IS NOT NULL) AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY rowId"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            // Fifteen album columns are resolved. songCount and duration are read from the album
            // row itself and are not computed from its songs.
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "playlistId")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "themeColor")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "songCount")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            // Albums need only one relation map: artists keyed by album id, each starting with an
            // empty list.
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            // The query has no join, so each album row comes back at most once. The containsKey
            // guard only matters if the same id appears twice.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
            }
            _stmt.reset()
            // Album artists are loaded with loadArtistsForAlbums, keyed by album id. This is a
            // different loader from the one the song queries use.
            relations.loadArtistsForAlbums(_connection, _collectionArtists)
            val _result: ArrayList<Album> = arrayListOf<Album>()
            while (_stmt.step()) {
                // themeColor is nullable and narrowed to Int. lastUpdateTime is the one required
                // timestamp: if the column is NULL, or the converter returns null, the elvis
                // throws IllegalStateException. The whole query then fails with no partial list,
                // and finally still closes the statement.
                val _tmpRelation: AlbumEntity = AlbumEntity(
                    id = _stmt.getText(_stmtIdx),
                    playlistId = if (_stmt.isNull(_stmtIdx_1)) null else _stmt.getText(_stmtIdx_1),
                    title = _stmt.getText(_stmtIdx_2),
                    year = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getLong(_stmtIdx_3).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    themeColor = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getLong(_stmtIdx_5).toInt(),
                    songCount = _stmt.getLong(_stmtIdx_6).toInt(),
                    duration = _stmt.getLong(_stmtIdx_7).toInt(),
                    explicit = (_stmt.getLong(_stmtIdx_8).toInt() != 0),
                    lastUpdateTime = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    )
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                    bookmarkedAt = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_10)) null else _stmt.getLong(
                            _stmtIdx_10
                        )
                    ),
                    likedDate = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(_stmtIdx_11)),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_12)) null else _stmt.getLong(_stmtIdx_12)
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_13).toInt() != 0),
                    isUploaded = (_stmt.getLong(_stmtIdx_14).toInt() != 0)
                )
                // This getValue cannot miss for the same reason as in the song queries: every
                // album id was registered in the first pass.
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                // The third and fourth Album constructor arguments are null in every query in this
                // class, so the albums built here carry only the entity and its artists.
                val _tmpAlbum: Album =
                    Album(_tmpRelation, _tmpArtistsCollection, null, null)
                _result.add(_tmpAlbum)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Downloaded episodes (isDownloaded = 1 and isEpisode = 1), sorted by ascending dateDownload
     * so the oldest download comes first. This query has no artist_whitelist condition, unlike the
     * liked and library song queries, so episodes are returned whatever artists they have.
     */
    private fun downloadedEpisodesByDownloadDate(p1: Any?): ArrayList<SongItem> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // The flags are compared with = 1, so a row holding 2 in isDownloaded is left out here,
        // even though the != 0 mapping below would read it as true. Rows with a NULL dateDownload
        // sort before all dated ones.
        val _sql: String =
            "SELECT * FROM song WHERE isDownloaded = 1 AND isEpisode = 1 ORDER BY dateDownload"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "albumId")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "albumName")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "date")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "dateModified")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "liked")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "lastPositionMs")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_15: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
            val _stmtIdx_16: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_17: Int = getColumnIndexOrThrow(_stmt, "libraryAddToken")
            val _stmtIdx_18: Int = getColumnIndexOrThrow(_stmt, "libraryRemoveToken")
            val _stmtIdx_19: Int = getColumnIndexOrThrow(_stmt, "romanizeLyrics")
            val _stmtIdx_20: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _stmtIdx_21: Int = getColumnIndexOrThrow(_stmt, "mediaStoreUri")
            val _stmtIdx_22: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _stmtIdx_23: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _stmtIdx_24: Int = getColumnIndexOrThrow(_stmt, "isEpisode")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            val _collectionAlbum_1:
                    MutableMap<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
            val _collectionFormat:
                    MutableMap<String, Artist2?> = q.e_2<String, Artist2?>(0)
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
                _collectionAlbum_1.put(_stmt.getText(_stmtIdx), null)
                _collectionFormat.put(_stmt.getText(_stmtIdx), null)
            }
            _stmt.reset()
            // Episodes still go through all three song loaders, so they get artists, an album and
            // an Artist2 in the same way music tracks do.
            relations.loadArtistsForSongs(_connection, _collectionArtists)
            relations.loadAlbumsForSongs(_connection, _collectionAlbum_1)
            relations.loadFormatsForSongs(_connection, _collectionFormat)
            val _result: ArrayList<SongItem> = arrayListOf<SongItem>()
            while (_stmt.step()) {
                // Because the SQL lets only 1 through for both flags, every entity built here has
                // isEpisode and isDownloaded set to true.
                val _tmpRelation: SongEntity = SongEntity(
                    id = _stmt.getText(_stmtIdx),
                    title = _stmt.getText(_stmtIdx_1),
                    duration = _stmt.getLong(_stmtIdx_2).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getText(_stmtIdx_3),
                    albumId = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    albumName = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getText(_stmtIdx_5),
                    explicit = (_stmt.getLong(_stmtIdx_6).toInt() != 0),
                    year = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(_stmtIdx_7).toInt(),
                    date = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getLong(_stmtIdx_8)),
                    dateModified = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    ),
                    liked = (_stmt.getLong(_stmtIdx_10).toInt() != 0),
                    likedDate = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(
                            _stmtIdx_11
                        )
                    ),
                    totalPlayTime = _stmt.getLong(_stmtIdx_12),
                    lastPositionMs = _stmt.getLong(_stmtIdx_13),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_14)) null else _stmt.getLong(
                            _stmtIdx_14
                        )
                    ),
                    dateDownload = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_15)) null else _stmt.getLong(
                            _stmtIdx_15
                        )
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_16).toInt() != 0),
                    libraryAddToken = if (_stmt.isNull(_stmtIdx_17)) null else _stmt.getText(_stmtIdx_17),
                    libraryRemoveToken = if (_stmt.isNull(_stmtIdx_18)) null else _stmt.getText(
                        _stmtIdx_18
                    ),
                    romanizeLyrics = (_stmt.getLong(_stmtIdx_19).toInt() != 0),
                    isDownloaded = (_stmt.getLong(_stmtIdx_20).toInt() != 0),
                    mediaStoreUri = if (_stmt.isNull(_stmtIdx_21)) null else _stmt.getText(_stmtIdx_21),
                    isUploaded = (_stmt.getLong(_stmtIdx_22).toInt() != 0),
                    isVideo = (_stmt.getLong(_stmtIdx_23).toInt() != 0),
                    isEpisode = (_stmt.getLong(_stmtIdx_24).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbumsCollection: AlbumEntity? = _collectionAlbum_1.get(_stmt.getText(_stmtIdx))
                val _tmpFormatCollection: Artist2? = _collectionFormat.get(_stmt.getText(_stmtIdx))
                val _item: SongItem =
                    SongItem(_tmpRelation, _tmpArtistsCollection, _tmpAlbumsCollection, _tmpFormatCollection)
                _result.add(_item)
            }
            // When nothing is downloaded the list is empty; it is never null.
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Downloaded videos sorted by ascending totalPlayTime, least watched first: videos with 300, 0
     * and 75 come back as 0, 75, 300. isEpisode is not tested and no artist whitelist applies, so
     * a row with both isVideo = 1 and isEpisode = 1 is included.
     */
    private fun downloadedVideosByPlayTime(p1: Any?): ArrayList<SongItem> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        val _sql: String =
            "SELECT * FROM song WHERE isVideo = 1 AND isDownloaded = 1 ORDER BY totalPlayTime"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "albumId")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "albumName")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "date")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "dateModified")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "liked")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "lastPositionMs")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_15: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
            val _stmtIdx_16: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_17: Int = getColumnIndexOrThrow(_stmt, "libraryAddToken")
            val _stmtIdx_18: Int = getColumnIndexOrThrow(_stmt, "libraryRemoveToken")
            val _stmtIdx_19: Int = getColumnIndexOrThrow(_stmt, "romanizeLyrics")
            val _stmtIdx_20: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _stmtIdx_21: Int = getColumnIndexOrThrow(_stmt, "mediaStoreUri")
            val _stmtIdx_22: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _stmtIdx_23: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _stmtIdx_24: Int = getColumnIndexOrThrow(_stmt, "isEpisode")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            val _collectionAlbum_1:
                    MutableMap<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
            val _collectionFormat:
                    MutableMap<String, Artist2?> = q.e_2<String, Artist2?>(0)
            // Video rows still register album and Artist2 keys, so videos get the same three
            // relations as songs.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
                _collectionAlbum_1.put(_stmt.getText(_stmtIdx), null)
                _collectionFormat.put(_stmt.getText(_stmtIdx), null)
            }
            _stmt.reset()
            relations.loadArtistsForSongs(_connection, _collectionArtists)
            relations.loadAlbumsForSongs(_connection, _collectionAlbum_1)
            relations.loadFormatsForSongs(_connection, _collectionFormat)
            val _result: ArrayList<SongItem> = arrayListOf<SongItem>()
            while (_stmt.step()) {
                // The SQL admits only isVideo = 1 and isDownloaded = 1, so both fields are true
                // for every item built here.
                val _tmpRelation: SongEntity = SongEntity(
                    id = _stmt.getText(_stmtIdx),
                    title = _stmt.getText(_stmtIdx_1),
                    duration = _stmt.getLong(_stmtIdx_2).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getText(_stmtIdx_3),
                    albumId = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    albumName = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getText(_stmtIdx_5),
                    explicit = (_stmt.getLong(_stmtIdx_6).toInt() != 0),
                    year = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(_stmtIdx_7).toInt(),
                    date = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getLong(_stmtIdx_8)),
                    dateModified = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    ),
                    liked = (_stmt.getLong(_stmtIdx_10).toInt() != 0),
                    likedDate = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(
                            _stmtIdx_11
                        )
                    ),
                    totalPlayTime = _stmt.getLong(_stmtIdx_12),
                    lastPositionMs = _stmt.getLong(_stmtIdx_13),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_14)) null else _stmt.getLong(
                            _stmtIdx_14
                        )
                    ),
                    dateDownload = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_15)) null else _stmt.getLong(
                            _stmtIdx_15
                        )
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_16).toInt() != 0),
                    libraryAddToken = if (_stmt.isNull(_stmtIdx_17)) null else _stmt.getText(_stmtIdx_17),
                    libraryRemoveToken = if (_stmt.isNull(_stmtIdx_18)) null else _stmt.getText(
                        _stmtIdx_18
                    ),
                    romanizeLyrics = (_stmt.getLong(_stmtIdx_19).toInt() != 0),
                    isDownloaded = (_stmt.getLong(_stmtIdx_20).toInt() != 0),
                    mediaStoreUri = if (_stmt.isNull(_stmtIdx_21)) null else _stmt.getText(_stmtIdx_21),
                    isUploaded = (_stmt.getLong(_stmtIdx_22).toInt() != 0),
                    isVideo = (_stmt.getLong(_stmtIdx_23).toInt() != 0),
                    isEpisode = (_stmt.getLong(_stmtIdx_24).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbumsCollection: AlbumEntity? = _collectionAlbum_1.get(_stmt.getText(_stmtIdx))
                val _tmpFormatCollection: Artist2? = _collectionFormat.get(_stmt.getText(_stmtIdx))
                val _item: SongItem =
                    SongItem(_tmpRelation, _tmpArtistsCollection, _tmpAlbumsCollection, _tmpFormatCollection)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uses the same downloaded-video set as the play-time variant, sorted by title. Unless the
     * column declares another collation, titles compare with SQLite's default BINARY collation, so
     * uppercase letters sort before lowercase and "Zoo" comes before "apple".
     */
    private fun downloadedVideosByTitle(p1: Any?): ArrayList<SongItem> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        val _sql: String =
            "SELECT * FROM song WHERE isVideo = 1 AND isDownloaded = 1 ORDER BY title"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "albumId")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "albumName")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "date")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "dateModified")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "liked")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "lastPositionMs")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_15: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
            val _stmtIdx_16: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_17: Int = getColumnIndexOrThrow(_stmt, "libraryAddToken")
            val _stmtIdx_18: Int = getColumnIndexOrThrow(_stmt, "libraryRemoveToken")
            val _stmtIdx_19: Int = getColumnIndexOrThrow(_stmt, "romanizeLyrics")
            val _stmtIdx_20: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _stmtIdx_21: Int = getColumnIndexOrThrow(_stmt, "mediaStoreUri")
            val _stmtIdx_22: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _stmtIdx_23: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _stmtIdx_24: Int = getColumnIndexOrThrow(_stmt, "isEpisode")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            val _collectionAlbum_1:
                    MutableMap<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
            val _collectionFormat:
                    MutableMap<String, Artist2?> = q.e_2<String, Artist2?>(0)
            // The first pass only gathers ids. The title sort does not affect which keys are
            // registered, only the order in which they are first seen.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
                _collectionAlbum_1.put(_stmt.getText(_stmtIdx), null)
                _collectionFormat.put(_stmt.getText(_stmtIdx), null)
            }
            _stmt.reset()
            relations.loadArtistsForSongs(_connection, _collectionArtists)
            relations.loadAlbumsForSongs(_connection, _collectionAlbum_1)
            relations.loadFormatsForSongs(_connection, _collectionFormat)
            val _result: ArrayList<SongItem> = arrayListOf<SongItem>()
            // The order of the SongItems is exactly the title order from SQLite; nothing re-sorts
            // the list afterwards.
            while (_stmt.step()) {
                val _tmpRelation: SongEntity = SongEntity(
                    id = _stmt.getText(_stmtIdx),
                    title = _stmt.getText(_stmtIdx_1),
                    duration = _stmt.getLong(_stmtIdx_2).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getText(_stmtIdx_3),
                    albumId = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    albumName = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getText(_stmtIdx_5),
                    explicit = (_stmt.getLong(_stmtIdx_6).toInt() != 0),
                    year = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(_stmtIdx_7).toInt(),
                    date = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getLong(_stmtIdx_8)),
                    dateModified = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    ),
                    liked = (_stmt.getLong(_stmtIdx_10).toInt() != 0),
                    likedDate = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(
                            _stmtIdx_11
                        )
                    ),
                    totalPlayTime = _stmt.getLong(_stmtIdx_12),
                    lastPositionMs = _stmt.getLong(_stmtIdx_13),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_14)) null else _stmt.getLong(
                            _stmtIdx_14
                        )
                    ),
                    dateDownload = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_15)) null else _stmt.getLong(
                            _stmtIdx_15
                        )
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_16).toInt() != 0),
                    libraryAddToken = if (_stmt.isNull(_stmtIdx_17)) null else _stmt.getText(_stmtIdx_17),
                    libraryRemoveToken = if (_stmt.isNull(_stmtIdx_18)) null else _stmt.getText(
                        _stmtIdx_18
                    ),
                    romanizeLyrics = (_stmt.getLong(_stmtIdx_19).toInt() != 0),
                    isDownloaded = (_stmt.getLong(_stmtIdx_20).toInt() != 0),
                    mediaStoreUri = if (_stmt.isNull(_stmtIdx_21)) null else _stmt.getText(_stmtIdx_21),
                    isUploaded = (_stmt.getLong(_stmtIdx_22).toInt() != 0),
                    isVideo = (_stmt.getLong(_stmtIdx_23).toInt() != 0),
                    isEpisode = (_stmt.getLong(_stmtIdx_24).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbumsCollection: AlbumEntity? = _collectionAlbum_1.get(_stmt.getText(_stmtIdx))
                val _tmpFormatCollection: Artist2? = _collectionFormat.get(_stmt.getText(_stmtIdx))
                val _item: SongItem =
                    SongItem(_tmpRelation, _tmpArtistsCollection, _tmpAlbumsCollection, _tmpFormatCollection)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Bookmarked playlists (bookmarkedAt not NULL), sorted by name. Each becomes a Playlist
     * holding its entity, a computed song count and a list of SongEntity values loaded as
     * thumbnails.
     */
    private fun bookmarkedPlaylistsByName(p1: Any?): ArrayList<Playlist> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // songCount is computed per playlist by a correlated subquery over playlist_song_map. A
        // playlist with three mapping rows gets 3, and one with no rows gets 0, because COUNT
        // never yields NULL. The subquery counts mapping rows, so a song mapped twice to the same
        // playlist counts twice.
        val _sql: String =
            "SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE bookmarkedAt IS NOT NULL ORDER BY name"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            // The songCount alias is found by name like any stored column. remoteSongCount is a
            // separate nullable column read from the playlist table itself.
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "name")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "browseId")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "createdAt")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "isEditable")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "remoteSongCount")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "playEndpointParams")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "shuffleEndpointParams")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "radioEndpointParams")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "songCount")
            // The thumbnail map is keyed by playlist id, and each key starts with an empty
            // SongEntity list. A playlist with nothing loaded therefore gets an empty list rather
            // than failing in getValue.
            val _collectionThumbnails:
                    MutableMap<String, ArrayList<SongEntity>> =
                    q.e_2<String, ArrayList<SongEntity>>(0)
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionThumbnails.containsKey(_key)) {
                    _collectionThumbnails.put(_key, arrayListOf<SongEntity>())
                }
            }
            _stmt.reset()
            // loadPlaylistThumbnails receives only the connection and the key map. Nothing here
            // limits the list it fills or checks it against songCount.
            relations.loadPlaylistThumbnails(_connection, _collectionThumbnails)
            val _result: ArrayList<Playlist> = arrayListOf<Playlist>()
            while (_stmt.step()) {
                // COUNT never returns NULL, so this reads songCount directly with no isNull check.
                // toInt narrows the Long to Int.
                val _tmpSongCount: Int = _stmt.getLong(_stmtIdx_13).toInt()
                // isEditable and isLocal become Booleans through != 0. remoteSongCount keeps NULL
                // as null, independently of the computed songCount.
                val _tmpRelation: PlaylistEntity = PlaylistEntity(
                    id = _stmt.getText(_stmtIdx),
                    name = _stmt.getText(_stmtIdx_1),
                    browseId = if (_stmt.isNull(_stmtIdx_2)) null else _stmt.getText(_stmtIdx_2),
                    createdAt = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getLong(
                            _stmtIdx_3
                        )
                    ),
                    lastUpdateTime = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getLong(
                            _stmtIdx_4
                        )
                    ),
                    isEditable = (_stmt.getLong(_stmtIdx_5).toInt() != 0),
                    bookmarkedAt = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_6)) null else _stmt.getLong(
                            _stmtIdx_6
                        )
                    ),
                    remoteSongCount = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(
                        _stmtIdx_7
                    ).toInt(),
                    playEndpointParams = if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getText(
                        _stmtIdx_8
                    ),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getText(_stmtIdx_9),
                    shuffleEndpointParams = if (_stmt.isNull(_stmtIdx_10)) null else _stmt.getText(
                        _stmtIdx_10
                    ),
                    radioEndpointParams = if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getText(
                        _stmtIdx_11
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_12).toInt() != 0)
                )
                val _tmpThumbnailsCollection: List<SongEntity> =
                    _collectionThumbnails.getValue(_stmt.getText(_stmtIdx))
                // Playlist receives the entity, the computed count and the thumbnail list, in that
                // order.
                val _tmpPlaylist: Playlist =
                    Playlist(_tmpRelation, _tmpSongCount, _tmpThumbnailsCollection)
                _result.add(_tmpPlaylist)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Returns the event with the lowest rowId together with its song, or null when the event table
     * is empty.
     */
    private fun firstEvent(p1: Any?): PlayEventWithSong? {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // LIMIT 1 caps both passes at one row, so at most one song id is collected and loaded.
        val _sql: String =
            "SELECT * FROM event ORDER BY rowId ASC LIMIT 1"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            // The event id is read as a Long, while the ids of songs, albums and playlists in this
            // class are read as text.
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "songId")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "timestamp")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "playTime")
            // Maps a songId to its SongItem and starts with a null value. The LIMIT allows at most
            // one entry.
            val _collectionSong:
                    MutableMap<String, SongItem?> = q.e_2<String, SongItem?>(0)
            // The key is the event's songId column, not the event's own id, because the related
            // song is what gets looked up.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx_1)
                _collectionSong.put(_key, null)
            }
            _stmt.reset()
            // This call runs even when the table is empty, in which case it receives an empty map.
            relations.loadSongsById(_connection, _collectionSong)
            val _result: PlayEventWithSong?
            if (_stmt.step()) {
                // timestamp is required. A NULL column, or a null returned by the converter,
                // throws IllegalStateException before any result is built. playTime is taken as a
                // raw Long with no null check.
                val _tmpRelation: Event = Event(
                    id = _stmt.getLong(_stmtIdx),
                    songId = _stmt.getText(_stmtIdx_1),
                    timestamp = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_2)) null else _stmt.getLong(
                            _stmtIdx_2
                        )
                    )
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                    playTime = _stmt.getLong(_stmtIdx_3)
                )
                // get returns null both when the loader stored nothing and when it stored an
                // explicit null; the check below treats both the same way.
                val _tmpSongCollection: SongItem? = _collectionSong.get(_stmt.getText(_stmtIdx_1))
                // A missing song is a hard error here: error() throws IllegalStateException, so
                // the caller never receives an event without its song. In the song queries, by
                // contrast, a missing album just becomes null.
                if (_tmpSongCollection == null) {
                    error("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.")
                }
                _result = PlayEventWithSong(_tmpRelation, _tmpSongCollection)
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Bookmarked albums with a whitelisted album artist, sorted by the sum of totalPlayTime over
     * their songs, smallest sum first. Each becomes an Album with its artists only.
     */
    private fun bookmarkedAlbumsByPlayTime(p1: Any?): ArrayList<Album> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // The inner JOIN drops bookmarked albums that no song row points at. GROUP BY album.id
        // collapses the joined rows back to one per album, and SUM adds play time across them: an
        // album whose songs have 100, 250 and 0 sorts on 350. Only album.* is selected, so the sum
        // is used for ordering and is not returned. The newlines and indentation inside the string
        // do not affect how SQLite parses it.
        val _sql: String =
            "\n        SELECT album.*\n        FROM album\n                 JOIN song\n                      ON song.albumId = album.id\n        WHERE bookmarkedAt IS NOT NULL\n          AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist))\n        GROUP BY album.id\n        ORDER BY SUM(song.totalPlayTime)\n    "
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            // Because only album.* is selected, the song columns are absent from the result. These
            // lookups see the same fifteen album columns as the other album queries.
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "playlistId")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "themeColor")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "songCount")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            // GROUP BY yields one row per album id, so each key is added once.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
            }
            _stmt.reset()
            relations.loadArtistsForAlbums(_connection, _collectionArtists)
            val _result: ArrayList<Album> = arrayListOf<Album>()
            while (_stmt.step()) {
                val _tmpRelation: AlbumEntity = AlbumEntity(
                    id = _stmt.getText(_stmtIdx),
                    playlistId = if (_stmt.isNull(_stmtIdx_1)) null else _stmt.getText(_stmtIdx_1),
                    title = _stmt.getText(_stmtIdx_2),
                    year = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getLong(_stmtIdx_3).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    themeColor = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getLong(_stmtIdx_5).toInt(),
                    songCount = _stmt.getLong(_stmtIdx_6).toInt(),
                    duration = _stmt.getLong(_stmtIdx_7).toInt(),
                    explicit = (_stmt.getLong(_stmtIdx_8).toInt() != 0),
                    lastUpdateTime = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    )
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                    bookmarkedAt = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_10)) null else _stmt.getLong(
                            _stmtIdx_10
                        )
                    ),
                    likedDate = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(_stmtIdx_11)),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_12)) null else _stmt.getLong(_stmtIdx_12)
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_13).toInt() != 0),
                    isUploaded = (_stmt.getLong(_stmtIdx_14).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbum: Album =
                    Album(_tmpRelation, _tmpArtistsCollection, null, null)
                _result.add(_tmpAlbum)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uploaded songs (isUploaded = 1) with at least one whitelisted artist, sorted by title. This
     * query does not exclude videos or episodes, unlike the liked and library queries.
     */
    private fun uploadedSongsByTitle(p1: Any?): ArrayList<SongItem> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        val _sql: String =
            "SELECT * FROM song WHERE isUploaded = 1 AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY title"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "albumId")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "albumName")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "date")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "dateModified")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "liked")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "lastPositionMs")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_15: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
            val _stmtIdx_16: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_17: Int = getColumnIndexOrThrow(_stmt, "libraryAddToken")
            val _stmtIdx_18: Int = getColumnIndexOrThrow(_stmt, "libraryRemoveToken")
            val _stmtIdx_19: Int = getColumnIndexOrThrow(_stmt, "romanizeLyrics")
            val _stmtIdx_20: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _stmtIdx_21: Int = getColumnIndexOrThrow(_stmt, "mediaStoreUri")
            val _stmtIdx_22: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _stmtIdx_23: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _stmtIdx_24: Int = getColumnIndexOrThrow(_stmt, "isEpisode")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            val _collectionAlbum_1:
                    MutableMap<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
            val _collectionFormat:
                    MutableMap<String, Artist2?> = q.e_2<String, Artist2?>(0)
            // Uploaded rows register all three relation keys, the same as the other song queries.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
                _collectionAlbum_1.put(_stmt.getText(_stmtIdx), null)
                _collectionFormat.put(_stmt.getText(_stmtIdx), null)
            }
            _stmt.reset()
            relations.loadArtistsForSongs(_connection, _collectionArtists)
            relations.loadAlbumsForSongs(_connection, _collectionAlbum_1)
            relations.loadFormatsForSongs(_connection, _collectionFormat)
            val _result: ArrayList<SongItem> = arrayListOf<SongItem>()
            while (_stmt.step()) {
                // The filter admits only 1, so isUploaded is true for every SongItem built here.
                val _tmpRelation: SongEntity = SongEntity(
                    id = _stmt.getText(_stmtIdx),
                    title = _stmt.getText(_stmtIdx_1),
                    duration = _stmt.getLong(_stmtIdx_2).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getText(_stmtIdx_3),
                    albumId = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    albumName = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getText(_stmtIdx_5),
                    explicit = (_stmt.getLong(_stmtIdx_6).toInt() != 0),
                    year = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(_stmtIdx_7).toInt(),
                    date = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getLong(_stmtIdx_8)),
                    dateModified = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    ),
                    liked = (_stmt.getLong(_stmtIdx_10).toInt() != 0),
                    likedDate = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(
                            _stmtIdx_11
                        )
                    ),
                    totalPlayTime = _stmt.getLong(_stmtIdx_12),
                    lastPositionMs = _stmt.getLong(_stmtIdx_13),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_14)) null else _stmt.getLong(
                            _stmtIdx_14
                        )
                    ),
                    dateDownload = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_15)) null else _stmt.getLong(
                            _stmtIdx_15
                        )
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_16).toInt() != 0),
                    libraryAddToken = if (_stmt.isNull(_stmtIdx_17)) null else _stmt.getText(_stmtIdx_17),
                    libraryRemoveToken = if (_stmt.isNull(_stmtIdx_18)) null else _stmt.getText(
                        _stmtIdx_18
                    ),
                    romanizeLyrics = (_stmt.getLong(_stmtIdx_19).toInt() != 0),
                    isDownloaded = (_stmt.getLong(_stmtIdx_20).toInt() != 0),
                    mediaStoreUri = if (_stmt.isNull(_stmtIdx_21)) null else _stmt.getText(_stmtIdx_21),
                    isUploaded = (_stmt.getLong(_stmtIdx_22).toInt() != 0),
                    isVideo = (_stmt.getLong(_stmtIdx_23).toInt() != 0),
                    isEpisode = (_stmt.getLong(_stmtIdx_24).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbumsCollection: AlbumEntity? = _collectionAlbum_1.get(_stmt.getText(_stmtIdx))
                val _tmpFormatCollection: Artist2? = _collectionFormat.get(_stmt.getText(_stmtIdx))
                val _item: SongItem =
                    SongItem(_tmpRelation, _tmpArtistsCollection, _tmpAlbumsCollection, _tmpFormatCollection)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uses the same album set as libraryAlbumsByRowId (at least one library song and a whitelisted
     * album artist), sorted by the album's stored duration, shortest first. The sort uses the
     * album column, not a sum over its songs.
     */
    private fun libraryAlbumsByDuration(p1: Any?): ArrayList<Album> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        val _sql: String =
            "SELECT * FROM album WHERE EXISTS(SELECT * FROM song WHERE song.albumId = album.id AND song.inLibrary IS NOT NULL) AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY duration"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "playlistId")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "themeColor")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "songCount")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
            }
            _stmt.reset()
            relations.loadArtistsForAlbums(_connection, _collectionArtists)
            val _result: ArrayList<Album> = arrayListOf<Album>()
            while (_stmt.step()) {
                // SQLite sorts on the full stored duration before this narrows it with toInt. A
                // value beyond Int range would therefore keep its sorted position but show a
                // truncated number.
                val _tmpRelation: AlbumEntity = AlbumEntity(
                    id = _stmt.getText(_stmtIdx),
                    playlistId = if (_stmt.isNull(_stmtIdx_1)) null else _stmt.getText(_stmtIdx_1),
                    title = _stmt.getText(_stmtIdx_2),
                    year = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getLong(_stmtIdx_3).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    themeColor = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getLong(_stmtIdx_5).toInt(),
                    songCount = _stmt.getLong(_stmtIdx_6).toInt(),
                    duration = _stmt.getLong(_stmtIdx_7).toInt(),
                    explicit = (_stmt.getLong(_stmtIdx_8).toInt() != 0),
                    lastUpdateTime = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    )
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                    bookmarkedAt = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_10)) null else _stmt.getLong(
                            _stmtIdx_10
                        )
                    ),
                    likedDate = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(_stmtIdx_11)),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_12)) null else _stmt.getLong(_stmtIdx_12)
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_13).toInt() != 0),
                    isUploaded = (_stmt.getLong(_stmtIdx_14).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbum: Album =
                    Album(_tmpRelation, _tmpArtistsCollection, null, null)
                _result.add(_tmpAlbum)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Every row with isVideo = 1, downloaded or not, with no whitelist and no ORDER BY. The list
     * follows whatever order SQLite reads the table in, and the SQL does not fix that order.
     */
    private fun allVideos(p1: Any?): ArrayList<SongItem> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        val _sql: String =
            "SELECT * FROM song WHERE isVideo = 1"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "albumId")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "albumName")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "date")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "dateModified")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "liked")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "lastPositionMs")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_15: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
            val _stmtIdx_16: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_17: Int = getColumnIndexOrThrow(_stmt, "libraryAddToken")
            val _stmtIdx_18: Int = getColumnIndexOrThrow(_stmt, "libraryRemoveToken")
            val _stmtIdx_19: Int = getColumnIndexOrThrow(_stmt, "romanizeLyrics")
            val _stmtIdx_20: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _stmtIdx_21: Int = getColumnIndexOrThrow(_stmt, "mediaStoreUri")
            val _stmtIdx_22: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _stmtIdx_23: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _stmtIdx_24: Int = getColumnIndexOrThrow(_stmt, "isEpisode")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            val _collectionAlbum_1:
                    MutableMap<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
            val _collectionFormat:
                    MutableMap<String, Artist2?> = q.e_2<String, Artist2?>(0)
            // With no filter other than isVideo, the key maps grow with the number of video rows,
            // and each loader receives every one of those ids in a single call.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
                _collectionAlbum_1.put(_stmt.getText(_stmtIdx), null)
                _collectionFormat.put(_stmt.getText(_stmtIdx), null)
            }
            _stmt.reset()
            relations.loadArtistsForSongs(_connection, _collectionArtists)
            relations.loadAlbumsForSongs(_connection, _collectionAlbum_1)
            relations.loadFormatsForSongs(_connection, _collectionFormat)
            val _result: ArrayList<SongItem> = arrayListOf<SongItem>()
            while (_stmt.step()) {
                val _tmpRelation: SongEntity = SongEntity(
                    id = _stmt.getText(_stmtIdx),
                    title = _stmt.getText(_stmtIdx_1),
                    duration = _stmt.getLong(_stmtIdx_2).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getText(_stmtIdx_3),
                    albumId = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    albumName = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getText(_stmtIdx_5),
                    explicit = (_stmt.getLong(_stmtIdx_6).toInt() != 0),
                    year = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(_stmtIdx_7).toInt(),
                    date = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getLong(_stmtIdx_8)),
                    dateModified = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    ),
                    liked = (_stmt.getLong(_stmtIdx_10).toInt() != 0),
                    likedDate = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(
                            _stmtIdx_11
                        )
                    ),
                    totalPlayTime = _stmt.getLong(_stmtIdx_12),
                    lastPositionMs = _stmt.getLong(_stmtIdx_13),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_14)) null else _stmt.getLong(
                            _stmtIdx_14
                        )
                    ),
                    dateDownload = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_15)) null else _stmt.getLong(
                            _stmtIdx_15
                        )
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_16).toInt() != 0),
                    libraryAddToken = if (_stmt.isNull(_stmtIdx_17)) null else _stmt.getText(_stmtIdx_17),
                    libraryRemoveToken = if (_stmt.isNull(_stmtIdx_18)) null else _stmt.getText(
                        _stmtIdx_18
                    ),
                    romanizeLyrics = (_stmt.getLong(_stmtIdx_19).toInt() != 0),
                    isDownloaded = (_stmt.getLong(_stmtIdx_20).toInt() != 0),
                    mediaStoreUri = if (_stmt.isNull(_stmtIdx_21)) null else _stmt.getText(_stmtIdx_21),
                    isUploaded = (_stmt.getLong(_stmtIdx_22).toInt() != 0),
                    isVideo = (_stmt.getLong(_stmtIdx_23).toInt() != 0),
                    isEpisode = (_stmt.getLong(_stmtIdx_24).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbumsCollection: AlbumEntity? = _collectionAlbum_1.get(_stmt.getText(_stmtIdx))
                val _tmpFormatCollection: Artist2? = _collectionFormat.get(_stmt.getText(_stmtIdx))
                val _item: SongItem =
                    SongItem(_tmpRelation, _tmpArtistsCollection, _tmpAlbumsCollection, _tmpFormatCollection)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Bookmarked albums with a whitelisted album artist and at least one song row, grouped per
     * album and sorted by total song play time, smallest first. For example, albums summing 40,
     * 900 and 0 come back as 0, 40, 900.
     */
    private fun bookmarkedAlbumsByTotalPlayTime(p1: Any?): ArrayList<Album> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // SUM over the joined song rows skips NULL totalPlayTime values. A group whose values are
        // all NULL sums to NULL, which sorts before every number.
        val _sql: String =
            "\n        SELECT album.*\n        FROM album\n                 JOIN song\n                      ON song.albumId = album.id\n        WHERE bookmarkedAt IS NOT NULL\n          AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist))\n        GROUP BY album.id\n        ORDER BY SUM(song.totalPlayTime)\n    "
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "playlistId")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "themeColor")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "songCount")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            // One key is added per grouped album row, and each starts with an empty artist list.
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
            }
            _stmt.reset()
            relations.loadArtistsForAlbums(_connection, _collectionArtists)
            val _result: ArrayList<Album> = arrayListOf<Album>()
            while (_stmt.step()) {
                val _tmpRelation: AlbumEntity = AlbumEntity(
                    id = _stmt.getText(_stmtIdx),
                    playlistId = if (_stmt.isNull(_stmtIdx_1)) null else _stmt.getText(_stmtIdx_1),
                    title = _stmt.getText(_stmtIdx_2),
                    year = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getLong(_stmtIdx_3).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    themeColor = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getLong(_stmtIdx_5).toInt(),
                    songCount = _stmt.getLong(_stmtIdx_6).toInt(),
                    duration = _stmt.getLong(_stmtIdx_7).toInt(),
                    explicit = (_stmt.getLong(_stmtIdx_8).toInt() != 0),
                    lastUpdateTime = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    )
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                    bookmarkedAt = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_10)) null else _stmt.getLong(
                            _stmtIdx_10
                        )
                    ),
                    likedDate = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(_stmtIdx_11)),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_12)) null else _stmt.getLong(_stmtIdx_12)
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_13).toInt() != 0),
                    isUploaded = (_stmt.getLong(_stmtIdx_14).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbum: Album =
                    Album(_tmpRelation, _tmpArtistsCollection, null, null)
                _result.add(_tmpAlbum)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Library episodes, newest addition first. DESC reverses the inLibrary order, so added times
     * 10, 30 and 20 come back as 30, 20, 10. No artist whitelist applies to episodes.
     */
    private fun libraryEpisodesByAddedDateDesc(p1: Any?): ArrayList<SongItem> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // inLibrary IS NOT NULL removes episodes outside the library, so no NULL value is left to
        // place within the DESC order.
        val _sql: String =
            "SELECT * FROM song WHERE isEpisode = 1 AND inLibrary IS NOT NULL ORDER BY inLibrary DESC"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "albumId")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "albumName")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "date")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "dateModified")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "liked")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "totalPlayTime")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "lastPositionMs")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_15: Int = getColumnIndexOrThrow(_stmt, "dateDownload")
            val _stmtIdx_16: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_17: Int = getColumnIndexOrThrow(_stmt, "libraryAddToken")
            val _stmtIdx_18: Int = getColumnIndexOrThrow(_stmt, "libraryRemoveToken")
            val _stmtIdx_19: Int = getColumnIndexOrThrow(_stmt, "romanizeLyrics")
            val _stmtIdx_20: Int = getColumnIndexOrThrow(_stmt, "isDownloaded")
            val _stmtIdx_21: Int = getColumnIndexOrThrow(_stmt, "mediaStoreUri")
            val _stmtIdx_22: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _stmtIdx_23: Int = getColumnIndexOrThrow(_stmt, "isVideo")
            val _stmtIdx_24: Int = getColumnIndexOrThrow(_stmt, "isEpisode")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            val _collectionAlbum_1:
                    MutableMap<String, AlbumEntity?> = q.e_2<String, AlbumEntity?>(0)
            val _collectionFormat:
                    MutableMap<String, Artist2?> = q.e_2<String, Artist2?>(0)
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
                _collectionAlbum_1.put(_stmt.getText(_stmtIdx), null)
                _collectionFormat.put(_stmt.getText(_stmtIdx), null)
            }
            _stmt.reset()
            relations.loadArtistsForSongs(_connection, _collectionArtists)
            relations.loadAlbumsForSongs(_connection, _collectionAlbum_1)
            relations.loadFormatsForSongs(_connection, _collectionFormat)
            val _result: ArrayList<SongItem> = arrayListOf<SongItem>()
            while (_stmt.step()) {
                // The inLibrary value passed to the converter is never null here, because the
                // WHERE clause removed the NULL rows.
                val _tmpRelation: SongEntity = SongEntity(
                    id = _stmt.getText(_stmtIdx),
                    title = _stmt.getText(_stmtIdx_1),
                    duration = _stmt.getLong(_stmtIdx_2).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getText(_stmtIdx_3),
                    albumId = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    albumName = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getText(_stmtIdx_5),
                    explicit = (_stmt.getLong(_stmtIdx_6).toInt() != 0),
                    year = if (_stmt.isNull(_stmtIdx_7)) null else _stmt.getLong(_stmtIdx_7).toInt(),
                    date = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_8)) null else _stmt.getLong(_stmtIdx_8)),
                    dateModified = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    ),
                    liked = (_stmt.getLong(_stmtIdx_10).toInt() != 0),
                    likedDate = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(
                            _stmtIdx_11
                        )
                    ),
                    totalPlayTime = _stmt.getLong(_stmtIdx_12),
                    lastPositionMs = _stmt.getLong(_stmtIdx_13),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_14)) null else _stmt.getLong(
                            _stmtIdx_14
                        )
                    ),
                    dateDownload = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_15)) null else _stmt.getLong(
                            _stmtIdx_15
                        )
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_16).toInt() != 0),
                    libraryAddToken = if (_stmt.isNull(_stmtIdx_17)) null else _stmt.getText(_stmtIdx_17),
                    libraryRemoveToken = if (_stmt.isNull(_stmtIdx_18)) null else _stmt.getText(
                        _stmtIdx_18
                    ),
                    romanizeLyrics = (_stmt.getLong(_stmtIdx_19).toInt() != 0),
                    isDownloaded = (_stmt.getLong(_stmtIdx_20).toInt() != 0),
                    mediaStoreUri = if (_stmt.isNull(_stmtIdx_21)) null else _stmt.getText(_stmtIdx_21),
                    isUploaded = (_stmt.getLong(_stmtIdx_22).toInt() != 0),
                    isVideo = (_stmt.getLong(_stmtIdx_23).toInt() != 0),
                    isEpisode = (_stmt.getLong(_stmtIdx_24).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbumsCollection: AlbumEntity? = _collectionAlbum_1.get(_stmt.getText(_stmtIdx))
                val _tmpFormatCollection: Artist2? = _collectionFormat.get(_stmt.getText(_stmtIdx))
                val _item: SongItem =
                    SongItem(_tmpRelation, _tmpArtistsCollection, _tmpAlbumsCollection, _tmpFormatCollection)
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Bookmarked albums with a whitelisted album artist, sorted by title. This query has no join
     * to song, so a bookmarked album with no songs is still returned.
     */
    private fun bookmarkedAlbumsByTitle(p1: Any?): ArrayList<Album> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // Unless the title column declares another collation, titles compare byte by byte, so
        // "Blue" sorts before "abbey" and accented letters come after the plain ASCII ones.
        val _sql: String =
            "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY title"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "playlistId")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "themeColor")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "songCount")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
            }
            _stmt.reset()
            // Only the artist relation is loaded for bookmarked albums, the same as for the
            // library album queries.
            relations.loadArtistsForAlbums(_connection, _collectionArtists)
            val _result: ArrayList<Album> = arrayListOf<Album>()
            while (_stmt.step()) {
                val _tmpRelation: AlbumEntity = AlbumEntity(
                    id = _stmt.getText(_stmtIdx),
                    playlistId = if (_stmt.isNull(_stmtIdx_1)) null else _stmt.getText(_stmtIdx_1),
                    title = _stmt.getText(_stmtIdx_2),
                    year = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getLong(_stmtIdx_3).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    themeColor = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getLong(_stmtIdx_5).toInt(),
                    songCount = _stmt.getLong(_stmtIdx_6).toInt(),
                    duration = _stmt.getLong(_stmtIdx_7).toInt(),
                    explicit = (_stmt.getLong(_stmtIdx_8).toInt() != 0),
                    lastUpdateTime = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    )
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                    bookmarkedAt = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_10)) null else _stmt.getLong(
                            _stmtIdx_10
                        )
                    ),
                    likedDate = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(_stmtIdx_11)),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_12)) null else _stmt.getLong(_stmtIdx_12)
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_13).toInt() != 0),
                    isUploaded = (_stmt.getLong(_stmtIdx_14).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbum: Album =
                    Album(_tmpRelation, _tmpArtistsCollection, null, null)
                _result.add(_tmpAlbum)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Bookmarked albums with a whitelisted album artist, sorted by the stored album duration,
     * shortest first. invoke reaches this for field 17 and for any value outside 0..16.
     */
    private fun bookmarkedAlbumsByDuration(p1: Any?): ArrayList<Album> {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        // An album with a NULL duration sorts first. The mapping below reads duration with getLong
        // and no null check, so such an album shows 0.
        val _sql: String =
            "SELECT * FROM album WHERE bookmarkedAt IS NOT NULL AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY duration"
        val _stmt: androidx.sqlite.SQLiteStatement = _connection.prepare(_sql)
        try {
            val _stmtIdx: Int = getColumnIndexOrThrow(_stmt, "id")
            val _stmtIdx_1: Int = getColumnIndexOrThrow(_stmt, "playlistId")
            val _stmtIdx_2: Int = getColumnIndexOrThrow(_stmt, "title")
            val _stmtIdx_3: Int = getColumnIndexOrThrow(_stmt, "year")
            val _stmtIdx_4: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
            val _stmtIdx_5: Int = getColumnIndexOrThrow(_stmt, "themeColor")
            val _stmtIdx_6: Int = getColumnIndexOrThrow(_stmt, "songCount")
            val _stmtIdx_7: Int = getColumnIndexOrThrow(_stmt, "duration")
            val _stmtIdx_8: Int = getColumnIndexOrThrow(_stmt, "explicit")
            val _stmtIdx_9: Int = getColumnIndexOrThrow(_stmt, "lastUpdateTime")
            val _stmtIdx_10: Int = getColumnIndexOrThrow(_stmt, "bookmarkedAt")
            val _stmtIdx_11: Int = getColumnIndexOrThrow(_stmt, "likedDate")
            val _stmtIdx_12: Int = getColumnIndexOrThrow(_stmt, "inLibrary")
            val _stmtIdx_13: Int = getColumnIndexOrThrow(_stmt, "isLocal")
            val _stmtIdx_14: Int = getColumnIndexOrThrow(_stmt, "isUploaded")
            val _collectionArtists:
                    MutableMap<String, ArrayList<Artist>> =
                    q.e_2<String, ArrayList<Artist>>(0)
            while (_stmt.step()) {
                val _key: String = _stmt.getText(_stmtIdx)
                if (!_collectionArtists.containsKey(_key)) {
                    _collectionArtists.put(_key, arrayListOf<Artist>())
                }
            }
            _stmt.reset()
            relations.loadArtistsForAlbums(_connection, _collectionArtists)
            val _result: ArrayList<Album> = arrayListOf<Album>()
            while (_stmt.step()) {
                val _tmpRelation: AlbumEntity = AlbumEntity(
                    id = _stmt.getText(_stmtIdx),
                    playlistId = if (_stmt.isNull(_stmtIdx_1)) null else _stmt.getText(_stmtIdx_1),
                    title = _stmt.getText(_stmtIdx_2),
                    year = if (_stmt.isNull(_stmtIdx_3)) null else _stmt.getLong(_stmtIdx_3).toInt(),
                    thumbnailUrl = if (_stmt.isNull(_stmtIdx_4)) null else _stmt.getText(_stmtIdx_4),
                    themeColor = if (_stmt.isNull(_stmtIdx_5)) null else _stmt.getLong(_stmtIdx_5).toInt(),
                    songCount = _stmt.getLong(_stmtIdx_6).toInt(),
                    duration = _stmt.getLong(_stmtIdx_7).toInt(),
                    explicit = (_stmt.getLong(_stmtIdx_8).toInt() != 0),
                    lastUpdateTime = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_9)) null else _stmt.getLong(
                            _stmtIdx_9
                        )
                    )
                        ?: throw IllegalStateException("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                    bookmarkedAt = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_10)) null else _stmt.getLong(
                            _stmtIdx_10
                        )
                    ),
                    likedDate = DateConverter.fromTimestamp(if (_stmt.isNull(_stmtIdx_11)) null else _stmt.getLong(_stmtIdx_11)),
                    inLibrary = DateConverter.fromTimestamp(
                        if (_stmt.isNull(_stmtIdx_12)) null else _stmt.getLong(_stmtIdx_12)
                    ),
                    isLocal = (_stmt.getLong(_stmtIdx_13).toInt() != 0),
                    isUploaded = (_stmt.getLong(_stmtIdx_14).toInt() != 0)
                )
                val _tmpArtistsCollection: List<Artist> =
                    _collectionArtists.getValue(_stmt.getText(_stmtIdx))
                val _tmpAlbum: Album =
                    Album(_tmpRelation, _tmpArtistsCollection, null, null)
                _result.add(_tmpAlbum)
            }
            // The list comes back in SQL order and is empty, never null, when nothing matches.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
