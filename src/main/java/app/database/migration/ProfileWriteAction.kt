/*
 * Runs one SongArtistMap write on the given connection: mode 0 uses songArtistMapWriter.w, and
 * every other mode uses songArtistMapUpserter.D.
 */
package app.database.migration

import androidx.sqlite.SQLiteConnection
import app.db.entities.SongArtistMap

internal class ProfileWriteAction(
    private val mode: Int,
    private val database: MusicDatabase,
    private val profile: SongArtistMap,
) : (SQLiteConnection) -> Unit {
    override fun invoke(handle: SQLiteConnection) {
        when (mode) {
            0 -> database.songArtistMapWriter.w(handle, profile)
            else -> database.songArtistMapUpserter.D(handle, profile)
        }
    }
}
