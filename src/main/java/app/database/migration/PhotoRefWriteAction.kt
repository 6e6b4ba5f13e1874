package app.database.migration
import androidx.room.E

import app.database.sqlite.ConnectionHandle
import app.db.entities.SongAlbumMap

/**
 * Writes one SongAlbumMap; mode 0 uses the inserter, any other value the writer.
 */
internal class PhotoRefWriteAction(
    private val mode: Int,
    private val database: MusicDatabase,
    private val photoRef: SongAlbumMap,
) : (ConnectionHandle) -> Unit {
    override fun invoke(handle: ConnectionHandle) {
        when (mode) {
            0 -> database.songAlbumMapInserter.E(handle, photoRef)
            else -> database.songAlbumMapWriter.D(handle, photoRef)
        }
    }
}
