package app.database.migration

import app.database.sqlite.ConnectionHandle
import app.db.entities.AlbumArtistMap

/**
 * Writes one AlbumArtistMap; mode 0 uses the writer, any other value the upserter.
 */
internal class PageRefWriteAction(
    private val mode: Int,
    private val database: MusicDatabase,
    private val pageRef: AlbumArtistMap,
) : (ConnectionHandle) -> Unit {
    override fun invoke(handle: ConnectionHandle) {
        when (mode) {
            0 -> database.albumArtistMapWriter.D(handle, pageRef)
            else -> database.albumArtistMapUpserter.w(handle, pageRef)
        }
    }
}
