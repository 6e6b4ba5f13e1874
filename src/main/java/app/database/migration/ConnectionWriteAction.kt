/*
 * Wraps one Artist write as a function taking an SQLiteConnection, so it can be passed wherever
 * such a function is expected; kind 0 targets albumFlowA, kind 1 targets songFlowQ, and any other
 * kind targets songArtistQueryC.
 */
package app.database.migration

import app.db.entities.Artist
import androidx.sqlite.SQLiteConnection

class ConnectionWriteAction(
    val database: MusicDatabase,
    val value: Artist,
    val kind: Int
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            0 -> database.albumFlowA.w(connection, value)
            1 -> database.songFlowQ.w(connection, value)
            else -> database.songArtistQueryC.D(connection, value)
        }
    }
}
