// androidx.room.util.SQLiteStatementUtil.getColumnIndex (the index of a column, -1 when absent)
package app.db.util

import androidx.sqlite.SQLiteStatement

fun columnIndexOf(stmt: SQLiteStatement, name: String): Int = androidx.room.util.getColumnIndex(stmt, name)
