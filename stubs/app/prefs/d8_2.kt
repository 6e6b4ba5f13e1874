// androidx.room.EntityInsertAdapter; R8 merged androidx.compose.ui.unit.TextUnitKt into this name too (companion: A = Int.sp, z = Double.sp, m = checkArithmetic, as the packed long of the TextUnit)
package app.prefs

import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp
import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import lowered.Fm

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

    companion object {
        @JvmStatic fun A(value: Int): Long = Fm.raw(value.sp)

        @JvmStatic fun z(value: Double): Long = Fm.raw(value.sp)

        /** checkArithmetic(a, b): both sizes specified and of one unit type, else IllegalArgumentException. */
        @JvmStatic fun m(first: Long, second: Long) {
            val a = Fm.textUnit(first)
            val b = Fm.textUnit(second)
            require(!a.isUnspecified && !b.isUnspecified) { "Cannot perform operation for Unspecified type." }
            require(a.type == b.type) { "Cannot perform operation for ${a.type} and ${b.type}" }
        }
    }
}
