/*
 * Runs one AlbumArtistMap write on the given connection: mode 0 uses albumArtistMapWriter.D, and
 * any other mode uses albumArtistMapUpserter.w.
 */
package app.database.migration

import androidx.sqlite.SQLiteConnection
import app.db.entities.AlbumArtistMap

internal class PageRefWriteAction(
    private val mode: Int,
    private val database: MusicDatabase,
    private val pageRef: AlbumArtistMap,
) : (SQLiteConnection) -> Unit {
    override fun invoke(handle: SQLiteConnection) {
        when (mode) {
            0 -> database.albumArtistMapWriter.D(handle, pageRef)
            else -> database.albumArtistMapUpserter.w(handle, pageRef)
        }
    }
}
