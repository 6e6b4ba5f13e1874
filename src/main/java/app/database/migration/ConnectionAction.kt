package app.database.migration

import androidx.sqlite.SQLiteConnection
import app.db.entities.RecognitionHistory

// kind 0 runs the adapter that returns nothing; any other kind returns the adapter's result.
class ConnectionAction(
    val dao: MusicDatabaseDao,
    val entity: RecognitionHistory,
    val kind: Int,
) : Function1<SQLiteConnection, Any?> {
    /**
     * Any? lets one class serve both adapters, so callers of kind 0 receive Unit rather than a
     * result.
     */
    override fun invoke(conn: SQLiteConnection): Any? =
        when (kind) {
            0 -> {
                dao.songFlowY.writeToConnection(conn, entity)
                Unit
            }
            else -> dao.searchQueryN.insertEntity(conn, entity)
        }
}
