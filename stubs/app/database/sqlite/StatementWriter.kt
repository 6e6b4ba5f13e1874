// androidx.room.EntityDeleteOrUpdateAdapter: the adapter part of R8's merged app.prefs.Helpers (a first-commit file of
// its own, with unrelated helpers), which the generated StatementBinder extends; StatementBinder imports it under that name.
package app.database.sqlite

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

abstract class StatementWriter : EntityDeleteOrUpdateAdapter<Any>() {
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
}
