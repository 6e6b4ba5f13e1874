/*
 * Runs one Lyrics write on the given connection: mode 0 goes to lyricsWriter.w, and any other mode
 * goes to lyricsInserter.E.
 */
package app.database.migration
import androidx.room.E

import androidx.sqlite.SQLiteConnection
import app.db.entities.Lyrics

internal class TagWriteAction(
    private val mode: Int,
    private val database: MusicDatabase,
    private val tag: Lyrics,
) : (SQLiteConnection) -> Unit {
    override fun invoke(handle: SQLiteConnection) {
        when (mode) {
            0 -> database.lyricsWriter.w(handle, tag)
            else -> database.lyricsInserter.E(handle, tag)
        }
    }
}
