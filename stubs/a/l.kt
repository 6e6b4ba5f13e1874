// androidx.sqlite.SQLite.execSQL (execSQL(connection, sql)), called as l(sql) on a connection receiver.
package a

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

fun SQLiteConnection.l(sql: String) = execSQL(sql)
