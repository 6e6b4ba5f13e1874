// androidx.room.EntityInsertAdapter (R8 merged other helpers into this name; their static members go in the companion)
package app.prefs

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class d8_2<T> : EntityInsertAdapter<T>() {
    /** createQuery */
    abstract fun t(): String

    /** bind */
    abstract fun j(statement: SQLiteStatement, entity: T)

    final override fun createQuery(): String = t()

    final override fun bind(statement: SQLiteStatement, entity: T) = j(statement, entity)

    /** insert */
    fun w(connection: SQLiteConnection, entity: T) = insert(connection, entity)

    /** insert, under a second spelling */
    fun writeToConnection(connection: SQLiteConnection, entity: T) = insert(connection, entity)

    /** insertAndReturnId */
    fun E(connection: SQLiteConnection, entity: T): Long = insertAndReturnId(connection, entity)

    /** insertAndReturnId, under a second spelling */
    fun insertEntity(connection: SQLiteConnection, entity: T): Long = insertAndReturnId(connection, entity)

    /** insert (many) */
    fun C(connection: SQLiteConnection, entities: Iterable<T>) = insert(connection, entities)

    companion object
}
