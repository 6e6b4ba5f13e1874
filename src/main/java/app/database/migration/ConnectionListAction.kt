/*
 * Wraps a database call on a list of entities as a function taking an SQLiteConnection: kind 0
 * sends the list to songArtistQueryC, and any other kind sends it to historyQueryO.
 */
package app.database.migration

import androidx.sqlite.SQLiteConnection
import java.util.ArrayList

class ConnectionListAction(
    val database: MusicDatabase,
    val entities: ArrayList<*>,
    val kind: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            0 -> database.songArtistQueryC.C(connection, entities)
            else -> database.historyQueryO.C(connection, entities)
        }
    }
}
