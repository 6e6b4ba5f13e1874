package app.database.migration

import app.database.DatabaseDao
import app.db.entities.ArtistEntity
import app.db.entities.SongItem
import app.prefs.SongSortType
import com.talvito.ellavan.db.InternalDatabase
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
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

    fun close() = delegate.close()
}
