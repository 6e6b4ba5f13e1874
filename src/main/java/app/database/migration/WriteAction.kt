package app.database.migration

import app.db.entities.ArtistEntity

// Writes the entity on the given connection through one of two database adapters, selected by kind.
internal class WriteAction(
    val database: MusicDatabaseDao,
    val entity: ArtistEntity,
    val kind: Int,
) : kotlin.jvm.functions.Function1<Any, Any?> {
    /**
     * Kind 0 writes through songFlowW, any other kind through eventQueryJ, both on the same
     * connection; the result is always Unit.
     */
    override operator fun invoke(p1: Any): Any? {
        val _connection = p1 as androidx.sqlite.SQLiteConnection
        when (kind) {
        0 -> {
                database.songFlowW.w(_connection, entity)
        }
        else -> {
                database.eventQueryJ.D(_connection, entity)
        }
        }
        return Unit
    }
}
