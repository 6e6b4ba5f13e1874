package app.database.migration

import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.database.DatabaseDao
import app.db.entities.AlbumEntity
import app.db.entities.ArtistEntity
import app.db.entities.FormatEntity
import app.db.entities.SongEntity
import app.db.entities.SongItem

/**
 * The DAO implementation, in the shape of Room's generated `_Impl`: the insert, update and upsert
 * adapters (EntityInserter / StatementBinder kinds) under the names the generated write actions use,
 * the relation loaders the generated query runners call, and the DAO methods, each of which runs
 * one generated runner on a connection of [__db].
 */
class MusicDatabaseDao(val __db: RoomDatabase) : DatabaseDao {
    // artist
    val songFlowW: EntityInserter = EntityInserter(6)
    val albumFlowA: EntityInserter = EntityInserter(6)
    val songFlowQ: EntityInserter = EntityInserter(6)
    val eventQueryJ: StatementBinder = StatementBinder(11)
    val historyQueryO: StatementBinder = StatementBinder(11)
    val songArtistQueryC: StatementBinder = StatementBinder(1)

    // recognition_history
    val songFlowY: EntityInserter = EntityInserter(3)
    val searchQueryN: EntityInserter = EntityInserter(3)
    val recognitionDeleter: StatementBinder = StatementBinder(9)

    // song
    val songArtistQueryB: EntityInserter = EntityInserter(5)
    val songFlowZ: EntityInserter = EntityInserter(12)
    val songUpdater: StatementBinder = StatementBinder(10)
    val albumsSortedFlowJ: EntityUpsertAdapter<Any> = EntityUpsertAdapter(EntityInserter(12), StatementBinder(20))

    // album
    val albumWriter: EntityInserter = EntityInserter(11)
    val albumReplacer: EntityInserter = EntityInserter(11)
    val albumInserter: EntityInserter = EntityInserter(11)
    val albumUpdater: StatementBinder = StatementBinder(12)
    val albumDeleter: StatementBinder = StatementBinder(2)

    // lyrics
    val lyricsWriter: EntityInserter = EntityInserter(9)
    val lyricsInserter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(EntityInserter(9), StatementBinder(18))

    // maps
    val albumArtistMapWriter: StatementBinder = StatementBinder(3)
    val albumArtistMapUpserter: EntityInserter = EntityInserter(17)
    val songAlbumMapInserter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(EntityInserter(8), StatementBinder(17))
    val songAlbumMapWriter: StatementBinder = StatementBinder(17)
    val songArtistMapWriter: EntityInserter = EntityInserter(15)
    val songArtistMapUpserter: StatementBinder = StatementBinder(0)

    // playlist, playlist_song_map
    val playlistInserter: EntityInserter = EntityInserter(14)
    val playlistUpdater: StatementBinder = StatementBinder(13)
    val playlistDeleter: StatementBinder = StatementBinder(4)
    val playlistSongMapInserter: EntityInserter = EntityInserter(18)
    val playlistSongMapUpdater: StatementBinder = StatementBinder(14)
    val playlistSongMapDeleter: StatementBinder = StatementBinder(5)

    // the rest
    val eventInserter: EntityInserter = EntityInserter(0)
    val eventDeleter: StatementBinder = StatementBinder(8)
    val relatedSongMapInserter: EntityInserter = EntityInserter(1)
    val artistWhitelistInserter: EntityInserter = EntityInserter(2)
    val podcastWhitelistInserter: EntityInserter = EntityInserter(4)
    val setVideoIdUpserter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(EntityInserter(7), StatementBinder(16))
    val formatUpserter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(EntityInserter(10), StatementBinder(19))
    val podcastUpserter: EntityUpsertAdapter<Any> = EntityUpsertAdapter(EntityInserter(13), StatementBinder(21))
    val podcastUpdater: StatementBinder = StatementBinder(15)
    val searchHistoryInserter: EntityInserter = EntityInserter(19)
    val searchHistoryDeleter: StatementBinder = StatementBinder(7)

    // ---- relation loaders (Room's __fetchRelationship* helpers) ----

    /** Artists of each song, in position order, through sorted_song_artist_map. Keyed by song id. */
    fun loadArtistsForSongs(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) =
        fetchJunction(_connection, _map.keys, "SELECT `artist`.*, _junction.`songId` AS `__key` FROM `sorted_song_artist_map` AS _junction INNER JOIN `artist` ON (_junction.`artistId` = `artist`.`id`) WHERE _junction.`songId` IN (") { stmt, key ->
            @Suppress("UNCHECKED_CAST")
            (_map[key] as MutableList<Any?>?)?.add(readArtist(stmt))
        }

    /** The album of each song, through song_album_map. Keyed by song id. */
    fun loadAlbumsForSongs(_connection: SQLiteConnection, _map: MutableMap<String, in AlbumEntity>) =
        fetchJunction(_connection, _map.keys.toList(), "SELECT `album`.*, _junction.`songId` AS `__key` FROM `song_album_map` AS _junction INNER JOIN `album` ON (_junction.`albumId` = `album`.`id`) WHERE _junction.`songId` IN (") { stmt, key ->
            if (_map.containsKey(key)) _map[key] = readAlbum(stmt)
        }

    /** The stream format of each song (format.id is the song id). */
    fun loadFormatsForSongs(_connection: SQLiteConnection, _map: MutableMap<String, in FormatEntity>) =
        fetchJunction(_connection, _map.keys.toList(), "SELECT *, `id` AS `__key` FROM `format` WHERE `id` IN (") { stmt, key ->
            if (_map.containsKey(key)) _map[key] = readFormat(stmt)
        }

    /** Artists of each album, through album_artist_map in `order`. Keyed by album id. */
    fun loadArtistsForAlbums(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) =
        fetchJunction(_connection, _map.keys, "SELECT `artist`.*, _junction.`albumId` AS `__key` FROM `album_artist_map` AS _junction INNER JOIN `artist` ON (_junction.`artistId` = `artist`.`id`) WHERE _junction.`albumId` IN (", " ORDER BY _junction.`order`") { stmt, key ->
            @Suppress("UNCHECKED_CAST")
            (_map[key] as MutableList<Any?>?)?.add(readArtist(stmt))
        }

    /** The first songs of each playlist (playlist_song_map_preview). Keyed by playlist id. */
    fun loadPlaylistThumbnails(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) =
        fetchJunction(_connection, _map.keys, "SELECT `song`.*, _junction.`playlistId` AS `__key` FROM `playlist_song_map_preview` AS _junction INNER JOIN `song` ON (_junction.`songId` = `song`.`id`) WHERE _junction.`playlistId` IN (") { stmt, key ->
            @Suppress("UNCHECKED_CAST")
            (_map[key] as MutableList<Any?>?)?.add(readSong(stmt))
        }

    /** Songs with their relations, by song id. */
    fun loadSongsById(_connection: SQLiteConnection, _map: MutableMap<String, in SongItem>) {
        val songs = ArrayList<Pair<String, SongEntity>>()
        fetchJunction(_connection, _map.keys.toList(), "SELECT *, `id` AS `__key` FROM `song` WHERE `id` IN (") { stmt, key ->
            songs.add(key to readSong(stmt))
        }
        for ((key, item) in songItems(_connection, songs)) if (_map.containsKey(key)) _map[key] = item
    }

    /** Songs of each album, in track order (sorted_song_album_map), with their relations. Keyed by album id. */
    fun fetchAlbumSongs(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) {
        val songs = ArrayList<Pair<String, SongEntity>>()
        fetchJunction(_connection, _map.keys, "SELECT `song`.*, _junction.`albumId` AS `__key` FROM `sorted_song_album_map` AS _junction INNER JOIN `song` ON (_junction.`songId` = `song`.`id`) WHERE _junction.`albumId` IN (") { stmt, key ->
            songs.add(key to readSong(stmt))
        }
        for ((key, item) in songItems(_connection, songs)) {
            @Suppress("UNCHECKED_CAST")
            (_map[key] as MutableList<Any?>?)?.add(item)
        }
    }

    /** Builds SongItems (artists, album, format) for songs read under a key. */
    private fun songItems(_connection: SQLiteConnection, songs: List<Pair<String, SongEntity>>): List<Pair<String, SongItem>> {
        val artists = LinkedHashMap<String, MutableList<*>>()
        val albums = LinkedHashMap<String, AlbumEntity?>()
        val formats = LinkedHashMap<String, FormatEntity?>()
        for ((_, song) in songs) {
            artists.getOrPut(song.id) { ArrayList<ArtistEntity>() }
            albums[song.id] = null
            formats[song.id] = null
        }
        loadArtistsForSongs(_connection, artists)
        loadAlbumsForSongs(_connection, albums)
        loadFormatsForSongs(_connection, formats)
        return songs.map { (key, song) ->
            @Suppress("UNCHECKED_CAST")
            key to SongItem(song, artists.getValue(song.id) as List<ArtistEntity>, albums[song.id], formats[song.id])
        }
    }

    // The names other generated runners use for the same loaders.
    fun fetchSongArtists(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) = loadArtistsForSongs(_connection, _map)
    fun fetchSongAlbums(_connection: SQLiteConnection, _map: MutableMap<String, in AlbumEntity>) = loadAlbumsForSongs(_connection, _map)
    fun fetchSongFormats(_connection: SQLiteConnection, _map: MutableMap<String, in FormatEntity>) = loadFormatsForSongs(_connection, _map)
    fun fetchAlbumArtists(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) = loadArtistsForAlbums(_connection, _map)
    fun fetchPlaylistThumbnails(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) = loadPlaylistThumbnails(_connection, _map)
    fun fetchSongItems(_connection: SQLiteConnection, _map: MutableMap<String, in SongItem>) = loadSongsById(_connection, _map)
    fun loadSongArtists(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) = loadArtistsForSongs(_connection, _map)
    fun loadSongAlbums(_connection: SQLiteConnection, _map: MutableMap<String, in AlbumEntity>) = loadAlbumsForSongs(_connection, _map)
    fun loadSongArtist2(_connection: SQLiteConnection, _map: MutableMap<String, in FormatEntity>) = loadFormatsForSongs(_connection, _map)
    fun loadAlbumArtists(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) = loadArtistsForAlbums(_connection, _map)

    /**
     * Runs [sqlHead] + "?,?,..)" + [sqlTail] for the keys, at most 999 at a time (SQLite's bound
     * parameter limit), and hands each row with its `__key` column to [onRow].
     */
    private inline fun fetchJunction(
        _connection: SQLiteConnection,
        keys: Collection<String>,
        sqlHead: String,
        sqlTail: String = "",
        onRow: (SQLiteStatement, String) -> Unit,
    ) {
        if (keys.isEmpty()) return
        for (chunk in keys.toList().chunked(999)) {
            val _sql = sqlHead + chunk.joinToString(",") { "?" } + ")" + sqlTail
            val _stmt = _connection.prepare(_sql)
            try {
                chunk.forEachIndexed { i, key -> _stmt.bindText(i + 1, key) }
                val _keyIdx = getColumnIndexOrThrow(_stmt, "__key")
                while (_stmt.step()) {
                    if (_stmt.isNull(_keyIdx)) continue
                    onRow(_stmt, _stmt.getText(_keyIdx))
                }
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        private fun SQLiteStatement.text(name: String): String? {
            val i = getColumnIndexOrThrow(this, name)
            return if (isNull(i)) null else getText(i)
        }

        private fun SQLiteStatement.long(name: String): Long? {
            val i = getColumnIndexOrThrow(this, name)
            return if (isNull(i)) null else getLong(i)
        }

        private fun SQLiteStatement.flag(name: String): Boolean = (long(name) ?: 0L) != 0L

        fun readArtist(s: SQLiteStatement) = ArtistEntity(
            id = s.text("id")!!,
            name = s.text("name")!!,
            thumbnailUrl = s.text("thumbnailUrl"),
            channelId = s.text("channelId"),
            lastUpdateTime = DateConverter.toLocalDateTime(s.long("lastUpdateTime"))
                ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
            bookmarkedAt = DateConverter.toLocalDateTime(s.long("bookmarkedAt")),
            isLocal = s.flag("isLocal"),
            isPodcastChannel = s.flag("isPodcastChannel"),
        )

        fun readAlbum(s: SQLiteStatement) = AlbumEntity(
            id = s.text("id")!!,
            playlistId = s.text("playlistId"),
            title = s.text("title")!!,
            year = s.long("year")?.toInt(),
            thumbnailUrl = s.text("thumbnailUrl"),
            themeColor = s.long("themeColor")?.toInt(),
            songCount = s.long("songCount")!!.toInt(),
            duration = s.long("duration")!!.toInt(),
            explicit = s.flag("explicit"),
            lastUpdateTime = DateConverter.toLocalDateTime(s.long("lastUpdateTime"))
                ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
            bookmarkedAt = DateConverter.toLocalDateTime(s.long("bookmarkedAt")),
            likedDate = DateConverter.toLocalDateTime(s.long("likedDate")),
            inLibrary = DateConverter.toLocalDateTime(s.long("inLibrary")),
            isLocal = s.flag("isLocal"),
            isUploaded = s.flag("isUploaded"),
        )

        fun readFormat(s: SQLiteStatement) = FormatEntity(
            id = s.text("id")!!,
            itag = s.long("itag")!!.toInt(),
            mimeType = s.text("mimeType")!!,
            codecs = s.text("codecs")!!,
            bitrate = s.long("bitrate")!!.toInt(),
            sampleRate = s.long("sampleRate")?.toInt(),
            contentLength = s.long("contentLength")!!,
            loudnessDb = getColumnIndexOrThrow(s, "loudnessDb").let { if (s.isNull(it)) null else s.getDouble(it) },
            playbackUrl = s.text("playbackUrl"),
            streamClient = s.text("streamClient"),
        )

        fun readSong(s: SQLiteStatement) = SongEntity(
            id = s.text("id")!!,
            title = s.text("title")!!,
            duration = s.long("duration")!!.toInt(),
            thumbnailUrl = s.text("thumbnailUrl"),
            albumId = s.text("albumId"),
            albumName = s.text("albumName"),
            explicit = s.flag("explicit"),
            year = s.long("year")?.toInt(),
            date = DateConverter.toLocalDateTime(s.long("date")),
            dateModified = DateConverter.toLocalDateTime(s.long("dateModified")),
            liked = s.flag("liked"),
            likedDate = DateConverter.toLocalDateTime(s.long("likedDate")),
            totalPlayTime = s.long("totalPlayTime")!!,
            lastPositionMs = s.long("lastPositionMs")!!,
            inLibrary = DateConverter.toLocalDateTime(s.long("inLibrary")),
            dateDownload = DateConverter.toLocalDateTime(s.long("dateDownload")),
            isLocal = s.flag("isLocal"),
            libraryAddToken = s.text("libraryAddToken"),
            libraryRemoveToken = s.text("libraryRemoveToken"),
            romanizeLyrics = s.flag("romanizeLyrics"),
            isDownloaded = s.flag("isDownloaded"),
            mediaStoreUri = s.text("mediaStoreUri"),
            isUploaded = s.flag("isUploaded"),
            isVideo = s.flag("isVideo"),
            isEpisode = s.flag("isEpisode"),
        )
    }
}
