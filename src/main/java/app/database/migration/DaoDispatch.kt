/*
 * Wraps a DAO, a song entity and an operation code as a callback on a SQLite connection; op 0
 * returns the result of its call, while op 1 and every other code return Unit.
 */
package app.database.migration
import androidx.room.E

import androidx.sqlite.SQLiteConnection
import app.db.entities.SongEntity

class DaoDispatch(val dao: MusicDatabaseDao, val value: SongEntity, val op: Int) : Function1<SQLiteConnection, Any?> {
  override fun invoke(p1: SQLiteConnection): Any? {
    return when (op) {
      0 -> dao.songArtistQueryB.E(p1, value)
      1 -> {
        dao.songFlowZ.w(p1, value)
        Unit
      }
      else -> {
        dao.albumsSortedFlowJ.E(p1, value)
        Unit
      }
    }
  }
}
