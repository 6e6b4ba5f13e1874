/*
 * Runs one of seventeen fixed SQLite queries, chosen by the mode number, and returns the mapped
 * result as Any?. The caller must know which shape each mode yields: a list, a single object, or
 * null when no row matches. Every branch reads its rows twice on one prepared statement. A first
 * pass collects only row ids as ArrayMap keys. The statement is then reset, and those maps are
 * handed to the loader's fetch methods. A second pass builds the entity objects and attaches the
 * fetched relations by id. The maps live for one call only, and each statement is closed in a
 * finally block.
 */
package app.database.migration

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.entities.Album
import app.db.entities.AlbumDetails
import app.db.entities.AlbumEntity
import app.db.entities.AlbumInfo
import app.db.entities.Artist2
import app.db.entities.ItemWithValue
import app.db.entities.PlaylistEntity
import app.db.entities.PlaylistSongMap
import app.db.entities.SongEntity
import app.db.entities.SongItem

// Each mode runs one query; a first pass over the rows collects the keys whose relations are then loaded in bulk.
class RelationQueryRunner(
    private val argument: String,
    private val loader: MusicDatabaseDao_Impl,
    private val mode: Int,
) : (SQLiteConnection) -> Any? {

    /**
     * Dispatches on mode, and any value outside 0 to 15, including a negative one, falls through
     * to the else branch. Modes 0, 1, 5, 10, 11 and 15 return List<SongItem>. Mode 2 returns a
     * list of AlbumDetails, 12 a list of ItemWithValue, and 13 and else return List<Album>. Modes
     * 3 and 7 give SongItem or null, 4 gives AlbumInfo or null, 6 and 8 give Album or null, and 9
     * and 14 give AlbumDetails or null. Exceptions from prepare, column lookup or a relation check
     * reach the caller unchanged.
     */
    override operator fun invoke(connection: SQLiteConnection): Any? = when (mode) {

        // Returns at most three songs credited to the artist whose id is the argument. Each song
        // must have a non-null inLibrary and be linked through song_artist_map to at least one
        // artist listed in artist_whitelist. The whitelist test applies to the song, not to the
        // queried artist. So a song also credited to a whitelisted artist qualifies even if the
        // queried artist is not in the whitelist. No match gives an empty list.
        0 -> run {
            // The statement is prepared before the try, so a failing prepare leaves nothing to
            // close. Once it exists, every later step runs inside the try and the finally block
            // closes it.
            val queryStatement = connection.prepare("SELECT song.* FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE artistId = ? AND inLibrary IS NOT NULL AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) LIMIT ?")

            try {
                // Parameters are numbered from 1: the argument fills the artistId placeholder and
                // 3 fills LIMIT. The limit counts joined rows, so two song_artist_map rows pairing
                // the same song with this artist would take two of the three slots.
                queryStatement.bindText(1, argument)
                queryStatement.bindLong(2, 3L)

                // Column positions are resolved once by name and reused for every row, so the
                // order of columns in the song table does not matter. getColumnIndexOrThrow throws
                // when a name is absent from the result, so a schema mismatch fails before any row
                // is read.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val albumIdIdx = getColumnIndexOrThrow(queryStatement, "albumId")
                val albumNameIdx = getColumnIndexOrThrow(queryStatement, "albumName")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val dateIdx = getColumnIndexOrThrow(queryStatement, "date")
                val dateModifiedIdx = getColumnIndexOrThrow(queryStatement, "dateModified")
                val likedIdx = getColumnIndexOrThrow(queryStatement, "liked")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val totalPlayTimeIdx = getColumnIndexOrThrow(queryStatement, "totalPlayTime")
                val lastPositionMsIdx = getColumnIndexOrThrow(queryStatement, "lastPositionMs")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val dateDownloadIdx = getColumnIndexOrThrow(queryStatement, "dateDownload")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val libraryAddTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryAddToken")
                val libraryRemoveTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryRemoveToken")
                val romanizeLyricsIdx = getColumnIndexOrThrow(queryStatement, "romanizeLyrics")
                val isDownloadedIdx = getColumnIndexOrThrow(queryStatement, "isDownloaded")
                val mediaStoreUriIdx = getColumnIndexOrThrow(queryStatement, "mediaStoreUri")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")
                val isVideoIdx = getColumnIndexOrThrow(queryStatement, "isVideo")
                val isEpisodeIdx = getColumnIndexOrThrow(queryStatement, "isEpisode")

                // Three relation maps, all keyed by song id. artistsMap gives each id an empty
                // list to receive its artists. albumsMap and formatsMap give each id a null value
                // that the loader may replace. A value still null after loading yields a SongItem
                // with a null album or format.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()
                val albumsMap = ArrayMap<String, AlbumEntity?>()
                val formatsMap = ArrayMap<String, Artist2?>()

                // First pass reads only the id column. For rows with ids a, b, a, each map ends
                // with two keys, so each song's relations are requested once. The second pass
                // still builds three SongItems, and the two for a share one artist list instance.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    // The presence check lets a repeated id keep the list it got first instead of
                    // receiving a new one.
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                    // Writing null again for a repeated id changes nothing, because every value is
                    // null until the loader runs.
                    albumsMap[queryStatement.getText(idIdx)] = null
                    formatsMap[queryStatement.getText(idIdx)] = null
                }
                // reset rewinds the statement to before its first row and keeps the bound values,
                // so the second loop re-runs the same query with the same artist and limit. The
                // second pass must see the same ids as the first, because getValue below throws
                // for an id that was never added.
                queryStatement.reset()

                // The three fetches run on the same connection after the first pass has finished.
                // Each takes a whole map, so the relations of all collected songs are requested
                // together rather than once per row. Each fetch gets its own map, so their order
                // does not affect this code.
                loader.fetchSongArtists(connection, artistsMap)
                loader.fetchSongAlbums(connection, albumsMap)
                loader.fetchSongFormats(connection, formatsMap)

                // Second pass: buildList appends one SongItem per row in the order the query
                // yields them, and the finished list is the branch's result.
                buildList {
                    while (queryStatement.step()) {
                        // artists uses getValue, which throws NoSuchElementException for an id
                        // missing from the map. album and format use the index operator, which
                        // gives null for a missing key or an unfilled value. Flag columns become
                        // true for any non-zero integer: 1 and 2 both read true, 0 reads false.
                        // Nullable columns are checked with isNull first, so a SQL NULL becomes
                        // Kotlin null rather than being read as text or a number.
                        add(SongItem(
                            song = SongEntity(
                                id = queryStatement.getText(idIdx),
                                title = queryStatement.getText(titleIdx),
                                duration = queryStatement.getLong(durationIdx).toInt(),
                                thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                                albumId = if (queryStatement.isNull(albumIdIdx)) null else queryStatement.getText(albumIdIdx),
                                albumName = if (queryStatement.isNull(albumNameIdx)) null else queryStatement.getText(albumNameIdx),
                                explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                                year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                                date = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateIdx)) null else queryStatement.getLong(dateIdx)
                                ),
                                dateModified = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateModifiedIdx)) null else queryStatement.getLong(dateModifiedIdx)
                                ),
                                liked = queryStatement.getLong(likedIdx).toInt() != 0,
                                likedDate = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                                ),
                                totalPlayTime = queryStatement.getLong(totalPlayTimeIdx),
                                lastPositionMs = queryStatement.getLong(lastPositionMsIdx),
                                inLibrary = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                                ),
                                dateDownload = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateDownloadIdx)) null else queryStatement.getLong(dateDownloadIdx)
                                ),
                                isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                                libraryAddToken = if (queryStatement.isNull(libraryAddTokenIdx)) null else queryStatement.getText(libraryAddTokenIdx),
                                libraryRemoveToken = if (queryStatement.isNull(libraryRemoveTokenIdx)) null else queryStatement.getText(libraryRemoveTokenIdx),
                                romanizeLyrics = queryStatement.getLong(romanizeLyricsIdx).toInt() != 0,
                                isDownloaded = queryStatement.getLong(isDownloadedIdx).toInt() != 0,
                                mediaStoreUri = if (queryStatement.isNull(mediaStoreUriIdx)) null else queryStatement.getText(mediaStoreUriIdx),
                                isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0,
                                isVideo = queryStatement.getLong(isVideoIdx).toInt() != 0,
                                isEpisode = queryStatement.getLong(isEpisodeIdx).toInt() != 0
                            ),
                            artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                            album = albumsMap[queryStatement.getText(idIdx)],
                            format = formatsMap[queryStatement.getText(idIdx)]
                        ))
                    }
                }
            } finally {
                // Runs on a normal return and when a pass or a loader call throws, so the
                // statement is released in both cases.
                queryStatement.close()
            }
        }

        // Uses the same artist, library and whitelist filter as mode 0, but with no limit and
        // ordered by totalPlayTime ascending, so the least played matching songs come first. Rows
        // with equal totalPlayTime have no guaranteed order. No match gives an empty list.
        1 -> run {
            val queryStatement = connection.prepare("SELECT song.* FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE artistId = ? AND inLibrary IS NOT NULL AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY totalPlayTime")

            try {
                // This query has a single placeholder, the artist id, because it has no LIMIT
                // clause.
                queryStatement.bindText(1, argument)

                // The same twenty-five song columns as in mode 0 are resolved from song.*. Adding
                // a column to the song table needs no change here, but renaming one of these names
                // makes this branch throw before any row is read.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val albumIdIdx = getColumnIndexOrThrow(queryStatement, "albumId")
                val albumNameIdx = getColumnIndexOrThrow(queryStatement, "albumName")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val dateIdx = getColumnIndexOrThrow(queryStatement, "date")
                val dateModifiedIdx = getColumnIndexOrThrow(queryStatement, "dateModified")
                val likedIdx = getColumnIndexOrThrow(queryStatement, "liked")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val totalPlayTimeIdx = getColumnIndexOrThrow(queryStatement, "totalPlayTime")
                val lastPositionMsIdx = getColumnIndexOrThrow(queryStatement, "lastPositionMs")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val dateDownloadIdx = getColumnIndexOrThrow(queryStatement, "dateDownload")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val libraryAddTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryAddToken")
                val libraryRemoveTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryRemoveToken")
                val romanizeLyricsIdx = getColumnIndexOrThrow(queryStatement, "romanizeLyrics")
                val isDownloadedIdx = getColumnIndexOrThrow(queryStatement, "isDownloaded")
                val mediaStoreUriIdx = getColumnIndexOrThrow(queryStatement, "mediaStoreUri")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")
                val isVideoIdx = getColumnIndexOrThrow(queryStatement, "isVideo")
                val isEpisodeIdx = getColumnIndexOrThrow(queryStatement, "isEpisode")

                // All three maps are keyed by the same song id string that the second pass reads
                // again from each row, so lookups there match the keys made here.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()
                val albumsMap = ArrayMap<String, AlbumEntity?>()
                val formatsMap = ArrayMap<String, Artist2?>()

                // Without a limit, this pass walks every matching song of the artist, and each
                // distinct id becomes one key per map.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                    albumsMap[queryStatement.getText(idIdx)] = null
                    formatsMap[queryStatement.getText(idIdx)] = null
                }
                // Rewinds so the sorted rows are read again from the first. The maps hold only ids
                // seen in the first pass, so the second pass relies on the query returning the
                // same rows.
                queryStatement.reset()

                // Relations must be fetched between the two passes. If they were fetched after the
                // second pass, each SongItem would have been built with an empty artist list and a
                // null album and format.
                loader.fetchSongArtists(connection, artistsMap)
                loader.fetchSongAlbums(connection, albumsMap)
                loader.fetchSongFormats(connection, formatsMap)

                // The list keeps the ascending totalPlayTime order of the query, because buildList
                // appends rows in step order and nothing re-sorts them.
                buildList {
                    while (queryStatement.step()) {
                        // duration and year are read as Long and narrowed with toInt, which keeps
                        // the low 32 bits, so a stored 2147483648 would become -2147483648.
                        // totalPlayTime and lastPositionMs stay Long. Each timestamp column passes
                        // its Long, or null for SQL NULL, to DateConverter.fromTimestamp, and the
                        // returned value is stored as is.
                        add(SongItem(
                            song = SongEntity(
                                id = queryStatement.getText(idIdx),
                                title = queryStatement.getText(titleIdx),
                                duration = queryStatement.getLong(durationIdx).toInt(),
                                thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                                albumId = if (queryStatement.isNull(albumIdIdx)) null else queryStatement.getText(albumIdIdx),
                                albumName = if (queryStatement.isNull(albumNameIdx)) null else queryStatement.getText(albumNameIdx),
                                explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                                year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                                date = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateIdx)) null else queryStatement.getLong(dateIdx)
                                ),
                                dateModified = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateModifiedIdx)) null else queryStatement.getLong(dateModifiedIdx)
                                ),
                                liked = queryStatement.getLong(likedIdx).toInt() != 0,
                                likedDate = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                                ),
                                totalPlayTime = queryStatement.getLong(totalPlayTimeIdx),
                                lastPositionMs = queryStatement.getLong(lastPositionMsIdx),
                                inLibrary = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                                ),
                                dateDownload = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateDownloadIdx)) null else queryStatement.getLong(dateDownloadIdx)
                                ),
                                isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                                libraryAddToken = if (queryStatement.isNull(libraryAddTokenIdx)) null else queryStatement.getText(libraryAddTokenIdx),
                                libraryRemoveToken = if (queryStatement.isNull(libraryRemoveTokenIdx)) null else queryStatement.getText(libraryRemoveTokenIdx),
                                romanizeLyrics = queryStatement.getLong(romanizeLyricsIdx).toInt() != 0,
                                isDownloaded = queryStatement.getLong(isDownloadedIdx).toInt() != 0,
                                mediaStoreUri = if (queryStatement.isNull(mediaStoreUriIdx)) null else queryStatement.getText(mediaStoreUriIdx),
                                isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0,
                                isVideo = queryStatement.getLong(isVideoIdx).toInt() != 0,
                                isEpisode = queryStatement.getLong(isEpisodeIdx).toInt() != 0
                            ),
                            artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                            album = albumsMap[queryStatement.getText(idIdx)],
                            format = formatsMap[queryStatement.getText(idIdx)]
                        ))
                    }
                }
            } finally {
                // Closes the statement whether the list was built or a loader call or row mapping
                // threw.
                queryStatement.close()
            }
        }

        // Searches playlists whose name contains the argument. Returns a List<AlbumDetails>, each
        // wrapping a PlaylistEntity with a computed song count and the thumbnail list fetched for
        // its id. There is no ORDER BY, so the list follows whatever order SQLite yields.
        2 -> run {
            // The pattern is built in SQL by putting percent signs around the bound value. So the
            // argument rock matches a name like Soft Rock Mix, since SQLite's LIKE ignores ASCII
            // letter case by default. A percent or underscore inside the argument also acts as a
            // wildcard. songCount is a correlated COUNT(*) over playlist_song_map, so a playlist
            // with no entries gets 0, not NULL.
            val queryStatement = connection.prepare("SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE name LIKE '%' || ? || '%' LIMIT ?")

            try {
                queryStatement.bindText(1, argument)
                // The LIMIT placeholder receives Int.MAX_VALUE, 2147483647, so in practice every
                // matching playlist is returned.
                queryStatement.bindLong(2, Int.MAX_VALUE.toLong())

                // Fourteen positions are resolved, including songCount, which is the alias of the
                // subquery. getColumnIndexOrThrow finds the alias by name just like a table
                // column.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val nameIdx = getColumnIndexOrThrow(queryStatement, "name")
                val browseIdIdx = getColumnIndexOrThrow(queryStatement, "browseId")
                val createdAtIdx = getColumnIndexOrThrow(queryStatement, "createdAt")
                val lastUpdateIdx = getColumnIndexOrThrow(queryStatement, "lastUpdateTime")
                val isEditableIdx = getColumnIndexOrThrow(queryStatement, "isEditable")
                val bookmarkedAtIdx = getColumnIndexOrThrow(queryStatement, "bookmarkedAt")
                val remoteSongCountIdx = getColumnIndexOrThrow(queryStatement, "remoteSongCount")
                val playEndpointIdx = getColumnIndexOrThrow(queryStatement, "playEndpointParams")
                val thumbnailIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val shuffleEndpointIdx = getColumnIndexOrThrow(queryStatement, "shuffleEndpointParams")
                val radioEndpointIdx = getColumnIndexOrThrow(queryStatement, "radioEndpointParams")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val songCountIdx = getColumnIndexOrThrow(queryStatement, "songCount")

                // The only relation for playlists. Each playlist id gets an empty list that is
                // passed to fetchPlaylistThumbnails, and that list becomes the songs field of its
                // AlbumDetails.
                val thumbnailsMap = ArrayMap<String, ArrayList<Any?>>()

                // Collects playlist ids only, because no album or Artist2 map exists for this
                // entity.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in thumbnailsMap) {
                        thumbnailsMap[key] = arrayListOf()
                    }
                }
                // Rewinds the search so the second pass reads the same playlists with the same
                // pattern and limit still bound.
                queryStatement.reset()

                // One call requests thumbnails for every collected playlist before any
                // AlbumDetails is built.
                loader.fetchPlaylistThumbnails(connection, thumbnailsMap)

                // Each row becomes an AlbumDetails. getValue on the thumbnail map can only fail if
                // the second pass returns a playlist id the first pass did not see.
                buildList {
                    while (queryStatement.step()) {
                        // remoteSongCount keeps NULL as null and otherwise narrows the stored
                        // value with toInt. isEditable and isLocal are true for any non-zero
                        // integer. songCount comes from the subquery, so a playlist with five
                        // playlist_song_map rows gets 5 whatever remoteSongCount holds.
                        add(AlbumDetails(
                            playlist = PlaylistEntity(
                                id = queryStatement.getText(idIdx),
                                name = queryStatement.getText(nameIdx),
                                browseId = if (queryStatement.isNull(browseIdIdx)) null else queryStatement.getText(browseIdIdx),
                                createdAt = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(createdAtIdx)) null else queryStatement.getLong(createdAtIdx)
                                ),
                                lastUpdateTime = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(lastUpdateIdx)) null else queryStatement.getLong(lastUpdateIdx)
                                ),
                                isEditable = queryStatement.getLong(isEditableIdx).toInt() != 0,
                                bookmarkedAt = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(bookmarkedAtIdx)) null else queryStatement.getLong(bookmarkedAtIdx)
                                ),
                                remoteSongCount = if (queryStatement.isNull(remoteSongCountIdx)) null else queryStatement.getLong(remoteSongCountIdx).toInt(),
                                playEndpointParams = if (queryStatement.isNull(playEndpointIdx)) null else queryStatement.getText(playEndpointIdx),
                                thumbnailUrl = if (queryStatement.isNull(thumbnailIdx)) null else queryStatement.getText(thumbnailIdx),
                                shuffleEndpointParams = if (queryStatement.isNull(shuffleEndpointIdx)) null else queryStatement.getText(shuffleEndpointIdx),
                                radioEndpointParams = if (queryStatement.isNull(radioEndpointIdx)) null else queryStatement.getText(radioEndpointIdx),
                                isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0
                            ),
                            songCount = queryStatement.getLong(songCountIdx).toInt(),
                            songs = thumbnailsMap.getValue(queryStatement.getText(idIdx))
                        ))
                    }
                }
            } finally {
                // Releases the search statement after the list is built or after any exception
                // during the passes.
                queryStatement.close()
            }
        }

        // Loads one song by id, with no library or whitelist condition, and returns it as a
        // SongItem, or null when no song has that id.
        3 -> run {
            // LIMIT 1 caps the result at one row, so each relation map ends with at most one key.
            val queryStatement = connection.prepare("SELECT * FROM song WHERE id = ? LIMIT 1")

            try {
                // The argument is the song id and is the only bound value.
                queryStatement.bindText(1, argument)

                // The thumbnailUrl position is held in thumbnailIdx here, but it reads the same
                // column as thumbnailUrlIdx in the list modes.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val thumbnailIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val albumIdIdx = getColumnIndexOrThrow(queryStatement, "albumId")
                val albumNameIdx = getColumnIndexOrThrow(queryStatement, "albumName")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val dateIdx = getColumnIndexOrThrow(queryStatement, "date")
                val dateModifiedIdx = getColumnIndexOrThrow(queryStatement, "dateModified")
                val likedIdx = getColumnIndexOrThrow(queryStatement, "liked")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val totalPlayTimeIdx = getColumnIndexOrThrow(queryStatement, "totalPlayTime")
                val lastPositionMsIdx = getColumnIndexOrThrow(queryStatement, "lastPositionMs")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val dateDownloadIdx = getColumnIndexOrThrow(queryStatement, "dateDownload")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val libraryAddTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryAddToken")
                val libraryRemoveTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryRemoveToken")
                val romanizeLyricsIdx = getColumnIndexOrThrow(queryStatement, "romanizeLyrics")
                val isDownloadedIdx = getColumnIndexOrThrow(queryStatement, "isDownloaded")
                val mediaStoreUriIdx = getColumnIndexOrThrow(queryStatement, "mediaStoreUri")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")
                val isVideoIdx = getColumnIndexOrThrow(queryStatement, "isVideo")
                val isEpisodeIdx = getColumnIndexOrThrow(queryStatement, "isEpisode")

                // The maps are built the same way as in the list modes, even though at most one id
                // can reach them.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()
                val albumsMap = ArrayMap<String, AlbumEntity?>()
                val formatsMap = ArrayMap<String, Artist2?>()

                // The loop runs once or not at all. For an unknown id the maps stay empty, and the
                // three fetch calls receive empty maps.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                    albumsMap[queryStatement.getText(idIdx)] = null
                    formatsMap[queryStatement.getText(idIdx)] = null
                }
                // Rewinds so the single row can be read again for mapping.
                queryStatement.reset()

                // Fetches artists, album and Artist2 value for the one collected id, if any,
                // before the row is mapped.
                loader.fetchSongArtists(connection, artistsMap)
                loader.fetchSongAlbums(connection, albumsMap)
                loader.fetchSongFormats(connection, formatsMap)

                // One step decides the result: a row yields the mapped SongItem, and no row yields
                // null as the Any? result.
                if (queryStatement.step()) {
                    // album and format are null when the loader supplied nothing for this id.
                    // artists is always a list, possibly empty, because the first pass created it
                    // for this id.
                    SongItem(
                        song = SongEntity(
                            id = queryStatement.getText(idIdx),
                            title = queryStatement.getText(titleIdx),
                            duration = queryStatement.getLong(durationIdx).toInt(),
                            thumbnailUrl = if (queryStatement.isNull(thumbnailIdx)) null else queryStatement.getText(thumbnailIdx),
                            albumId = if (queryStatement.isNull(albumIdIdx)) null else queryStatement.getText(albumIdIdx),
                            albumName = if (queryStatement.isNull(albumNameIdx)) null else queryStatement.getText(albumNameIdx),
                            explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                            year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                            date = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(dateIdx)) null else queryStatement.getLong(dateIdx)
                            ),
                            dateModified = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(dateModifiedIdx)) null else queryStatement.getLong(dateModifiedIdx)
                            ),
                            liked = queryStatement.getLong(likedIdx).toInt() != 0,
                            likedDate = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                            ),
                            totalPlayTime = queryStatement.getLong(totalPlayTimeIdx),
                            lastPositionMs = queryStatement.getLong(lastPositionMsIdx),
                            inLibrary = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                            ),
                            dateDownload = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(dateDownloadIdx)) null else queryStatement.getLong(dateDownloadIdx)
                            ),
                            isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                            libraryAddToken = if (queryStatement.isNull(libraryAddTokenIdx)) null else queryStatement.getText(libraryAddTokenIdx),
                            libraryRemoveToken = if (queryStatement.isNull(libraryRemoveTokenIdx)) null else queryStatement.getText(libraryRemoveTokenIdx),
                            romanizeLyrics = queryStatement.getLong(romanizeLyricsIdx).toInt() != 0,
                            isDownloaded = queryStatement.getLong(isDownloadedIdx).toInt() != 0,
                            mediaStoreUri = if (queryStatement.isNull(mediaStoreUriIdx)) null else queryStatement.getText(mediaStoreUriIdx),
                            isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0,
                            isVideo = queryStatement.getLong(isVideoIdx).toInt() != 0,
                            isEpisode = queryStatement.getLong(isEpisodeIdx).toInt() != 0
                        ),
                        artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                        album = albumsMap[queryStatement.getText(idIdx)],
                        format = formatsMap[queryStatement.getText(idIdx)]
                    )
                } else null
            } finally {
                // Closes the statement whether a SongItem, null or an exception comes out of the
                // try.
                queryStatement.close()
            }
        }

        // Looks up one album by id, but only if at least one artist mapped to it in
        // album_artist_map is listed in artist_whitelist. Otherwise it returns null even when the
        // album row exists. A match gives an AlbumInfo carrying the album, its artists and its
        // songs.
        4 -> run {
            val queryStatement = connection.prepare("SELECT * FROM album WHERE id = ? AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist))")

            try {
                // The argument fills the album id placeholder, the only parameter in this query.
                queryStatement.bindText(1, argument)

                // Fifteen album columns are resolved. The same set is used by every album branch
                // below, so a change to the album table affects all of them alike.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val playlistIdIdx = getColumnIndexOrThrow(queryStatement, "playlistId")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val themeColorIdx = getColumnIndexOrThrow(queryStatement, "themeColor")
                val songCountIdx = getColumnIndexOrThrow(queryStatement, "songCount")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val lastUpdateTimeIdx = getColumnIndexOrThrow(queryStatement, "lastUpdateTime")
                val bookmarkedAtIdx = getColumnIndexOrThrow(queryStatement, "bookmarkedAt")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")

                // Two list maps keyed by album id: one for artists, filled through
                // fetchAlbumArtists, and one for songs, filled through fetchAlbumSongs. This is
                // the only album branch that fetches songs.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()
                val songsMap = ArrayMap<String, ArrayList<Any?>>()

                // The two presence checks are independent, so a repeated id keeps the first list
                // in each map.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                    if (key !in songsMap) {
                        songsMap[key] = arrayListOf()
                    }
                }
                // Rewinds so the album row can be read again after its relations are fetched.
                queryStatement.reset()

                // Artists and songs are fetched in two separate calls on the same connection, each
                // covering every collected album id.
                loader.fetchAlbumArtists(connection, artistsMap)
                loader.fetchAlbumSongs(connection, songsMap)

                // Only the first row becomes an AlbumInfo. No row, whether the id is unknown or
                // the whitelist excludes the album, gives null.
                if (queryStatement.step()) {
                    // lastUpdateTime is the one date that must be present. If fromTimestamp
                    // returns null, error throws IllegalStateException and the call fails instead
                    // of returning an album. themeColor keeps NULL as null and narrows a stored
                    // value with toInt. artists and songs both use getValue, so each needs the key
                    // the first pass created.
                    AlbumInfo(
                        album = AlbumEntity(
                            id = queryStatement.getText(idIdx),
                            playlistId = if (queryStatement.isNull(playlistIdIdx)) null else queryStatement.getText(playlistIdIdx),
                            title = queryStatement.getText(titleIdx),
                            year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                            thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                            themeColor = if (queryStatement.isNull(themeColorIdx)) null else queryStatement.getLong(themeColorIdx).toInt(),
                            songCount = queryStatement.getLong(songCountIdx).toInt(),
                            duration = queryStatement.getLong(durationIdx).toInt(),
                            explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                            lastUpdateTime = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(lastUpdateTimeIdx)) null else queryStatement.getLong(lastUpdateTimeIdx)
                            ) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                            bookmarkedAt = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(bookmarkedAtIdx)) null else queryStatement.getLong(bookmarkedAtIdx)
                            ),
                            likedDate = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                            ),
                            inLibrary = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                            ),
                            isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                            isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0
                        ),
                        artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                        songs = songsMap.getValue(queryStatement.getText(idIdx))
                    )
                } else null
            } finally {
                // Releases the statement whether an AlbumInfo, null or an exception results.
                queryStatement.close()
            }
        }

        // Returns the songs listed in related_song_map for the song whose id is the argument,
        // joined to song by relatedSongId. Only songs credited to a whitelisted artist are kept.
        // There is no ORDER BY, so the list order is not defined, and no related song gives an
        // empty list.
        5 -> run {
            val queryStatement = connection.prepare("SELECT song.* FROM (SELECT * from related_song_map GROUP BY relatedSongId) map JOIN song ON song.id = map.relatedSongId WHERE songId = ? AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist))")

            try {
                // The argument is compared with the songId column of the related map, not with the
                // id of the returned songs.
                queryStatement.bindText(1, argument)

                // Returned rows are full song rows, so the same twenty-five song columns are
                // resolved as in the artist modes.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val albumIdIdx = getColumnIndexOrThrow(queryStatement, "albumId")
                val albumNameIdx = getColumnIndexOrThrow(queryStatement, "albumName")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val dateIdx = getColumnIndexOrThrow(queryStatement, "date")
                val dateModifiedIdx = getColumnIndexOrThrow(queryStatement, "dateModified")
                val likedIdx = getColumnIndexOrThrow(queryStatement, "liked")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val totalPlayTimeIdx = getColumnIndexOrThrow(queryStatement, "totalPlayTime")
                val lastPositionMsIdx = getColumnIndexOrThrow(queryStatement, "lastPositionMs")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val dateDownloadIdx = getColumnIndexOrThrow(queryStatement, "dateDownload")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val libraryAddTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryAddToken")
                val libraryRemoveTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryRemoveToken")
                val romanizeLyricsIdx = getColumnIndexOrThrow(queryStatement, "romanizeLyrics")
                val isDownloadedIdx = getColumnIndexOrThrow(queryStatement, "isDownloaded")
                val mediaStoreUriIdx = getColumnIndexOrThrow(queryStatement, "mediaStoreUri")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")
                val isVideoIdx = getColumnIndexOrThrow(queryStatement, "isVideo")
                val isEpisodeIdx = getColumnIndexOrThrow(queryStatement, "isEpisode")

                // Keyed by the related song's id, which is the id column of each returned row.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()
                val albumsMap = ArrayMap<String, AlbumEntity?>()
                val formatsMap = ArrayMap<String, Artist2?>()

                // Collects each related song id once per map, however many rows repeat it.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                    albumsMap[queryStatement.getText(idIdx)] = null
                    formatsMap[queryStatement.getText(idIdx)] = null
                }
                // Rewinds the related-song query; the bound source song id stays in place for the
                // second pass.
                queryStatement.reset()

                // Fetches artists, albums and Artist2 values for every related song in one call
                // per map before mapping starts.
                loader.fetchSongArtists(connection, artistsMap)
                loader.fetchSongAlbums(connection, albumsMap)
                loader.fetchSongFormats(connection, formatsMap)

                // Builds one SongItem per related row in the order SQLite yields them.
                buildList {
                    while (queryStatement.step()) {
                        // Each row is mapped with the same conversions as the other song modes.
                        // Flags are true when non-zero, nullable text and numbers become null on
                        // SQL NULL, and timestamps go through DateConverter.fromTimestamp.
                        add(SongItem(
                            song = SongEntity(
                                id = queryStatement.getText(idIdx),
                                title = queryStatement.getText(titleIdx),
                                duration = queryStatement.getLong(durationIdx).toInt(),
                                thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                                albumId = if (queryStatement.isNull(albumIdIdx)) null else queryStatement.getText(albumIdIdx),
                                albumName = if (queryStatement.isNull(albumNameIdx)) null else queryStatement.getText(albumNameIdx),
                                explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                                year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                                date = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateIdx)) null else queryStatement.getLong(dateIdx)
                                ),
                                dateModified = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateModifiedIdx)) null else queryStatement.getLong(dateModifiedIdx)
                                ),
                                liked = queryStatement.getLong(likedIdx).toInt() != 0,
                                likedDate = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                                ),
                                totalPlayTime = queryStatement.getLong(totalPlayTimeIdx),
                                lastPositionMs = queryStatement.getLong(lastPositionMsIdx),
                                inLibrary = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                                ),
                                dateDownload = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateDownloadIdx)) null else queryStatement.getLong(dateDownloadIdx)
                                ),
                                isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                                libraryAddToken = if (queryStatement.isNull(libraryAddTokenIdx)) null else queryStatement.getText(libraryAddTokenIdx),
                                libraryRemoveToken = if (queryStatement.isNull(libraryRemoveTokenIdx)) null else queryStatement.getText(libraryRemoveTokenIdx),
                                romanizeLyrics = queryStatement.getLong(romanizeLyricsIdx).toInt() != 0,
                                isDownloaded = queryStatement.getLong(isDownloadedIdx).toInt() != 0,
                                mediaStoreUri = if (queryStatement.isNull(mediaStoreUriIdx)) null else queryStatement.getText(mediaStoreUriIdx),
                                isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0,
                                isVideo = queryStatement.getLong(isVideoIdx).toInt() != 0,
                                isEpisode = queryStatement.getLong(isEpisodeIdx).toInt() != 0
                            ),
                            artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                            album = albumsMap[queryStatement.getText(idIdx)],
                            format = formatsMap[queryStatement.getText(idIdx)]
                        ))
                    }
                }
            } finally {
                // Releases the related-song statement after success or failure.
                queryStatement.close()
            }
        }

        // Mode 6 loads one album by id with no whitelist filter. The songCountListened and timeListened
        // fields are always null.
        6 -> run {
            // With no LIMIT, the first pass walks every row returned for the id, though only the
            // first row becomes the result.
            val queryStatement = connection.prepare("SELECT * FROM album WHERE id = ?")

            try {
                // The argument is the album id, the sole parameter.
                queryStatement.bindText(1, argument)

                // The same fifteen album columns as in mode 4 are resolved by name.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val playlistIdIdx = getColumnIndexOrThrow(queryStatement, "playlistId")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val themeColorIdx = getColumnIndexOrThrow(queryStatement, "themeColor")
                val songCountIdx = getColumnIndexOrThrow(queryStatement, "songCount")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val lastUpdateTimeIdx = getColumnIndexOrThrow(queryStatement, "lastUpdateTime")
                val bookmarkedAtIdx = getColumnIndexOrThrow(queryStatement, "bookmarkedAt")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")

                // Only artists are fetched, because Album carries no song list, so no song map is
                // built.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()

                // Gives each album id its own empty artist list, keeping the first one if an id
                // repeats.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                }
                // Rewinds so the album row is read again for mapping.
                queryStatement.reset()

                // Fetches the artist lists for the collected album ids before the Album is built.
                loader.fetchAlbumArtists(connection, artistsMap)

                // One step: the first row becomes an Album, and no row gives null.
                if (queryStatement.step()) {
                    // A missing row and a row with no lastUpdateTime behave differently. The first
                    // returns null; the second throws IllegalStateException from error. Every
                    // other date may be null.
                    Album(
                        album = AlbumEntity(
                            id = queryStatement.getText(idIdx),
                            playlistId = if (queryStatement.isNull(playlistIdIdx)) null else queryStatement.getText(playlistIdIdx),
                            title = queryStatement.getText(titleIdx),
                            year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                            thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                            themeColor = if (queryStatement.isNull(themeColorIdx)) null else queryStatement.getLong(themeColorIdx).toInt(),
                            songCount = queryStatement.getLong(songCountIdx).toInt(),
                            duration = queryStatement.getLong(durationIdx).toInt(),
                            explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                            lastUpdateTime = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(lastUpdateTimeIdx)) null else queryStatement.getLong(lastUpdateTimeIdx)
                            ) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                            bookmarkedAt = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(bookmarkedAtIdx)) null else queryStatement.getLong(bookmarkedAtIdx)
                            ),
                            likedDate = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                            ),
                            inLibrary = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                            ),
                            isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                            isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0
                        ),
                        artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                        songCountListened = null,
                        timeListened = null
                    )
                } else null
            } finally {
                // Closes the album statement on every path out of the try.
                queryStatement.close()
            }
        }

        // Loads one song by id like mode 3 but without LIMIT 1. Every row for the id passes
        // through the first pass, only the first is returned as a SongItem, and no row gives null.
        7 -> run {
            val queryStatement = connection.prepare("SELECT * FROM song WHERE id = ?")

            try {
                if (argument == null) {
                    queryStatement.bindNull(1)
                } else {
                    queryStatement.bindText(1, argument)
                }

                // The same twenty-five song columns are resolved by name for the single-song
                // result.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val albumIdIdx = getColumnIndexOrThrow(queryStatement, "albumId")
                val albumNameIdx = getColumnIndexOrThrow(queryStatement, "albumName")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val dateIdx = getColumnIndexOrThrow(queryStatement, "date")
                val dateModifiedIdx = getColumnIndexOrThrow(queryStatement, "dateModified")
                val likedIdx = getColumnIndexOrThrow(queryStatement, "liked")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val totalPlayTimeIdx = getColumnIndexOrThrow(queryStatement, "totalPlayTime")
                val lastPositionMsIdx = getColumnIndexOrThrow(queryStatement, "lastPositionMs")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val dateDownloadIdx = getColumnIndexOrThrow(queryStatement, "dateDownload")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val libraryAddTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryAddToken")
                val libraryRemoveTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryRemoveToken")
                val romanizeLyricsIdx = getColumnIndexOrThrow(queryStatement, "romanizeLyrics")
                val isDownloadedIdx = getColumnIndexOrThrow(queryStatement, "isDownloaded")
                val mediaStoreUriIdx = getColumnIndexOrThrow(queryStatement, "mediaStoreUri")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")
                val isVideoIdx = getColumnIndexOrThrow(queryStatement, "isVideo")
                val isEpisodeIdx = getColumnIndexOrThrow(queryStatement, "isEpisode")

                // Here the maps are named albumMap and formatMap, but they play the same roles as
                // albumsMap and formatsMap in the other song branches.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()
                val albumMap = ArrayMap<String, AlbumEntity?>()
                val formatMap = ArrayMap<String, Artist2?>()

                // Collects the id of each row so its artists, album and Artist2 value can be
                // fetched in bulk.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                    albumMap[queryStatement.getText(idIdx)] = null
                    formatMap[queryStatement.getText(idIdx)] = null
                }
                // Rewinds the id lookup; the bound value is kept for the second pass.
                queryStatement.reset()

                // All three fetches finish before the row is mapped, so the SongItem sees whatever
                // they filled in.
                loader.fetchSongArtists(connection, artistsMap)
                loader.fetchSongAlbums(connection, albumMap)
                loader.fetchSongFormats(connection, formatMap)

                // Only the first row is used; no row gives null.
                if (queryStatement.step()) {
                    // Built with the same column conversions as mode 3. album and format come from
                    // the maps with the index operator, so they may be null, while artists uses
                    // getValue and needs its key.
                    SongItem(
                        song = SongEntity(
                            id = queryStatement.getText(idIdx),
                            title = queryStatement.getText(titleIdx),
                            duration = queryStatement.getLong(durationIdx).toInt(),
                            thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                            albumId = if (queryStatement.isNull(albumIdIdx)) null else queryStatement.getText(albumIdIdx),
                            albumName = if (queryStatement.isNull(albumNameIdx)) null else queryStatement.getText(albumNameIdx),
                            explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                            year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                            date = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(dateIdx)) null else queryStatement.getLong(dateIdx)
                            ),
                            dateModified = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(dateModifiedIdx)) null else queryStatement.getLong(dateModifiedIdx)
                            ),
                            liked = queryStatement.getLong(likedIdx).toInt() != 0,
                            likedDate = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                            ),
                            totalPlayTime = queryStatement.getLong(totalPlayTimeIdx),
                            lastPositionMs = queryStatement.getLong(lastPositionMsIdx),
                            inLibrary = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                            ),
                            dateDownload = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(dateDownloadIdx)) null else queryStatement.getLong(dateDownloadIdx)
                            ),
                            isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                            libraryAddToken = if (queryStatement.isNull(libraryAddTokenIdx)) null else queryStatement.getText(libraryAddTokenIdx),
                            libraryRemoveToken = if (queryStatement.isNull(libraryRemoveTokenIdx)) null else queryStatement.getText(libraryRemoveTokenIdx),
                            romanizeLyrics = queryStatement.getLong(romanizeLyricsIdx).toInt() != 0,
                            isDownloaded = queryStatement.getLong(isDownloadedIdx).toInt() != 0,
                            mediaStoreUri = if (queryStatement.isNull(mediaStoreUriIdx)) null else queryStatement.getText(mediaStoreUriIdx),
                            isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0,
                            isVideo = queryStatement.getLong(isVideoIdx).toInt() != 0,
                            isEpisode = queryStatement.getLong(isEpisodeIdx).toInt() != 0
                        ),
                        artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                        album = albumMap[queryStatement.getText(idIdx)],
                        format = formatMap[queryStatement.getText(idIdx)]
                    )
                } else null
            } finally {
                // Releases the statement after the lookup, whether it produced a SongItem, null or
                // an exception.
                queryStatement.close()
            }
        }

        // Mode 8 runs the same whitelisted album lookup as mode 4, but loads only artists. The
        // songCountListened and timeListened fields are null.
        8 -> run {
            // An album whose artists are all outside artist_whitelist yields no row, so the branch
            // returns null just as it does for an unknown id.
            val queryStatement = connection.prepare("SELECT * FROM album WHERE id = ? AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist))")

            try {
                // The album id is the only bound value.
                queryStatement.bindText(1, argument)

                // Resolves the fifteen album columns; the same set and conversions apply as in
                // modes 4 and 6.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val playlistIdIdx = getColumnIndexOrThrow(queryStatement, "playlistId")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val themeColorIdx = getColumnIndexOrThrow(queryStatement, "themeColor")
                val songCountIdx = getColumnIndexOrThrow(queryStatement, "songCount")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val lastUpdateTimeIdx = getColumnIndexOrThrow(queryStatement, "lastUpdateTime")
                val bookmarkedAtIdx = getColumnIndexOrThrow(queryStatement, "bookmarkedAt")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")

                // Artist lists only, keyed by album id.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()

                // Normally sees at most the one album row for the id and gives it an empty artist
                // list.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                }
                // Rewinds so the filtered row is read a second time for mapping.
                queryStatement.reset()

                // Fetches artists for the collected album id before the Album is built.
                loader.fetchAlbumArtists(connection, artistsMap)

                // A row yields the Album, and no row, including an album excluded by the
                // whitelist, yields null.
                if (queryStatement.step()) {
                    // lastUpdateTime must convert to a non-null value, or error throws
                    // IllegalStateException. themeColor and year become null on SQL NULL and are
                    // otherwise narrowed with toInt.
                    Album(
                        album = AlbumEntity(
                            id = queryStatement.getText(idIdx),
                            playlistId = if (queryStatement.isNull(playlistIdIdx)) null else queryStatement.getText(playlistIdIdx),
                            title = queryStatement.getText(titleIdx),
                            year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                            thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                            themeColor = if (queryStatement.isNull(themeColorIdx)) null else queryStatement.getLong(themeColorIdx).toInt(),
                            songCount = queryStatement.getLong(songCountIdx).toInt(),
                            duration = queryStatement.getLong(durationIdx).toInt(),
                            explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                            lastUpdateTime = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(lastUpdateTimeIdx)) null else queryStatement.getLong(lastUpdateTimeIdx)
                            ) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                            bookmarkedAt = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(bookmarkedAtIdx)) null else queryStatement.getLong(bookmarkedAtIdx)
                            ),
                            likedDate = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                            ),
                            inLibrary = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                            ),
                            isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                            isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0
                        ),
                        artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                        songCountListened = null,
                        timeListened = null
                    )
                } else null
            } finally {
                // Closes the statement on return and on exception alike.
                queryStatement.close()
            }
        }

        // Loads one playlist by its id, with its local song count and its thumbnail list, as
        // AlbumDetails, or null when no playlist has that id.
        9 -> run {
            // The select list matches the playlist search in mode 2, so the same fourteen column
            // names resolve below. Only the WHERE clause differs, and there is no LIMIT parameter.
            val queryStatement = connection.prepare("SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE id = ?")

            try {
                // The argument is compared with the playlist's id column.
                queryStatement.bindText(1, argument)

                // Resolves the playlist columns and the songCount alias by name.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val nameIdx = getColumnIndexOrThrow(queryStatement, "name")
                val browseIdIdx = getColumnIndexOrThrow(queryStatement, "browseId")
                val createdAtIdx = getColumnIndexOrThrow(queryStatement, "createdAt")
                val lastUpdateIdx = getColumnIndexOrThrow(queryStatement, "lastUpdateTime")
                val isEditableIdx = getColumnIndexOrThrow(queryStatement, "isEditable")
                val bookmarkedAtIdx = getColumnIndexOrThrow(queryStatement, "bookmarkedAt")
                val remoteSongCountIdx = getColumnIndexOrThrow(queryStatement, "remoteSongCount")
                val playEndpointIdx = getColumnIndexOrThrow(queryStatement, "playEndpointParams")
                val thumbnailIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val shuffleEndpointIdx = getColumnIndexOrThrow(queryStatement, "shuffleEndpointParams")
                val radioEndpointIdx = getColumnIndexOrThrow(queryStatement, "radioEndpointParams")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val songCountIdx = getColumnIndexOrThrow(queryStatement, "songCount")

                // A single thumbnail list per playlist id, passed to fetchPlaylistThumbnails.
                val thumbnailsMap = ArrayMap<String, ArrayList<Any?>>()

                // Gives the matching playlist id an empty thumbnail list.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in thumbnailsMap) {
                        thumbnailsMap[key] = arrayListOf()
                    }
                }
                // Rewinds the lookup so the playlist row is read again.
                queryStatement.reset()

                // Fetches thumbnails for the collected playlist before mapping.
                loader.fetchPlaylistThumbnails(connection, thumbnailsMap)

                // The first row becomes the result, and no row gives null.
                if (queryStatement.step()) {
                    // songCount counts rows in playlist_song_map for this id and is 0 when the
                    // playlist has none. Date columns pass through DateConverter.fromTimestamp,
                    // with SQL NULL passed as null.
                    AlbumDetails(
                        playlist = PlaylistEntity(
                            id = queryStatement.getText(idIdx),
                            name = queryStatement.getText(nameIdx),
                            browseId = if (queryStatement.isNull(browseIdIdx)) null else queryStatement.getText(browseIdIdx),
                            createdAt = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(createdAtIdx)) null else queryStatement.getLong(createdAtIdx)
                            ),
                            lastUpdateTime = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(lastUpdateIdx)) null else queryStatement.getLong(lastUpdateIdx)
                            ),
                            isEditable = queryStatement.getLong(isEditableIdx).toInt() != 0,
                            bookmarkedAt = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(bookmarkedAtIdx)) null else queryStatement.getLong(bookmarkedAtIdx)
                            ),
                            remoteSongCount = if (queryStatement.isNull(remoteSongCountIdx)) null else queryStatement.getLong(remoteSongCountIdx).toInt(),
                            playEndpointParams = if (queryStatement.isNull(playEndpointIdx)) null else queryStatement.getText(playEndpointIdx),
                            thumbnailUrl = if (queryStatement.isNull(thumbnailIdx)) null else queryStatement.getText(thumbnailIdx),
                            shuffleEndpointParams = if (queryStatement.isNull(shuffleEndpointIdx)) null else queryStatement.getText(shuffleEndpointIdx),
                            radioEndpointParams = if (queryStatement.isNull(radioEndpointIdx)) null else queryStatement.getText(radioEndpointIdx),
                            isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0
                        ),
                        songCount = queryStatement.getLong(songCountIdx).toInt(),
                        songs = thumbnailsMap.getValue(queryStatement.getText(idIdx))
                    )
                } else null
            } finally {
                // Releases the playlist statement after mapping or on an exception.
                queryStatement.close()
            }
        }

        // Uses the same artist, library and whitelist filter as modes 0, 1 and 15, ordered by
        // inLibrary ascending. inLibrary is read below as a timestamp, so the smallest stored
        // value comes first. Rows whose inLibrary is NULL never appear, because the filter
        // excludes them.
        10 -> run {
            val queryStatement = connection.prepare("SELECT song.* FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE artistId = ? AND inLibrary IS NOT NULL AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY inLibrary")

            try {
                // Binds the artist id; with no LIMIT clause there is no second parameter.
                queryStatement.bindText(1, argument)

                // Resolves the twenty-five song columns, including inLibrary, which both orders
                // the rows and is mapped into each SongEntity.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val albumIdIdx = getColumnIndexOrThrow(queryStatement, "albumId")
                val albumNameIdx = getColumnIndexOrThrow(queryStatement, "albumName")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val dateIdx = getColumnIndexOrThrow(queryStatement, "date")
                val dateModifiedIdx = getColumnIndexOrThrow(queryStatement, "dateModified")
                val likedIdx = getColumnIndexOrThrow(queryStatement, "liked")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val totalPlayTimeIdx = getColumnIndexOrThrow(queryStatement, "totalPlayTime")
                val lastPositionMsIdx = getColumnIndexOrThrow(queryStatement, "lastPositionMs")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val dateDownloadIdx = getColumnIndexOrThrow(queryStatement, "dateDownload")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val libraryAddTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryAddToken")
                val libraryRemoveTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryRemoveToken")
                val romanizeLyricsIdx = getColumnIndexOrThrow(queryStatement, "romanizeLyrics")
                val isDownloadedIdx = getColumnIndexOrThrow(queryStatement, "isDownloaded")
                val mediaStoreUriIdx = getColumnIndexOrThrow(queryStatement, "mediaStoreUri")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")
                val isVideoIdx = getColumnIndexOrThrow(queryStatement, "isVideo")
                val isEpisodeIdx = getColumnIndexOrThrow(queryStatement, "isEpisode")

                // Relation maps keyed by song id, as in the other artist song modes.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()
                val albumsMap = ArrayMap<String, AlbumEntity?>()
                val formatsMap = ArrayMap<String, Artist2?>()

                // Walks every matching song once in inLibrary order, only to collect ids.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                    albumsMap[queryStatement.getText(idIdx)] = null
                    formatsMap[queryStatement.getText(idIdx)] = null
                }
                // Rewinds so the second pass reads the rows in the same inLibrary order.
                queryStatement.reset()

                // Fetches relations for all collected songs at once before any SongItem is built.
                loader.fetchSongArtists(connection, artistsMap)
                loader.fetchSongAlbums(connection, albumsMap)
                loader.fetchSongFormats(connection, formatsMap)

                // The list keeps the query's inLibrary order, because buildList appends rows as
                // they are stepped.
                buildList {
                    while (queryStatement.step()) {
                        // inLibrary is null-checked before conversion even though the query
                        // excludes NULL rows, so the mapping code is identical across song
                        // branches.
                        add(SongItem(
                            song = SongEntity(
                                id = queryStatement.getText(idIdx),
                                title = queryStatement.getText(titleIdx),
                                duration = queryStatement.getLong(durationIdx).toInt(),
                                thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                                albumId = if (queryStatement.isNull(albumIdIdx)) null else queryStatement.getText(albumIdIdx),
                                albumName = if (queryStatement.isNull(albumNameIdx)) null else queryStatement.getText(albumNameIdx),
                                explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                                year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                                date = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateIdx)) null else queryStatement.getLong(dateIdx)
                                ),
                                dateModified = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateModifiedIdx)) null else queryStatement.getLong(dateModifiedIdx)
                                ),
                                liked = queryStatement.getLong(likedIdx).toInt() != 0,
                                likedDate = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                                ),
                                totalPlayTime = queryStatement.getLong(totalPlayTimeIdx),
                                lastPositionMs = queryStatement.getLong(lastPositionMsIdx),
                                inLibrary = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                                ),
                                dateDownload = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateDownloadIdx)) null else queryStatement.getLong(dateDownloadIdx)
                                ),
                                isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                                libraryAddToken = if (queryStatement.isNull(libraryAddTokenIdx)) null else queryStatement.getText(libraryAddTokenIdx),
                                libraryRemoveToken = if (queryStatement.isNull(libraryRemoveTokenIdx)) null else queryStatement.getText(libraryRemoveTokenIdx),
                                romanizeLyrics = queryStatement.getLong(romanizeLyricsIdx).toInt() != 0,
                                isDownloaded = queryStatement.getLong(isDownloadedIdx).toInt() != 0,
                                mediaStoreUri = if (queryStatement.isNull(mediaStoreUriIdx)) null else queryStatement.getText(mediaStoreUriIdx),
                                isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0,
                                isVideo = queryStatement.getLong(isVideoIdx).toInt() != 0,
                                isEpisode = queryStatement.getLong(isEpisodeIdx).toInt() != 0
                            ),
                            artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                            album = albumsMap[queryStatement.getText(idIdx)],
                            format = formatsMap[queryStatement.getText(idIdx)]
                        ))
                    }
                }
            } finally {
                // Closes the statement after the list is built or when anything inside the try
                // throws.
                queryStatement.close()
            }
        }

        // Returns the songs of the album whose id is the argument, taken from song_album_map and
        // limited to songs credited to a whitelisted artist. No inLibrary condition applies. The
        // list has no defined order, and no match gives an empty list.
        11 -> run {
            // The join is on song_album_map, so a song listed there for this album is included
            // even when its own albumId column names another album or is NULL.
            val queryStatement = connection.prepare("SELECT song.* FROM song JOIN song_album_map ON song.id = song_album_map.songId WHERE song_album_map.albumId = ? AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist))")

            try {
                // The argument is compared with song_album_map.albumId.
                queryStatement.bindText(1, argument)

                // Only song.* is selected, so none of song_album_map's columns reach the lookups
                // below.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val albumIdIdx = getColumnIndexOrThrow(queryStatement, "albumId")
                val albumNameIdx = getColumnIndexOrThrow(queryStatement, "albumName")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val dateIdx = getColumnIndexOrThrow(queryStatement, "date")
                val dateModifiedIdx = getColumnIndexOrThrow(queryStatement, "dateModified")
                val likedIdx = getColumnIndexOrThrow(queryStatement, "liked")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val totalPlayTimeIdx = getColumnIndexOrThrow(queryStatement, "totalPlayTime")
                val lastPositionMsIdx = getColumnIndexOrThrow(queryStatement, "lastPositionMs")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val dateDownloadIdx = getColumnIndexOrThrow(queryStatement, "dateDownload")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val libraryAddTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryAddToken")
                val libraryRemoveTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryRemoveToken")
                val romanizeLyricsIdx = getColumnIndexOrThrow(queryStatement, "romanizeLyrics")
                val isDownloadedIdx = getColumnIndexOrThrow(queryStatement, "isDownloaded")
                val mediaStoreUriIdx = getColumnIndexOrThrow(queryStatement, "mediaStoreUri")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")
                val isVideoIdx = getColumnIndexOrThrow(queryStatement, "isVideo")
                val isEpisodeIdx = getColumnIndexOrThrow(queryStatement, "isEpisode")

                // Keyed by the song id of each album track.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()
                val albumsMap = ArrayMap<String, AlbumEntity?>()
                val formatsMap = ArrayMap<String, Artist2?>()

                // Collects each track id once per map.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                    albumsMap[queryStatement.getText(idIdx)] = null
                    formatsMap[queryStatement.getText(idIdx)] = null
                }
                // Rewinds the album track query for the mapping pass.
                queryStatement.reset()

                // Fetches the artists, album and Artist2 value of every collected track before
                // mapping.
                loader.fetchSongArtists(connection, artistsMap)
                loader.fetchSongAlbums(connection, albumsMap)
                loader.fetchSongFormats(connection, formatsMap)

                // One SongItem per joined row, in the order SQLite returns them.
                buildList {
                    while (queryStatement.step()) {
                        // Each SongItem gets the album entity fetched for the track's id, if the
                        // loader supplied one. That entity is independent of the albumId and
                        // albumName text columns read from the song row.
                        add(SongItem(
                            song = SongEntity(
                                id = queryStatement.getText(idIdx),
                                title = queryStatement.getText(titleIdx),
                                duration = queryStatement.getLong(durationIdx).toInt(),
                                thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                                albumId = if (queryStatement.isNull(albumIdIdx)) null else queryStatement.getText(albumIdIdx),
                                albumName = if (queryStatement.isNull(albumNameIdx)) null else queryStatement.getText(albumNameIdx),
                                explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                                year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                                date = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateIdx)) null else queryStatement.getLong(dateIdx)
                                ),
                                dateModified = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateModifiedIdx)) null else queryStatement.getLong(dateModifiedIdx)
                                ),
                                liked = queryStatement.getLong(likedIdx).toInt() != 0,
                                likedDate = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                                ),
                                totalPlayTime = queryStatement.getLong(totalPlayTimeIdx),
                                lastPositionMs = queryStatement.getLong(lastPositionMsIdx),
                                inLibrary = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                                ),
                                dateDownload = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateDownloadIdx)) null else queryStatement.getLong(dateDownloadIdx)
                                ),
                                isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                                libraryAddToken = if (queryStatement.isNull(libraryAddTokenIdx)) null else queryStatement.getText(libraryAddTokenIdx),
                                libraryRemoveToken = if (queryStatement.isNull(libraryRemoveTokenIdx)) null else queryStatement.getText(libraryRemoveTokenIdx),
                                romanizeLyrics = queryStatement.getLong(romanizeLyricsIdx).toInt() != 0,
                                isDownloaded = queryStatement.getLong(isDownloadedIdx).toInt() != 0,
                                mediaStoreUri = if (queryStatement.isNull(mediaStoreUriIdx)) null else queryStatement.getText(mediaStoreUriIdx),
                                isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0,
                                isVideo = queryStatement.getLong(isVideoIdx).toInt() != 0,
                                isEpisode = queryStatement.getLong(isEpisodeIdx).toInt() != 0
                            ),
                            artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                            album = albumsMap[queryStatement.getText(idIdx)],
                            format = formatsMap[queryStatement.getText(idIdx)]
                        ))
                    }
                }
            } finally {
                // Releases the track statement after success or failure.
                queryStatement.close()
            }
        }

        // Returns the entries of the playlist whose id is the argument, ordered by position. Each
        // entry is an ItemWithValue pairing the PlaylistSongMap row with its SongItem. A playlist
        // with no entries gives an empty list.
        12 -> run {
            // Selects from the map table itself, so every column resolved below belongs to
            // playlist_song_map, and song data comes only from the loader.
            val queryStatement = connection.prepare("SELECT * FROM playlist_song_map WHERE playlistId = ? ORDER BY position")

            try {
                queryStatement.bindText(1, argument)

                // id and position are stored as integers and narrowed with toInt. setVideoId is
                // the only column mapped as nullable.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val playlistIdIdx = getColumnIndexOrThrow(queryStatement, "playlistId")
                val songIdIdx = getColumnIndexOrThrow(queryStatement, "songId")
                val positionIdx = getColumnIndexOrThrow(queryStatement, "position")
                val setVideoIdIdx = getColumnIndexOrThrow(queryStatement, "setVideoId")

                // Keyed by songId rather than by entry id, so entries for the same song share one
                // key. Each value starts null and stays null unless fetchSongItems supplies a
                // SongItem.
                val songsMap = ArrayMap<String, SongItem?>()

                // Reads only songId. For entries with song ids s1, s2, s1 the map ends with two
                // keys.
                while (queryStatement.step()) {
                    songsMap[queryStatement.getText(songIdIdx)] = null
                }
                // Rewinds so the entries are read again in position order.
                queryStatement.reset()

                // One call resolves every distinct song id to a SongItem before any entry is
                // built.
                loader.fetchSongItems(connection, songsMap)

                // buildList keeps the position order of the query.
                buildList {
                    while (queryStatement.step()) {
                        // A null lookup, whether the id was never filled or was filled with null,
                        // makes error throw IllegalStateException. The whole call then fails and
                        // no partial list is returned. Entries with the same songId receive the
                        // same SongItem instance.
                        val item = queryStatement.getText(songIdIdx).let { songsMap[it] }
                            ?: error("Relationship item 'song' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'songId' and entityColumn named 'id'.")

                        // Each entry keeps its own map row, so two entries for one song still
                        // differ by id and position.
                        add(ItemWithValue(
                            item = PlaylistSongMap(
                                id = queryStatement.getLong(idIdx).toInt(),
                                playlistId = queryStatement.getText(playlistIdIdx),
                                songId = queryStatement.getText(songIdIdx),
                                position = queryStatement.getLong(positionIdx).toInt(),
                                setVideoId = if (queryStatement.isNull(setVideoIdIdx)) null else queryStatement.getText(setVideoIdIdx)
                            ),
                            value = item
                        ))
                    }
                }
            } finally {
                // Closes the statement even when a missing song aborts the list.
                queryStatement.close()
            }
        }

        // Searches albums whose title contains the argument. An album is kept only if at least one
        // song with a non-null inLibrary has it as albumId and at least one of its artists is in
        // artist_whitelist. Returns List<Album> with artists fetched and no listening figures.
        13 -> run {
            // The EXISTS test links songs by their albumId column, unlike mode 11, which goes
            // through song_album_map. So an album reachable only through song_album_map is not
            // found here. The title match follows the same LIKE rules as the playlist search in
            // mode 2.
            val queryStatement = connection.prepare("SELECT * FROM album WHERE title LIKE '%' || ? || '%' AND EXISTS(SELECT * FROM song WHERE song.albumId = album.id AND song.inLibrary IS NOT NULL) AND album.id IN (SELECT albumId FROM album_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) LIMIT ?")

            try {
                queryStatement.bindText(1, argument)
                // Binds Int.MAX_VALUE as the limit, so every matching album is returned.
                queryStatement.bindLong(2, Int.MAX_VALUE.toLong())

                // Resolves the fifteen album columns; the subqueries add no columns to the result.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val playlistIdIdx = getColumnIndexOrThrow(queryStatement, "playlistId")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val themeColorIdx = getColumnIndexOrThrow(queryStatement, "themeColor")
                val songCountIdx = getColumnIndexOrThrow(queryStatement, "songCount")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val lastUpdateTimeIdx = getColumnIndexOrThrow(queryStatement, "lastUpdateTime")
                val bookmarkedAtIdx = getColumnIndexOrThrow(queryStatement, "bookmarkedAt")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")

                // Artist lists keyed by album id for every search hit.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()

                // Collects each matching album id once.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                }
                // Rewinds the search; the pattern and limit stay bound.
                queryStatement.reset()

                // Fetches artists for all search hits in a single call.
                loader.fetchAlbumArtists(connection, artistsMap)

                // One Album per matching row, in the order SQLite yields them.
                buildList {
                    while (queryStatement.step()) {
                        // Each Album gets null listening figures and the artist list made for its
                        // id. A row without a lastUpdateTime aborts the whole search with
                        // IllegalStateException.
                        add(Album(
                            album = AlbumEntity(
                                id = queryStatement.getText(idIdx),
                                playlistId = if (queryStatement.isNull(playlistIdIdx)) null else queryStatement.getText(playlistIdIdx),
                                title = queryStatement.getText(titleIdx),
                                year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                                thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                                themeColor = if (queryStatement.isNull(themeColorIdx)) null else queryStatement.getLong(themeColorIdx).toInt(),
                                songCount = queryStatement.getLong(songCountIdx).toInt(),
                                duration = queryStatement.getLong(durationIdx).toInt(),
                                explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                                lastUpdateTime = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(lastUpdateTimeIdx)) null else queryStatement.getLong(lastUpdateTimeIdx)
                                ) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                                bookmarkedAt = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(bookmarkedAtIdx)) null else queryStatement.getLong(bookmarkedAtIdx)
                                ),
                                likedDate = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                                ),
                                inLibrary = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                                ),
                                isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                                isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0
                            ),
                            artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                            songCountListened = null,
                            timeListened = null
                        ))
                    }
                }
            } finally {
                // Releases the search statement on every exit from the try.
                queryStatement.close()
            }
        }

        // Finds a playlist by its browseId rather than its id. Returns the first match as
        // AlbumDetails, or null when no playlist has that browseId.
        14 -> run {
            // There is no LIMIT, so if several playlists share the browseId the first pass
            // collects every id and thumbnails are fetched for each, but only the first row is
            // mapped. A NULL browseId never equals the bound text, so playlists without one cannot
            // match.
            val queryStatement = connection.prepare("SELECT *, (SELECT COUNT(*) FROM playlist_song_map WHERE playlistId = playlist.id) AS songCount FROM playlist WHERE browseId = ?")

            try {
                // The argument is compared with browseId.
                queryStatement.bindText(1, argument)

                // The same fourteen playlist columns as in modes 2 and 9, including the songCount
                // alias.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val nameIdx = getColumnIndexOrThrow(queryStatement, "name")
                val browseIdIdx = getColumnIndexOrThrow(queryStatement, "browseId")
                val createdAtIdx = getColumnIndexOrThrow(queryStatement, "createdAt")
                val lastUpdateIdx = getColumnIndexOrThrow(queryStatement, "lastUpdateTime")
                val isEditableIdx = getColumnIndexOrThrow(queryStatement, "isEditable")
                val bookmarkedAtIdx = getColumnIndexOrThrow(queryStatement, "bookmarkedAt")
                val remoteSongCountIdx = getColumnIndexOrThrow(queryStatement, "remoteSongCount")
                val playEndpointIdx = getColumnIndexOrThrow(queryStatement, "playEndpointParams")
                val thumbnailIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val shuffleEndpointIdx = getColumnIndexOrThrow(queryStatement, "shuffleEndpointParams")
                val radioEndpointIdx = getColumnIndexOrThrow(queryStatement, "radioEndpointParams")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val songCountIdx = getColumnIndexOrThrow(queryStatement, "songCount")

                // Thumbnail lists keyed by playlist id, not by browseId, because the later lookup
                // uses the id column.
                val thumbnailsMap = ArrayMap<String, ArrayList<Any?>>()

                // Gives each playlist found for the browseId an empty thumbnail list.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in thumbnailsMap) {
                        thumbnailsMap[key] = arrayListOf()
                    }
                }
                // Rewinds so the first matching row can be read again for mapping.
                queryStatement.reset()

                // Fetches thumbnails for every collected playlist id in one call.
                loader.fetchPlaylistThumbnails(connection, thumbnailsMap)

                // Only the first step is used, so the returned playlist is the first row SQLite
                // yields, and no row gives null.
                if (queryStatement.step()) {
                    // The mapped browseId is null-checked like the other optional text columns,
                    // though a matched row always holds the bound value.
                    AlbumDetails(
                        playlist = PlaylistEntity(
                            id = queryStatement.getText(idIdx),
                            name = queryStatement.getText(nameIdx),
                            browseId = if (queryStatement.isNull(browseIdIdx)) null else queryStatement.getText(browseIdIdx),
                            createdAt = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(createdAtIdx)) null else queryStatement.getLong(createdAtIdx)
                            ),
                            lastUpdateTime = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(lastUpdateIdx)) null else queryStatement.getLong(lastUpdateIdx)
                            ),
                            isEditable = queryStatement.getLong(isEditableIdx).toInt() != 0,
                            bookmarkedAt = DateConverter.fromTimestamp(
                                if (queryStatement.isNull(bookmarkedAtIdx)) null else queryStatement.getLong(bookmarkedAtIdx)
                            ),
                            remoteSongCount = if (queryStatement.isNull(remoteSongCountIdx)) null else queryStatement.getLong(remoteSongCountIdx).toInt(),
                            playEndpointParams = if (queryStatement.isNull(playEndpointIdx)) null else queryStatement.getText(playEndpointIdx),
                            thumbnailUrl = if (queryStatement.isNull(thumbnailIdx)) null else queryStatement.getText(thumbnailIdx),
                            shuffleEndpointParams = if (queryStatement.isNull(shuffleEndpointIdx)) null else queryStatement.getText(shuffleEndpointIdx),
                            radioEndpointParams = if (queryStatement.isNull(radioEndpointIdx)) null else queryStatement.getText(radioEndpointIdx),
                            isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0
                        ),
                        songCount = queryStatement.getLong(songCountIdx).toInt(),
                        songs = thumbnailsMap.getValue(queryStatement.getText(idIdx))
                    )
                } else null
            } finally {
                // Closes the statement whether a playlist, null or an exception results.
                queryStatement.close()
            }
        }

        // Uses the same artist, library and whitelist filter as modes 0, 1 and 10, ordered by
        // title. Unless the title column declares another collation, SQLite compares text byte by
        // byte, so Zebra sorts before apple. No match gives an empty list.
        15 -> run {
            val queryStatement = connection.prepare("SELECT song.* FROM song_artist_map JOIN song ON song_artist_map.songId = song.id WHERE artistId = ? AND inLibrary IS NOT NULL AND song.id IN (SELECT songId FROM song_artist_map WHERE artistId IN (SELECT artistId FROM artist_whitelist)) ORDER BY title")

            try {
                // Binds the artist id, the only placeholder.
                queryStatement.bindText(1, argument)

                // Resolves the song columns, including title, which both sorts the rows and is
                // mapped into each SongEntity.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val albumIdIdx = getColumnIndexOrThrow(queryStatement, "albumId")
                val albumNameIdx = getColumnIndexOrThrow(queryStatement, "albumName")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val dateIdx = getColumnIndexOrThrow(queryStatement, "date")
                val dateModifiedIdx = getColumnIndexOrThrow(queryStatement, "dateModified")
                val likedIdx = getColumnIndexOrThrow(queryStatement, "liked")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val totalPlayTimeIdx = getColumnIndexOrThrow(queryStatement, "totalPlayTime")
                val lastPositionMsIdx = getColumnIndexOrThrow(queryStatement, "lastPositionMs")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val dateDownloadIdx = getColumnIndexOrThrow(queryStatement, "dateDownload")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val libraryAddTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryAddToken")
                val libraryRemoveTokenIdx = getColumnIndexOrThrow(queryStatement, "libraryRemoveToken")
                val romanizeLyricsIdx = getColumnIndexOrThrow(queryStatement, "romanizeLyrics")
                val isDownloadedIdx = getColumnIndexOrThrow(queryStatement, "isDownloaded")
                val mediaStoreUriIdx = getColumnIndexOrThrow(queryStatement, "mediaStoreUri")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")
                val isVideoIdx = getColumnIndexOrThrow(queryStatement, "isVideo")
                val isEpisodeIdx = getColumnIndexOrThrow(queryStatement, "isEpisode")

                // Relation maps keyed by song id, filled between the two passes.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()
                val albumsMap = ArrayMap<String, AlbumEntity?>()
                val formatsMap = ArrayMap<String, Artist2?>()

                // Collects the ids of the artist's songs in title order.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                    albumsMap[queryStatement.getText(idIdx)] = null
                    formatsMap[queryStatement.getText(idIdx)] = null
                }
                // Rewinds so the mapping pass sees the rows in the same title order.
                queryStatement.reset()

                // Fetches the relations for every collected song in bulk before mapping.
                loader.fetchSongArtists(connection, artistsMap)
                loader.fetchSongAlbums(connection, albumsMap)
                loader.fetchSongFormats(connection, formatsMap)

                // The list keeps the query's title order.
                buildList {
                    while (queryStatement.step()) {
                        // title is read without a null check, unlike thumbnailUrl or albumName,
                        // and is stored in the SongEntity as given.
                        add(SongItem(
                            song = SongEntity(
                                id = queryStatement.getText(idIdx),
                                title = queryStatement.getText(titleIdx),
                                duration = queryStatement.getLong(durationIdx).toInt(),
                                thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                                albumId = if (queryStatement.isNull(albumIdIdx)) null else queryStatement.getText(albumIdIdx),
                                albumName = if (queryStatement.isNull(albumNameIdx)) null else queryStatement.getText(albumNameIdx),
                                explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                                year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                                date = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateIdx)) null else queryStatement.getLong(dateIdx)
                                ),
                                dateModified = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateModifiedIdx)) null else queryStatement.getLong(dateModifiedIdx)
                                ),
                                liked = queryStatement.getLong(likedIdx).toInt() != 0,
                                likedDate = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                                ),
                                totalPlayTime = queryStatement.getLong(totalPlayTimeIdx),
                                lastPositionMs = queryStatement.getLong(lastPositionMsIdx),
                                inLibrary = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                                ),
                                dateDownload = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(dateDownloadIdx)) null else queryStatement.getLong(dateDownloadIdx)
                                ),
                                isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                                libraryAddToken = if (queryStatement.isNull(libraryAddTokenIdx)) null else queryStatement.getText(libraryAddTokenIdx),
                                libraryRemoveToken = if (queryStatement.isNull(libraryRemoveTokenIdx)) null else queryStatement.getText(libraryRemoveTokenIdx),
                                romanizeLyrics = queryStatement.getLong(romanizeLyricsIdx).toInt() != 0,
                                isDownloaded = queryStatement.getLong(isDownloadedIdx).toInt() != 0,
                                mediaStoreUri = if (queryStatement.isNull(mediaStoreUriIdx)) null else queryStatement.getText(mediaStoreUriIdx),
                                isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0,
                                isVideo = queryStatement.getLong(isVideoIdx).toInt() != 0,
                                isEpisode = queryStatement.getLong(isEpisodeIdx).toInt() != 0
                            ),
                            artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                            album = albumsMap[queryStatement.getText(idIdx)],
                            format = formatsMap[queryStatement.getText(idIdx)]
                        ))
                    }
                }
            } finally {
                // Closes the title-ordered statement on every path.
                queryStatement.close()
            }
        }

        else -> run {
            // Returns up to six albums mapped to the artist whose id is the argument in
            // album_artist_map. Each must also have some artist in artist_whitelist and at least
            // one song whose albumId is the album. The extra downloadCount column counts that
            // album's songs with a non-null dateDownload. The line breaks and indentation inside
            // the SQL text make no difference to SQLite.
            val queryStatement = connection.prepare("\n        SELECT album.*,\n               (SELECT COUNT(song.dateDownload)\n                FROM song\n                WHERE song.albumId = album.id\n                  AND song.dateDownload IS NOT NULL) as downloadCount\n        FROM album\n        WHERE album.id IN (\n            SELECT DISTINCT albumId\n            FROM album_artist_map\n            WHERE artistId = ?\n        )\n        AND album.id IN (\n            SELECT albumId\n            FROM album_artist_map\n            WHERE artistId IN (SELECT artistId FROM artist_whitelist)\n        )\n        AND EXISTS(\n            SELECT 1 FROM song\n            WHERE song.albumId = album.id\n        )\n        LIMIT ?\n    ")

            try {
                // The argument fills the artistId placeholder of the first subquery.
                queryStatement.bindText(1, argument)
                // The second placeholder is LIMIT, bound to 6. With no ORDER BY, which six albums
                // come back when more match is not defined.
                queryStatement.bindLong(2, 6L)

                // Resolves the fifteen album columns from album.* by name.
                val idIdx = getColumnIndexOrThrow(queryStatement, "id")
                val playlistIdIdx = getColumnIndexOrThrow(queryStatement, "playlistId")
                val titleIdx = getColumnIndexOrThrow(queryStatement, "title")
                val yearIdx = getColumnIndexOrThrow(queryStatement, "year")
                val thumbnailUrlIdx = getColumnIndexOrThrow(queryStatement, "thumbnailUrl")
                val themeColorIdx = getColumnIndexOrThrow(queryStatement, "themeColor")
                val songCountIdx = getColumnIndexOrThrow(queryStatement, "songCount")
                val durationIdx = getColumnIndexOrThrow(queryStatement, "duration")
                val explicitIdx = getColumnIndexOrThrow(queryStatement, "explicit")
                val lastUpdateTimeIdx = getColumnIndexOrThrow(queryStatement, "lastUpdateTime")
                val bookmarkedAtIdx = getColumnIndexOrThrow(queryStatement, "bookmarkedAt")
                val likedDateIdx = getColumnIndexOrThrow(queryStatement, "likedDate")
                val inLibraryIdx = getColumnIndexOrThrow(queryStatement, "inLibrary")
                val isLocalIdx = getColumnIndexOrThrow(queryStatement, "isLocal")
                val isUploadedIdx = getColumnIndexOrThrow(queryStatement, "isUploaded")

                // Artist lists keyed by album id for up to six albums.
                val artistsMap = ArrayMap<String, ArrayList<Any?>>()

                // Collects the ids of the returned albums once each.
                while (queryStatement.step()) {
                    val key = queryStatement.getText(idIdx)
                    if (key !in artistsMap) {
                        artistsMap[key] = arrayListOf()
                    }
                }
                // Rewinds so the same albums are read again under the same artist id and limit.
                queryStatement.reset()

                // Fetches every album's artists in one call before mapping.
                loader.fetchAlbumArtists(connection, artistsMap)

                // One Album per row, in the order SQLite yields them.
                buildList {
                    while (queryStatement.step()) {
                        // Each Album gets the artists fetched for its id and null listening
                        // figures. A row whose lastUpdateTime converts to null aborts the whole
                        // list with IllegalStateException.
                        add(Album(
                            album = AlbumEntity(
                                id = queryStatement.getText(idIdx),
                                playlistId = if (queryStatement.isNull(playlistIdIdx)) null else queryStatement.getText(playlistIdIdx),
                                title = queryStatement.getText(titleIdx),
                                year = if (queryStatement.isNull(yearIdx)) null else queryStatement.getLong(yearIdx).toInt(),
                                thumbnailUrl = if (queryStatement.isNull(thumbnailUrlIdx)) null else queryStatement.getText(thumbnailUrlIdx),
                                themeColor = if (queryStatement.isNull(themeColorIdx)) null else queryStatement.getLong(themeColorIdx).toInt(),
                                songCount = queryStatement.getLong(songCountIdx).toInt(),
                                duration = queryStatement.getLong(durationIdx).toInt(),
                                explicit = queryStatement.getLong(explicitIdx).toInt() != 0,
                                lastUpdateTime = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(lastUpdateTimeIdx)) null else queryStatement.getLong(lastUpdateTimeIdx)
                                ) ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
                                bookmarkedAt = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(bookmarkedAtIdx)) null else queryStatement.getLong(bookmarkedAtIdx)
                                ),
                                likedDate = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(likedDateIdx)) null else queryStatement.getLong(likedDateIdx)
                                ),
                                inLibrary = DateConverter.fromTimestamp(
                                    if (queryStatement.isNull(inLibraryIdx)) null else queryStatement.getLong(inLibraryIdx)
                                ),
                                isLocal = queryStatement.getLong(isLocalIdx).toInt() != 0,
                                isUploaded = queryStatement.getLong(isUploadedIdx).toInt() != 0
                            ),
                            artists = artistsMap.getValue(queryStatement.getText(idIdx)),
                            songCountListened = null,
                            timeListened = null
                        ))
                    }
                }
            } finally {
                // Closes the statement after the album list is built or an exception is thrown.
                queryStatement.close()
            }
        }
    }

}
