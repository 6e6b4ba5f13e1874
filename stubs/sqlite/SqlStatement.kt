// androidx.sqlite.SQLiteStatement, under the name sqlite.SqlStatement (step(), getLong(column))
package sqlite

typealias SqlStatement = androidx.sqlite.SQLiteStatement
