// androidx.room.EntityDeleteOrUpdateAdapter (R8 merged other helpers into this name; their static members go in the companion)
package app.prefs

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class Helpers : EntityDeleteOrUpdateAdapter<Any>() {
    /** bind */
    abstract fun writeMessage(statement: SQLiteStatement, entity: Any?)

    /** createQuery */
    abstract fun getSql(): String

    final override fun createQuery(): String = getSql()

    final override fun bind(statement: SQLiteStatement, entity: Any) = writeMessage(statement, entity)

    /** handle */
    fun D(connection: SQLiteConnection, entity: Any): Int = handle(connection, entity)

    /** handleMultiple */
    fun C(connection: SQLiteConnection, entities: Iterable<Any>): Int = handleMultiple(connection, entities)

    companion object {
        /** kotlin.comparisons.compareValues */
        @JvmStatic
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)
    }
}
