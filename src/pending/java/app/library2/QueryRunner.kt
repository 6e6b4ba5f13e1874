/*
 * Writes one updated copy of the album details' playlist entry back through the database DAO, with
 * kind choosing how the copy is made. Kind 0 uses updated(), while 1 and every other value use the
 * same copyWith call, which sets its fourth argument to false.
 */
package app.library2

import app.database.migration.AppDatabase
import app.db.entities.AlbumDetails
import app.db.entities.PlaylistEntity

class QueryRunner(
    val source: AlbumDetails,
    val kind: Int,
) : Function1<AppDatabase, Unit> {
    override fun invoke(database: AppDatabase) {
        val entry = source.playlist
        when (kind) {
            0 -> {
                val updatedEntry = entry.updated()
                database.dao.update(updatedEntry)
                return
            }
            1 -> {
                val updatedQueue = PlaylistEntity.copyWith(entry, null, null, null, false, null, null, null, null, null, null, 7679)
                database.dao.update(updatedQueue)
                return
            }
            else -> {
                val updatedAlbum = PlaylistEntity.copyWith(entry, null, null, null, false, null, null, null, null, null, null, 7679)
                database.dao.update(updatedAlbum)
                return
            }
        }
    }
}
