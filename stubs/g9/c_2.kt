// androidx.sqlite.SQLiteStatement
package g9

import androidx.sqlite.SQLiteStatement

typealias c_2 = SQLiteStatement

/** getText */
fun SQLiteStatement.U(index: Int): String = getText(index)

/** step */
fun SQLiteStatement.h0(): Boolean = step()

/** bindLong */
fun SQLiteStatement.d(index: Int, value: Long) = bindLong(index, value)

/** bindText */
fun SQLiteStatement.B(index: Int, value: String) = bindText(index, value)

/** bindNull */
fun SQLiteStatement.h(index: Int) = bindNull(index)

/** bindInt */
fun SQLiteStatement.d(index: Int, value: Int) = bindInt(index, value)

/** bindDouble, value first */
fun SQLiteStatement.f(value: Double, index: Int) = bindDouble(index, value)
