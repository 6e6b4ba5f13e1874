// androidx.sqlite.SQLiteConnection
package g9

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

typealias a_2 = SQLiteConnection

/** prepare */
fun SQLiteConnection.l0(sql: String): SQLiteStatement = prepare(sql)
