/*
 * Applies a song entity to the database as a function of AppDatabase: kind 0 inserts and then
 * updates the entity as given, and any other kind updates with query.updated().
 */
package app.artist

import app.database.migration.AppDatabase
import app.db.entities.SongEntity

class FilterQueryAction(
    val query: SongEntity,
    val kind: Int,
) : (AppDatabase) -> Unit {
    override fun invoke(db: AppDatabase) {
        when (kind) {
            0 -> {
                db.insert(query)
                db.dao.update(query)
            }
            else -> {
                val updated = query.updated()
                db.dao.update(updated)
            }
        }
    }
}
