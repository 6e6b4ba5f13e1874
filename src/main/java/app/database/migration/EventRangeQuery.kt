/*
 * Reads one page of play events whose ids fall after a given id and up to a bound, mapped to Event
 * objects in ascending id order.
 */
package app.database.migration

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.entities.Event

/**
 * Fetch events within a range.
 */
class EventRangeQuery(val fromId: Long, val toId: Long, dao: MusicDatabaseDao) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val connection = p1 as SQLiteConnection
    // The range is half-open: with fromId 10 and toId 500, ids 11 through 500 qualify, and the
    // limit then keeps only the first 100 of those by id.
    val statement = connection.prepare("SELECT * FROM event WHERE id > ? AND id <= ? ORDER BY id ASC LIMIT ?")
    try {
      statement.bindLong(1, fromId)
      statement.bindLong(2, toId)
      statement.bindLong(3, 100L)
      val idIndex = getColumnIndexOrThrow(statement, "id")
      val songIdIndex = getColumnIndexOrThrow(statement, "songId")
      val timestampIndex = getColumnIndexOrThrow(statement, "timestamp")
      val playTimeIndex = getColumnIndexOrThrow(statement, "playTime")
      val result = ArrayList<Event>()
      while (statement.step()) {
        result.add(Event(
          id = statement.getLong(idIndex),
          songId = statement.getText(songIdIndex),
          timestamp = DateConverter.fromTimestamp(if (statement.isNull(timestampIndex)) null else statement.getLong(timestampIndex))
            ?: error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL."),
          playTime = statement.getLong(playTimeIndex),
        ))
      }
      // An empty list means no event lies in the range.
      return result
    } finally {
      statement.close()
    }
  }
}
