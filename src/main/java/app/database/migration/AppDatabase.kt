package app.database.migration

import app.database.DatabaseDao
import app.database.nowMillis
import app.db.entities.ArtistEntity
import app.db.entities.GlanceElement
import app.db.entities.SongEntity
import app.db.entities.SongItem
import app.paging.MediaMetadata
import app.prefs.SongSortType
import com.talvito.ellavan.db.InternalDatabase
import entities.LibraryEntity
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The app's handle on the library database (`song.db`): the DAO's calls (by delegation), plus ways
 * to run a block on the database's own executors, inside a transaction where it writes.
 */
class AppDatabase(val delegate: InternalDatabase) : DatabaseDao by delegate.dao() {
    /** The DAO itself. */
    val dao: DatabaseDao get() = delegate.dao()

    /** Runs [block] on the query executor. */
    fun query(block: AppDatabase.() -> Any?) = delegate.queryExecutor.execute { block(this) }

    /** Runs [block] in a transaction on the transaction executor. */
    fun transaction(block: AppDatabase.() -> Any?) = delegate.transactionExecutor.execute {
        delegate.runInTransaction { block(this) }
    }

    /** Runs [block] in a transaction on the calling thread and returns its result. */
    fun <T> runTransaction(block: AppDatabase.() -> T): T = delegate.runInTransaction<T> { block(this) }

    /** The names other callers give the same calls. */
    fun runQuery(block: AppDatabase.() -> Any?) = query(block)

    fun runTransactionAsync(block: AppDatabase.() -> Any?) = transaction(block)

    fun artistById(artistId: String): Flow<ArtistEntity?> = artist(artistId)

    /** The podcast show [id] as the library toggle reads it: null while no row holds it. */
    fun libraryItem(id: String): Flow<LibraryEntity?> = podcast(id).map { row -> row?.let { LibraryEntity.of(it) } }

    /** Writes [item] to its podcast row (inserted, or updated where the row exists). */
    fun upsert(item: LibraryEntity) = savePodcast(item.toPodcast())

    /** Removes [item]'s podcast row. */
    fun delete(item: LibraryEntity) = deletePodcast(item.id)

    /** The songs of [ids] that the database holds, in the order of [ids], read on the query executor. */
    suspend fun songsByIds(ids: List<String>): List<SongItem> =
        withContext(delegate.queryExecutor.asCoroutineDispatcher()) { ids.mapNotNull { getSongById(it) } }

    suspend fun getSongsByIds(ids: List<String>): List<SongItem> = songsByIds(ids)

    /** Downloaded songs (of whitelisted artists), in the order [sortType] names. */
    fun downloadedSongs(sortType: SongSortType, descending: Boolean): Flow<List<SongItem>> =
        allSongs().map { songs ->
            val downloaded = songs.filter { it.song.isDownloaded }
            val sorted = when (sortType) {
                SongSortType.CREATE_DATE -> downloaded.sortedBy { it.song.dateDownload }
                SongSortType.NAME -> downloaded.sortedBy { it.song.title }
                SongSortType.ARTIST -> downloaded.sortedBy { song -> song.artists.joinToString("") { it.name } }
                SongSortType.PLAY_TIME -> downloaded.sortedBy { it.song.totalPlayTime }
            }
            if (descending) sorted.asReversed() else sorted
        }

    /** Re-runs [read] on the query executor whenever one of [tables] changes. */
    private fun <T> watch(vararg tables: String, read: suspend () -> T): Flow<T> =
        delegate.invalidationTracker.createFlow(*tables).map { withContext(delegate.queryExecutor.asCoroutineDispatcher()) { read() } }

    /** The first column of each row of [sql] run with [args]. */
    private fun ids(sql: String, vararg args: Any?): List<String> =
        delegate.query(sql, args).use { cursor -> List(cursor.count) { cursor.moveToNext(); cursor.getString(0) } }

    private fun songsOf(ids: List<String>): List<SongItem> = ids.mapNotNull { getSongById(it) }

    /** Whitelisted artists by the time their songs were played between the two times (epoch millis, UTC). */
    fun mostPlayedArtists(fromTimeStamp: Long, limit: Int = 6, toTimeStamp: Long? = nowMillis()): Flow<List<GlanceElement>> =
        watch("event", "song_artist_map", "artist", "artist_whitelist") {
            delegate.query(
                "SELECT artist.id, COUNT(DISTINCT event.songId), SUM(event.playTime) AS timeListened FROM event " +
                    "JOIN song_artist_map ON song_artist_map.songId = event.songId JOIN artist ON artist.id = song_artist_map.artistId " +
                    "WHERE event.timestamp > ? AND event.timestamp <= ? AND artist.id IN (SELECT artistId FROM artist_whitelist) " +
                    "GROUP BY artist.id ORDER BY timeListened DESC LIMIT ?",
                arrayOf(fromTimeStamp, toTimeStamp ?: Long.MAX_VALUE, limit),
            ).use { cursor ->
                val rows = ArrayList<Triple<String, Int, Long>>()
                while (cursor.moveToNext()) rows.add(Triple(cursor.getString(0), cursor.getInt(1), cursor.getLong(2)))
                rows
            }.mapNotNull { (id, songCount, time) -> artist(id).first()?.let { GlanceElement(it, songCount, time) } }
        }

    /** Songs related to the songs played most in the two weeks before [now] (epoch millis, UTC), unplayed ones first. */
    fun quickPicks(now: Long = nowMillis()): Flow<List<SongItem>> =
        watch("event", "related_song_map", "song", "song_artist_map", "artist_whitelist") {
            songsOf(ids(
                "SELECT related_song_map.relatedSongId FROM related_song_map JOIN song ON song.id = related_song_map.relatedSongId " +
                    "WHERE related_song_map.songId IN (SELECT songId FROM event WHERE timestamp > ? GROUP BY songId ORDER BY SUM(playTime) DESC LIMIT 5) " +
                    "GROUP BY related_song_map.relatedSongId ORDER BY song.totalPlayTime > 0, COUNT(1) DESC LIMIT 20",
                now - TWO_WEEKS,
            ))
        }

    /** Songs played most overall that have not been played in the last two weeks. */
    fun forgottenFavorites(): Flow<List<SongItem>> =
        watch("event", "song", "song_artist_map", "artist_whitelist") {
            songsOf(ids(
                "SELECT song.id FROM song JOIN event ON event.songId = song.id GROUP BY song.id " +
                    "HAVING MAX(event.timestamp) <= ? ORDER BY song.totalPlayTime DESC LIMIT ?",
                nowMillis() - TWO_WEEKS, 100,
            ))
        }

    /**
     * Stores a queue item in one transaction: its song row (as [block] turns it), then each artist (by its
     * id, else the stored artist of that name, else a new local id) and the song's map to it, in credit order.
     */
    fun insertMetadata(metadata: MediaMetadata, block: (SongEntity) -> Any? = { it }) = runTransaction {
        PlaylistBatch(1, dao, metadata, block).invoke(null)
    }

    fun insertSong(metadata: MediaMetadata, block: (SongEntity) -> Any? = { it }) = insertMetadata(metadata, block)

    fun insert(metadata: MediaMetadata, block: (SongEntity) -> Any? = { it }) = insertMetadata(metadata, block)

    fun close() = delegate.close()

    private companion object {
        const val TWO_WEEKS = 14L * 24 * 60 * 60 * 1000
    }
}

/** A queue item's song row, as [PlaylistBatch] (kind 1) stores it. */
internal fun MediaMetadata.toSongEntity() = SongEntity(
    id = id,
    title = title,
    duration = duration,
    thumbnailUrl = thumbnailUrl,
    albumId = album?.id,
    albumName = album?.title,
    explicit = explicit,
    liked = liked,
    isLocal = isLocal,
    isVideo = isVideo,
    isEpisode = isEpisode,
)

/** The song id [PlaylistBatch] maps a queue item's artists to. */
internal val MediaMetadata.songId: String get() = id
