/*
 * Implements DatabaseDao over a RoomDatabase by building a runner object per call, which takes an
 * SQLiteConnection, and running it through one of three helpers: observe for Flows that re-query
 * when listed tables change, read for blocking read-only transactions, and write for blocking
 * writable ones. Library lists choose a runner per sort type, may re-sort by artist names in
 * Kotlin, then reverse for descending order. The loader methods fill caller-built maps keyed by
 * song, album or playlist id in batches of bound keys. songItems combines three of these loaders
 * to attach artists, album and format to song rows.
 */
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
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.E
import app.db.entities.Album
import app.db.entities.AlbumArtistMap
import app.db.entities.AlbumDetails
import app.db.entities.AlbumInfo
import app.db.entities.ArtistWhitelistEntity
import app.db.entities.Event
import app.db.entities.GlanceElement
import app.db.entities.ItemWithValue
import app.db.entities.LyricsEntity
import app.db.entities.PlayEventWithSong
import app.db.entities.PlaylistEntity
import app.db.entities.PlaylistSongMap
import app.db.entities.PodcastEntity
import app.db.entities.PodcastWhitelistEntity
import app.db.entities.RecognitionHistoryEntity
import app.db.entities.RelatedSongMap
import app.db.entities.SearchHistory
import app.db.entities.SetVideoIdEntity
import app.db.entities.SongAlbumMap
import app.db.entities.SongArtistMap
import app.db.entities.TimestampedId
import app.library2.LibraryQuery
import app.prefs.AlbumSortType
import app.prefs.ArtistSortType
import app.prefs.PlaylistSortType
import app.prefs.SongSortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.time.LocalDateTime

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
    /**
     * An EntityUpsertAdapter pairs an insert adapter with an update adapter. Room tries the insert
     * and, when it fails on a uniqueness conflict, runs the update instead, so one call covers
     * both new and existing rows.
     */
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

    // ---- running the generated runners ----

    @Suppress("UNCHECKED_CAST")
    private fun <T> observe(tables: Array<String>, runner: (SQLiteConnection) -> Any?): Flow<T> =
        createFlow(__db, true, tables) { runner(it) as T }

    /**
     * Reads run read-only inside a transaction and block the calling thread until the runner
     * returns. The cast to T is unchecked, so a runner that returns the wrong type fails where the
     * caller uses the value, not here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> read(runner: (SQLiteConnection) -> Any?): T = performBlocking(__db, true, true) { runner(it) as T }

    /**
     * Writes run in a writable transaction, so a runner that issues several statements (saveAlbum,
     * move, addSongsToPlaylist) commits all of them, or none if one throws. The runner's result is
     * discarded, so writes that must return a value call performBlocking themselves.
     */
    private fun write(runner: (SQLiteConnection) -> Any?) {
        performBlocking(__db, false, true) { runner(it) }
    }

    /**
     * asReversed returns a reversed view of the list, not a copy. With descending false, the list
     * is returned in the order it was read.
     */
    private fun <T> List<T>.ordered(descending: Boolean): List<T> = if (descending) asReversed() else this

    /**
     * Sorts by all artist names joined with no separator, so ["Ann", "Bo"] sorts under the key
     * "AnnBo". String comparison is case-sensitive, so "Zed" sorts before "abe", and a song with
     * no artists (key "") comes first. sortedBy is stable and keeps the runner's order among equal
     * keys.
     */
    private fun List<SongItem>.byArtist(): List<SongItem> = sortedBy { item -> item.artists.joinToString("") { it.name } }

    /**
     * Orders albums the same way byArtist orders songs, by their joined artist names.
     */
    private fun List<Album>.byAlbumArtist(): List<Album> = sortedBy { item -> item.artists.joinToString("") { it.name } }

    /**
     * The table set given to observe decides which writes make the Flow re-query; a write to any
     * other table does not refresh it.
     */
    private fun songs(runner: (SQLiteConnection) -> Any?): Flow<List<SongItem>> = observe(SONG_TABLES, runner)

    private fun albums(runner: (SQLiteConnection) -> Any?): Flow<List<Album>> = observe(ALBUM_TABLES, runner)

    private fun playlists(runner: (SQLiteConnection) -> Any?): Flow<List<AlbumDetails>> = observe(PLAYLIST_TABLES, runner)

    // ---- library lists ----

    override fun songs(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>> = when (sortType) {
        // For ARTIST, byArtist discards the runner's own order. descending is then applied to
        // whichever order results, so artists A, B, C come out C, B, A.
        SongSortType.CREATE_DATE -> songs(DatabaseQuery(this, 2))
        SongSortType.NAME -> songs(LibraryQueryDispatcher(this, 29))
        SongSortType.ARTIST -> songs(DatabaseQuery(this, 0)).map { it.byArtist() }
        SongSortType.PLAY_TIME -> songs(DatabaseQuery(this, 1))
    }.map { it.ordered(descending) }

    override fun librarySongs(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>> = when (sortType) {
        SongSortType.CREATE_DATE -> songs(DatabaseQuery(this, 3))
        SongSortType.NAME -> songs(LibraryQueryDispatcher(this, 20))
        SongSortType.ARTIST -> songs(LibraryQueryDispatcher(this, 22)).map { it.byArtist() }
        SongSortType.PLAY_TIME -> songs(LibraryQueryDispatcher(this, 11))
    }.map { it.ordered(descending) }

    override fun uploadedSongs(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>> = when (sortType) {
        SongSortType.CREATE_DATE -> songs(LibraryQueryDispatcher(this, 21))
        SongSortType.NAME -> songs(DatabaseQuery(this, 11))
        SongSortType.ARTIST -> songs(LibraryQueryDispatcher(this, 4)).map { it.byArtist() }
        SongSortType.PLAY_TIME -> songs(LibraryQueryDispatcher(this, 24))
    }.map { it.ordered(descending) }

    /**
     * allSongs has no sort of its own; AppDatabase.downloadedSongs filters and sorts it in Kotlin.
     */
    override fun allSongs(): Flow<List<SongItem>> = songs(LibraryQueryDispatcher(this, 25))

    override fun videos(): Flow<List<SongItem>> = songs(DatabaseQuery(this, 13))

    override fun downloadedVideos(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>> = when (sortType) {
        SongSortType.CREATE_DATE -> songs(LibraryQueryDispatcher(this, 17))
        SongSortType.NAME -> songs(DatabaseQuery(this, 7))
        SongSortType.ARTIST -> songs(LibraryQueryDispatcher(this, 3)).map { it.byArtist() }
        SongSortType.PLAY_TIME -> songs(DatabaseQuery(this, 6))
    }.map { it.ordered(descending) }

    override fun libraryEpisodes(): Flow<List<SongItem>> = songs(DatabaseQuery(this, 15))

    override fun downloadedEpisodes(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>> = when (sortType) {
        SongSortType.CREATE_DATE -> songs(DatabaseQuery(this, 5))
        SongSortType.NAME -> songs(LibraryQueryDispatcher(this, 19))
        // CREATE_DATE and ARTIST share one runner here, and ARTIST then re-sorts its rows by
        // artist names.
        SongSortType.ARTIST -> songs(DatabaseQuery(this, 5)).map { it.byArtist() }
        SongSortType.PLAY_TIME -> songs(LibraryQueryDispatcher(this, 8))
    }.map { it.ordered(descending) }

    /**
     * Each album sort has its own runner except ARTIST, which reuses the CREATE_DATE runner and
     * re-sorts by album artist names.
     */
    override fun libraryAlbums(sortType: AlbumSortType, descending: Boolean): Flow<List<Album>> = when (sortType) {
        AlbumSortType.CREATE_DATE -> albums(DatabaseQuery(this, 4))
        AlbumSortType.NAME -> albums(LibraryQueryDispatcher(this, 15))
        AlbumSortType.ARTIST -> albums(DatabaseQuery(this, 4)).map { it.byAlbumArtist() }
        AlbumSortType.YEAR -> albums(LibraryQueryDispatcher(this, 5))
        AlbumSortType.SONG_COUNT -> albums(LibraryQueryDispatcher(this, 6))
        AlbumSortType.LENGTH -> albums(DatabaseQuery(this, 12))
        AlbumSortType.PLAY_TIME -> albums(LibraryQueryDispatcher(this, 0))
    }.map { it.ordered(descending) }

    override fun likedAlbums(sortType: AlbumSortType, descending: Boolean): Flow<List<Album>> = when (sortType) {
        AlbumSortType.CREATE_DATE -> albums(LibraryQueryDispatcher(this, 18))
        AlbumSortType.NAME -> albums(DatabaseQuery(this, 16))
        // As in libraryAlbums, ARTIST reuses the CREATE_DATE runner and re-sorts in Kotlin.
        AlbumSortType.ARTIST -> albums(LibraryQueryDispatcher(this, 18)).map { it.byAlbumArtist() }
        AlbumSortType.YEAR -> albums(LibraryQueryDispatcher(this, 13))
        AlbumSortType.SONG_COUNT -> albums(LibraryQueryDispatcher(this, 14))
        AlbumSortType.LENGTH -> albums(LibraryQueryDispatcher(this, 26))
        AlbumSortType.PLAY_TIME -> albums(DatabaseQuery(this, 10))
    }.map { it.ordered(descending) }

    override fun uploadedAlbums(): Flow<List<Album>> = albums(LibraryQueryDispatcher(this, 10))

    /**
     * Only the runner's kind changes with the sort type, and none of the results is re-sorted in
     * Kotlin. ARTIST_TABLES includes event, so new plays also refresh the list.
     */
    override fun artists(sortType: ArtistSortType, descending: Boolean): Flow<List<GlanceElement>> =
        observe<List<GlanceElement>>(ARTIST_TABLES, LibraryQuery(this, when (sortType) {
            ArtistSortType.CREATE_DATE -> 11
            ArtistSortType.NAME -> 8
            ArtistSortType.SONG_COUNT -> 14
            ArtistSortType.PLAY_TIME -> 13
        })).map { it.ordered(descending) }

    /**
     * Only the artist table is watched, so song or event writes do not re-run this query.
     */
    override fun podcastChannels(): Flow<List<ArtistEntity>> = observe(arrayOf("artist"), LibraryQuery(this, 15))

    /**
     * Playlists are never re-sorted in Kotlin: each sort type maps to its own runner, and only
     * descending is applied afterwards.
     */
    override fun playlists(sortType: PlaylistSortType, descending: Boolean): Flow<List<AlbumDetails>> = when (sortType) {
        PlaylistSortType.CREATE_DATE -> playlists(LibraryQueryDispatcher(this, 28))
        PlaylistSortType.NAME -> playlists(DatabaseQuery(this, 8))
        PlaylistSortType.SONG_COUNT -> playlists(LibraryQueryDispatcher(this, 9))
        PlaylistSortType.LAST_UPDATED -> playlists(LibraryQueryDispatcher(this, 2))
    }.map { it.ordered(descending) }

    override fun editablePlaylists(): Flow<List<AlbumDetails>> = playlists(LibraryQueryDispatcher(this, 27))

    // ---- single items ----

    override fun song(songId: String?): Flow<SongItem?> = observe(SONG_TABLES, RelationQueryRunner(songId ?: "", this, 7))

    /**
     * Blocks on a read-only transaction and returns null when the runner finds no row.
     * AppDatabase.songsByIds calls this once per id and drops the nulls.
     */
    override fun getSongById(songId: String): SongItem? = read(RelationQueryRunner(songId, this, 3))

    override fun album(albumId: String): Flow<Album?> = observe(ALBUM_TABLES, RelationQueryRunner(albumId, this, 6))

    /**
     * Album and song tables are watched together, so a change to either refreshes the album along
     * with its songs.
     */
    override fun albumWithSongs(albumId: String): Flow<AlbumInfo?> = observe(ALBUM_TABLES + SONG_TABLES, RelationQueryRunner(albumId, this, 4))

    override fun albumSongs(albumId: String): Flow<List<SongItem>> = songs(RelationQueryRunner(albumId, this, 11))

    override fun artist(artistId: String): Flow<ArtistEntity?> = observe(arrayOf("artist"), MediaQuery(artistId, this, 8))

    override fun artistByName(name: String): ArtistEntity? = read(MediaQuery(name, this, 6))

    override fun artistSongsPreview(artistId: String): Flow<List<SongItem>> = songs(RelationQueryRunner(artistId, this, 0))

    override fun artistSongs(artistId: String, sortType: SongSortType, descending: Boolean): Flow<List<SongItem>> = when (sortType) {
        SongSortType.CREATE_DATE -> songs(RelationQueryRunner(artistId, this, 10))
        SongSortType.NAME -> songs(RelationQueryRunner(artistId, this, 15))
        SongSortType.ARTIST -> songs(RelationQueryRunner(artistId, this, 10)).map { it.byArtist() }
        SongSortType.PLAY_TIME -> songs(RelationQueryRunner(artistId, this, 1))
    }.map { it.ordered(descending) }

    override fun artistAlbums(artistId: String): Flow<List<Album>> = albums(RelationQueryRunner(artistId, this, 16))

    override fun artistIds(): List<String> = read(LibraryQuery(this, 20))

    override fun playlist(playlistId: String): Flow<AlbumDetails?> = observe(PLAYLIST_TABLES, RelationQueryRunner(playlistId, this, 9))

    override fun playlistByBrowseId(browseId: String): Flow<AlbumDetails?> = observe(PLAYLIST_TABLES, RelationQueryRunner(browseId, this, 14))

    override fun playlistSongs(playlistId: String): Flow<List<ItemWithValue>> = observe(PLAYLIST_TABLES + SONG_TABLES, RelationQueryRunner(playlistId, this, 12))

    /**
     * All maps of the playlist are read first, then filtered in Kotlin to positions of from or
     * above. The result keeps the runner's order.
     */
    override fun playlistSongMaps(playlistId: String, from: Int): List<PlaylistSongMap> =
        read<List<PlaylistSongMap>>(MediaQuery(playlistId, this, 9)).filter { it.position >= from }

    override fun searchPlaylists(query: String): Flow<List<AlbumDetails>> = playlists(RelationQueryRunner(query, this, 2))

    override fun searchAlbums(query: String): Flow<List<Album>> = albums(RelationQueryRunner(query, this, 13))

    override fun searchArtists(query: String): Flow<List<GlanceElement>> = observe(ARTIST_TABLES, MediaQuery(query, this, 7))

    /**
     * related_song_map is added to the song tables so that newly stored relations refresh the
     * list.
     */
    override fun relatedSongs(songId: String): Flow<List<SongItem>> = observe(SONG_TABLES + "related_song_map", RelationQueryRunner(songId, this, 5))

    /**
     * Only a result equal to true counts; null or any other value gives false.
     */
    override fun hasRelatedSongs(songId: String): Boolean = read<Any?>(MediaQuery(songId, this, 4)) == true

    override fun lyrics(id: String?): Flow<LyricsEntity?> = observe(arrayOf("lyrics"), MediaQuery(id ?: "", this, 1))

    override fun format(id: String?): Flow<FormatEntity?> = observe(arrayOf("format"), FormatQuery(id))

    override fun setVideoId(videoId: String): SetVideoIdEntity? = read(MediaQuery(videoId, this, 5))

    // ---- history and play time ----

    override fun events(): Flow<List<PlayEventWithSong>> = observe(EVENT_TABLES, LibraryQueryDispatcher(this, 1))

    /**
     * Unlike events(), this suspends instead of blocking and reads outside a transaction,
     * returning one snapshot of the same runner's rows.
     */
    override suspend fun playHistory(): List<PlayEventWithSong> {
        val runner = LibraryQueryDispatcher(this, 1)
        @Suppress("UNCHECKED_CAST")
        return performSuspending(__db, true, false) { runner(it) as List<PlayEventWithSong> }
    }

    override fun firstEvent(): Flow<PlayEventWithSong?> = observe(EVENT_TABLES, DatabaseQuery(this, 9))

    override fun eventsAfter(fromId: Long, toId: Long): List<Event> = read(EventRangeQuery(fromId, toId, this))

    override fun maxEventId(): Long = read(LibraryQuery(this, 25))

    /**
     * The lambda adapts the LibraryListQuery to observe's parameter type. The flow re-queries on
     * any event or song-table write.
     */
    override fun mostPlayedSongs(fromTimeStamp: Long, limit: Int, toTimeStamp: Long?): Flow<List<SongItem>> =
        LibraryListQuery(limit, 1, fromTimeStamp, toTimeStamp, this).let { runner -> observe(EVENT_TABLES) { runner(it) } }

    /**
     * This is the album kind of the same runner. Album tables join the watched set, so album edits
     * refresh it too.
     */
    override fun mostPlayedAlbums(fromTimeStamp: Long, limit: Int, toTimeStamp: Long?): Flow<List<Album>> =
        LibraryListQuery(limit, 0, fromTimeStamp, toTimeStamp, this).let { runner -> observe(EVENT_TABLES + ALBUM_TABLES) { runner(it) } }

    override fun continueListening(): Flow<List<SongItem>> = observe(EVENT_TABLES, LibraryQueryDispatcher(this, 7))

    override fun lastPosition(songId: String): Long? = read(MediaQuery(songId, this, 0))

    override fun episodePositions(): Map<String, Long> = read(LibraryQuery(this, 22))

    override fun likedTimestamps(): List<TimestampedId> = read(LibraryQuery(this, 26))

    override fun downloadedTimestamps(): List<TimestampedId> = read(LibraryQuery(this, 28))

    override fun addPlayTime(playTime: Long, songId: String) = write(SongPlayUpdate(playTime, 0, songId))

    /**
     * Both play-time writes use SongPlayUpdate, told apart by its second argument. This one calls
     * performBlocking directly so the runner's Int result reaches the caller.
     */
    override fun updateTimestamp(position: Long, songId: String): Int {
        val runner = SongPlayUpdate(position, 1, songId)
        return performBlocking(__db, false, true) { runner(it) as Int }
    }

    override fun insert(event: Event) = write { eventInserter.w(it, event) }

    override fun delete(event: Event) = write { eventDeleter.D(it, event) }

    override fun clearListenHistory() = write(LibraryQuery(this, -1))

    // ---- songs, albums, artists ----

    override fun insert(song: SongEntity): Long = performBlocking(__db, false, true) { DaoDispatch(this, song, 0)(it) as Long }

    override fun update(song: SongEntity) = write { songUpdater.D(it, song) }

    override fun upsert(song: SongEntity) = write(DaoDispatch(this, song, 2))

    /**
     * Calls performBlocking directly, as write would drop the Long that albumInserter returns.
     */
    override fun insert(album: AlbumEntity): Long = performBlocking(__db, false, true) { albumInserter.E(it, album) }

    override fun update(album: AlbumEntity) = write { albumUpdater.D(it, album) }

    override fun delete(album: AlbumEntity) = write { albumDeleter.D(it, album) }

    override fun insert(artist: ArtistEntity) = WriteAction(this, artist, 0).let { runner -> write { runner(it) } }

    override fun update(artist: ArtistEntity) = WriteAction(this, artist, 1).let { runner -> write { runner(it) } }

    override fun delete(artist: ArtistEntity) = write(ConnectionWriteAction(this, artist, 2))

    override fun insertArtists(artists: List<ArtistEntity>) = write { songFlowW.C(it, artists) }

    override fun insertPair(artistId: String, thumbnailUrl: String) = write(ArtistThumbnailUpdate(artistId, thumbnailUrl))

    override fun insert(map: SongArtistMap) = write(ProfileWriteAction(0, this, map))

    override fun delete(map: SongArtistMap) = write(ProfileWriteAction(1, this, map))

    /**
     * A new EntityInserter(16) is built on each call instead of being held in a field.
     */
    override fun insert(map: SongAlbumMap) = write { EntityInserter(16).w(it, map) }

    override fun upsert(map: SongAlbumMap) = write(PhotoRefWriteAction(0, this, map))

    override fun insert(map: AlbumArtistMap) = write(PageRefWriteAction(1, this, map))

    override fun delete(map: AlbumArtistMap) = write(PageRefWriteAction(0, this, map))

    override fun insert(map: RelatedSongMap) = write { relatedSongMapInserter.w(it, map) }

    override fun upsert(setVideoId: SetVideoIdEntity) = write { setVideoIdUpserter.E(it, setVideoId) }

    override fun upsert(format: FormatEntity) = write { formatUpserter.E(it, format) }

    override fun saveAlbum(album: AlbumInfo) = write { conn ->
        albumInserter.w(conn, album.album)
        // Every step of this block shares conn and the single transaction opened by write, so a
        // failure at any song leaves the album, its artists and all its maps unwritten.
        albumUpdater.D(conn, album.album)
        // An artist's index becomes the map's order, the column that loadArtistsForAlbums sorts
        // by; the album's second artist is stored with 1.
        album.artists.forEachIndexed { index, artist ->
            songFlowW.w(conn, artist)
            albumArtistMapUpserter.w(conn, AlbumArtistMap(album.album.id, artist.id, index))
        }
        // The song's index in album.songs becomes its SongAlbumMap position. Each artist's index
        // in the song's own list becomes its SongArtistMap position, so a featured second artist
        // gets 1.
        album.songs.forEachIndexed { index, item ->
            songArtistQueryB.E(conn, item.song)
            item.artists.forEachIndexed { position, artist ->
                songFlowW.w(conn, artist)
                songArtistMapWriter.w(conn, SongArtistMap(item.song.id, artist.id, position))
            }
            songAlbumMapInserter.E(conn, SongAlbumMap(item.song.id, album.album.id, index))
        }
    }

    // ---- playlists ----

    override fun insert(playlist: PlaylistEntity) = write { playlistInserter.w(it, playlist) }

    override fun update(playlist: PlaylistEntity) = write { playlistUpdater.D(it, playlist) }

    override fun delete(playlist: PlaylistEntity) = write { playlistDeleter.D(it, playlist) }

    override fun insert(map: PlaylistSongMap) = write { playlistSongMapInserter.w(it, map) }

    override fun update(map: PlaylistSongMap) = write { playlistSongMapUpdater.D(it, map) }

    override fun delete(map: PlaylistSongMap) = write { playlistSongMapDeleter.D(it, map) }

    /**
     * PlaylistBatch kind 0 runs on the same connection as the timestamp update below, so the new
     * lastUpdateTime is stored only if the batch completes.
     */
    override fun addSongsToPlaylist(playlist: AlbumDetails, songIds: List<String>) = write { conn ->
        PlaylistBatch(0, this, playlist, songIds).invoke(conn)
        // LocalDateTime.now() reads the device's default time zone.
        playlistUpdater.D(conn, playlist.playlist.copy(lastUpdateTime = LocalDateTime.now()))
    }

    // The names PlaylistBatch calls these writes by (kinds 0 and 1).
    fun insertSongArtistLink(map: PlaylistSongMap) = insert(map)

    fun insertPlaylistSongLink(map: SongArtistMap) = insert(map)

    fun insertSong(song: SongEntity) = insert(song)

    fun insertArtist(artist: ArtistEntity) = insert(artist)

    fun getArtistByName(name: String) = artistByName(name)

    /**
     * The maps are read on this transaction's connection, not through read, so the reorder reads
     * and rewrites one consistent state.
     */
    override fun move(playlistId: String, from: Int, to: Int) = write { conn ->
        @Suppress("UNCHECKED_CAST")
        val maps = MediaQuery(playlistId, this, 9)(conn) as List<PlaylistSongMap>
        // When no map sits at from, the block returns early and nothing is written.
        val moving = maps.firstOrNull { it.position == from } ?: return@write Unit
        val rest = maps.filter { it.id != moving.id }.toMutableList()
        // to is clamped into 0..rest.size, so a target past the end moves the song to the last
        // place, and a negative target moves it to the first.
        rest.add(to.coerceIn(0, rest.size), moving)
        // Positions are renumbered 0, 1, 2… in list order, and only maps whose position changed
        // are written. Example: for positions 0,1,2,3, moving 3 to 1 gives rest [0,1,2], then
        // [0,3,1,2]; old 3 becomes 1, old 1 becomes 2, old 2 becomes 3, and old 0 is left
        // unwritten.
        rest.forEachIndexed { position, map ->
            if (map.position != position) playlistSongMapUpdater.D(conn, map.copy(position = position))
        }
    }

    // ---- whitelists ----

    override fun filterItems(): Flow<List<ArtistWhitelistEntity>> = observe(arrayOf("artist_whitelist"), LibraryQuery(this, 27))

    override fun filterItem(artistId: String): ArtistWhitelistEntity? = read(MediaQuery(artistId, this, 2))

    /**
     * Uses the same true-only test as hasRelatedSongs.
     */
    override fun isWhitelisted(artistId: String): Boolean = read<Any?>(MediaQuery(artistId, this, 3)) == true

    override fun insertFilterItems(items: List<ArtistWhitelistEntity>) = write { artistWhitelistInserter.C(it, items) }

    override fun clearFilterItems() = write(LibraryQuery(this, 24))

    override fun podcastWhitelist(): Flow<List<PodcastWhitelistEntity>> = observe(arrayOf("podcast_whitelist"), LibraryQuery(this, 9))

    override fun podcastWhitelistIds(): List<String> = read(LibraryQuery(this, 23))

    override fun insertPodcastWhitelist(items: List<PodcastWhitelistEntity>) = write { podcastWhitelistInserter.C(it, items) }

    override fun clearPodcastWhitelist() = write(LibraryQuery(this, 19))

    override fun artistsWithoutThumbnail(): List<String> = read(LibraryQuery(this, 18))

    override fun kidZoneArtists(): Flow<List<GlanceElement>> = observe(ARTIST_TABLES, LibraryQuery(this, 16))

    // ---- lyrics, recognition and search history, podcasts ----

    override fun upsert(lyrics: LyricsEntity) = write(TagWriteAction(1, this, lyrics))

    override fun delete(lyrics: LyricsEntity) = write { StatementBinder(6).D(it, lyrics) }

    override fun insert(history: RecognitionHistoryEntity) = write(ConnectionAction(this, history, 0))

    override fun delete(history: RecognitionHistoryEntity) = write { recognitionDeleter.D(it, history) }

    override fun recognitionHistory(): Flow<List<RecognitionHistoryEntity>> = observe(arrayOf("recognition_history"), HistoryQuery(0, ""))

    override fun insert(query: SearchHistory) = write { searchHistoryInserter.w(it, query) }

    override fun delete(query: SearchHistory) = write { searchHistoryDeleter.D(it, query) }

    /**
     * Re-queries with the same prefix argument on every write to search_history.
     */
    override fun searchHistory(query: String): Flow<List<SearchHistory>> = observe(arrayOf("search_history"), HistoryQuery(1, query))

    override fun clearSearchHistory() = write(HistoryQuery(2, ""))

    override fun savePodcast(podcast: PodcastEntity) = write { podcastUpserter.E(it, podcast) }

    override fun update(podcast: PodcastEntity) = write { podcastUpdater.D(it, podcast) }

    override fun podcast(id: String): Flow<PodcastEntity?> = observe(arrayOf("podcast"), HistoryQuery(3, id))

    /**
     * Deleting an id that no row holds changes nothing and raises no error.
     */
    override fun deletePodcast(id: String) = write { _connection ->
        val _stmt = _connection.prepare("DELETE FROM podcast WHERE id = ?")
        try {
            _stmt.bindText(1, id)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    /**
     * Episodes are song rows with isEpisode set whose albumId equals the podcast id, highest rowid
     * first. Each becomes a bare SongEntity through readSong; no artists, album or format are
     * loaded.
     */
    override fun podcastEpisodes(podcastId: String): Flow<List<SongEntity>> = observe(arrayOf("song")) { _connection ->
        val _stmt = _connection.prepare("SELECT * FROM song WHERE isEpisode = 1 AND albumId = ? ORDER BY rowId DESC")
        try {
            _stmt.bindText(1, podcastId)
            buildList { while (_stmt.step()) add(readSong(_stmt)) }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Uses the same runner as episodePositions, but observed, so each song-table write emits a
     * fresh map.
     */
    override fun observeDetails(): Flow<Map<String, Long>> = observe(arrayOf("song"), LibraryQuery(this, 22))

    /**
     * HistoryQuery's clearing branch runs in one writable transaction, so all its deletes commit
     * together or not at all.
     */
    override fun clearLibrary() = write(HistoryQuery(4, ""))

    // ---- relation loaders (Room's __fetchRelationship* helpers) ----

    /** Artists of each song, in position order, through sorted_song_artist_map. Keyed by song id. */
    fun loadArtistsForSongs(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) =
        fetchJunction(_connection, _map.keys, "SELECT `artist`.*, _junction.`songId` AS `__key` FROM `sorted_song_artist_map` AS _junction INNER JOIN `artist` ON (_junction.`artistId` = `artist`.`id`) WHERE _junction.`songId` IN (", " ORDER BY _junction.`position`") { stmt, key ->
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
        // Reading the song rows first lets songItems load artists, albums and formats for all of
        // them in batched passes instead of once per song.
        val songs = ArrayList<Pair<String, SongEntity>>()
        fetchJunction(_connection, _map.keys.toList(), "SELECT *, `id` AS `__key` FROM `song` WHERE `id` IN (") { stmt, key ->
            songs.add(key to readSong(stmt))
        }
        // Only keys already present in _map are filled; an id with no song row keeps its preset
        // value.
        for ((key, item) in songItems(_connection, songs)) if (_map.containsKey(key)) _map[key] = item
    }

    /** Songs of each album, in track order (sorted_song_album_map), with their relations. Keyed by album id. */
    fun fetchAlbumSongs(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) {
        val songs = ArrayList<Pair<String, SongEntity>>()
        // Songs are keyed by album id, so a song that belongs to two requested albums is read
        // under both keys.
        fetchJunction(_connection, _map.keys, "SELECT `song`.*, _junction.`albumId` AS `__key` FROM `sorted_song_album_map` AS _junction INNER JOIN `song` ON (_junction.`songId` = `song`.`id`) WHERE _junction.`albumId` IN (") { stmt, key ->
            songs.add(key to readSong(stmt))
        }
        // Items are appended in row order, which for each key follows sorted_song_album_map. Keys
        // without a preset list are dropped.
        for ((key, item) in songItems(_connection, songs)) {
            @Suppress("UNCHECKED_CAST")
            (_map[key] as MutableList<Any?>?)?.add(item)
        }
    }

    /** Builds SongItems (artists, album, format) for songs read under a key. */
    private fun songItems(_connection: SQLiteConnection, songs: List<Pair<String, SongEntity>>): List<Pair<String, SongItem>> {
        // The relation maps are keyed by song id, not by the caller's key, so a song read under
        // several keys has its relations loaded once and shared.
        val artists = LinkedHashMap<String, MutableList<*>>()
        val albums = LinkedHashMap<String, AlbumEntity?>()
        val formats = LinkedHashMap<String, FormatEntity?>()
        for ((_, song) in songs) {
            // Every song id is preset here. The loaders fill only preset keys, and the presetting
            // keeps getValue below from throwing.
            artists.getOrPut(song.id) { ArrayList<ArtistEntity>() }
            albums[song.id] = null
            formats[song.id] = null
        }
        // Three batched relation queries follow, one per relation, each split by fetchJunction
        // when the ids exceed its chunk size.
        loadArtistsForSongs(_connection, artists)
        loadAlbumsForSongs(_connection, albums)
        loadFormatsForSongs(_connection, formats)
        // The output keeps the input's order and keys. Album and format stay null for songs with
        // no matching row.
        return songs.map { (key, song) ->
            @Suppress("UNCHECKED_CAST")
            key to SongItem(song, artists.getValue(song.id) as List<ArtistEntity>, albums[song.id], formats[song.id])
        }
    }

    // The names other generated runners use for the same loaders.
    fun fetchSongArtists(_connection: SQLiteConnection, _map: Map<String, MutableList<*>>) = loadArtistsForSongs(_connection, _map)
    /**
     * All these loaders fill only keys already present. The list loaders append to the list preset
     * for a key and drop rows whose key has none. The album, format and song loaders overwrite a
     * preset entry, so a key without a row keeps its preset value.
     */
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
        // With no keys, no statement is prepared and nothing is read.
        if (keys.isEmpty()) return
        // Example: 2,500 keys run as chunks of 999, 999 and 502, which is three statements. Each
        // key lands in exactly one chunk, so an ORDER BY tail still orders all rows of any one
        // key.
        for (chunk in keys.toList().chunked(999)) {
            // Only placeholders are spliced into the SQL; the keys themselves are bound as text
            // values.
            val _sql = sqlHead + chunk.joinToString(",") { "?" } + ")" + sqlTail
            val _stmt = _connection.prepare(_sql)
            try {
                chunk.forEachIndexed { i, key -> _stmt.bindText(i + 1, key) }
                val _keyIdx = getColumnIndexOrThrow(_stmt, "__key")
                while (_stmt.step()) {
                    // Rows whose __key is NULL are skipped and never reach onRow.
                    if (_stmt.isNull(_keyIdx)) continue
                    onRow(_stmt, _stmt.getText(_keyIdx))
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * refresh and insert are one call under two names, and both store the item with
     * insertMetadata's default block.
     */
    companion object {
        /** Stores a queue item with the default song block; callers reach it as `DataSource.refresh`/`insert`. */
        fun refresh(database: AppDatabase, metadata: app.paging.MediaMetadata) = database.insertMetadata(metadata)

        fun insert(database: AppDatabase, metadata: app.paging.MediaMetadata) = database.insertMetadata(metadata)

        /**
         * A write to any table in a set re-runs every Flow observing that set. EVENT_TABLES is
         * event plus every song table, so both play events and song edits refresh the history
         * lists.
         */
        private val SONG_TABLES = arrayOf("song_artist_map", "artist_whitelist", "song", "sorted_song_artist_map", "artist", "song_album_map", "album", "format")
        private val ALBUM_TABLES = arrayOf("album_artist_map", "artist_whitelist", "album", "song", "artist")
        private val PLAYLIST_TABLES = arrayOf("playlist_song_map", "playlist", "playlist_song_map_preview", "song")
        private val ARTIST_TABLES = arrayOf("song_artist_map", "song", "artist", "artist_whitelist", "event")
        private val EVENT_TABLES = arrayOf("event") + SONG_TABLES

        /**
         * Each call looks the column up by name, and getColumnIndexOrThrow throws when the
         * statement has no such column. SQL NULL becomes Kotlin null.
         */
        private fun SQLiteStatement.text(name: String): String? {
            val i = getColumnIndexOrThrow(this, name)
            return if (isNull(i)) null else getText(i)
        }

        private fun SQLiteStatement.long(name: String): Long? {
            val i = getColumnIndexOrThrow(this, name)
            return if (isNull(i)) null else getLong(i)
        }

        /**
         * NULL and 0 read as false, and any other integer reads as true, so 2 gives true.
         */
        private fun SQLiteStatement.flag(name: String): Boolean = (long(name) ?: 0L) != 0L

        /**
         * !! turns a NULL id or name into a NullPointerException, and a NULL lastUpdateTime raises
         * IllegalStateException through error.
         */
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

        /**
         * year and themeColor stay nullable, while songCount and duration must be present. toInt
         * keeps the low 32 bits of the stored Long.
         */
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

        /**
         * loudnessDb is read with getDouble. itag, mimeType, codecs, bitrate and contentLength
         * must be non-NULL, or !! throws.
         */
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

        /**
         * Every date column goes through DateConverter as UTC epoch milliseconds. Only id, title,
         * duration, totalPlayTime and lastPositionMs are required, and each flag reads as false
         * when NULL.
         */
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
