/*
 * Wraps one album write as a function on a SQLiteConnection, and mode picks one of three
 * MusicDatabase writers.
 */
package app.database.migration

import androidx.sqlite.SQLiteConnection
import app.db.entities.AlbumEntity

internal class MediaWriteAction(
    private val mode: Int,
    private val database: MusicDatabase,
    private val album: AlbumEntity,
) : (SQLiteConnection) -> Any? {
    override fun invoke(handle: SQLiteConnection): Any? {
        return when (mode) {
            0 -> {
                database.albumWriter.w(handle, album)
                // Modes 0 and 1 return Unit. Only the else branch returns what albumInserter.E
                // gives back.
                Unit
            }
            1 -> {
                database.albumReplacer.w(handle, album)
                Unit
            }
            else -> database.albumInserter.E(handle, album)
        }
    }
}
