/*
 * Wraps one Turn write as a function taking an SQLiteConnection; kind 0 sends it to turnAdapter,
 * and any other kind sends it to turnChangeAdapter.
 */
package app.database.migration

import app.db.entities.Turn
import androidx.sqlite.SQLiteConnection

class ConnectionEntityAction(
    val database: MusicDatabase,
    val entity: Turn,
    val kind: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            0 -> database.turnAdapter.w(connection, entity)
            else -> database.turnChangeAdapter.E(connection, entity)
        }
    }
}
