package app.library2

import androidx.sqlite.SQLiteStatement

/** The text in column [index] of the current row (LibraryQuery reads its non-null text columns with it). */
fun SQLiteStatement.getTextAt(index: Int): String = getText(index)
