/*
 * Runs one SongAlbumMap write on the given connection: mode 0 uses songAlbumMapInserter.E, and any
 * other value falls to songAlbumMapWriter.D.
 */
package app.database.migration
import androidx.room.E

import androidx.sqlite.SQLiteConnection
import app.db.entities.SongAlbumMap

internal class PhotoRefWriteAction(
    private val mode: Int,
    private val database: MusicDatabase,
    private val photoRef: SongAlbumMap,
) : (SQLiteConnection) -> Unit {
    override fun invoke(handle: SQLiteConnection) {
        when (mode) {
            0 -> database.songAlbumMapInserter.E(handle, photoRef)
            else -> database.songAlbumMapWriter.D(handle, photoRef)
        }
    }
}
