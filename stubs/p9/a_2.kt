// androidx.room.util.SQLiteStatementUtil (R8-merged name; x = getColumnIndexOrThrow)
package p9

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

object a_2 {
    /** getColumnIndexOrThrow */
    @JvmStatic
    fun x(stmt: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(stmt, name)
}
