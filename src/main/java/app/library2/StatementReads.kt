package app.library2

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/** The indices of [names] in the statement's result columns; a missing column throws. */
fun getColumnIndices(stmt: SQLiteStatement, vararg names: String): IntArray =
    IntArray(names.size) { getColumnIndexOrThrow(stmt, names[it]) }

/** The text in column [index] of the current row. */
fun SQLiteStatement.getTextAt(index: Int): String = getText(index)

/** The text in column [index], or null where the column is NULL. */
fun SQLiteStatement.getTextOrNull(index: Int): String? = if (isNull(index)) null else getText(index)

/** The integer in column [index], or null where the column is NULL. */
fun SQLiteStatement.getLongOrNull(index: Int): Long? = if (isNull(index)) null else getLong(index)
