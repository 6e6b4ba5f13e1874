package app.database.migration

import app.database.sqlite.ConnectionHandle
import app.db.entities.SongArtistMap

/**
 * Writes one SongArtistMap; mode 0 uses the plain writer, any other value the upserter.
 */
internal class ProfileWriteAction(
    private val mode: Int,
    private val database: MusicDatabase,
    private val profile: SongArtistMap,
) : (ConnectionHandle) -> Unit {
    override fun invoke(handle: ConnectionHandle) {
        when (mode) {
            0 -> database.songArtistMapWriter.w(handle, profile)
            else -> database.songArtistMapUpserter.D(handle, profile)
        }
    }
}
