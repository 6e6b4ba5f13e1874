package app.database.migration

import app.database.DatabaseDao
import app.db.entities.ArtistEntity
import com.talvito.ellavan.db.InternalDatabase
import kotlinx.coroutines.flow.Flow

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

    fun close() = delegate.close()
}
