/*
 * Applies one of two song updates chosen by op: op 0 adds playTime to totalPlayTime and returns
 * Unit; any other op stores playTime as lastPositionMs and returns the changed-row count.
 */
package app.database.migration

import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection

class SongPlayUpdate(val playTime: Long, val op: Int, val songId: String) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    when (op) {
      0 -> {
        // Adding in SQL keeps the increment relative to the stored value: 120000 stored plus 30000
        // gives 150000.
        val statement = (p1 as SQLiteConnection).prepare("UPDATE song SET totalPlayTime = totalPlayTime + ? WHERE id = ?")
        try {
          statement.bindLong(1, playTime)
          statement.bindText(2, songId)
          statement.step()
        } finally {
          statement.close()
        }
        return Unit
      }
      else -> {
        val connection = p1 as SQLiteConnection
        val statement = connection.prepare("UPDATE song SET lastPositionMs = ? WHERE id = ?")
        try {
          statement.bindLong(1, playTime)
          statement.bindText(2, songId)
          statement.step()
          // This is read before the statement closes; a count of 0 means no song matched the id.
          return getTotalChangedRows(connection)
        } finally {
          statement.close()
        }
      }
    }
  }
}
