package app.database.migration
import androidx.room.E

import app.database.sqlite.ConnectionHandle
import app.db.entities.Lyrics

/**
 * Writes one Lyrics row; mode 0 uses the writer, any other value the inserter.
 */
internal class TagWriteAction(
    private val mode: Int,
    private val database: MusicDatabase,
    private val tag: Lyrics,
) : (ConnectionHandle) -> Unit {
    override fun invoke(handle: ConnectionHandle) {
        when (mode) {
            0 -> database.lyricsWriter.w(handle, tag)
            else -> database.lyricsInserter.E(handle, tag)
        }
    }
}
