// androidx.sqlite.SQLiteStatement
package app.db.sqlite

typealias DbStatement = androidx.sqlite.SQLiteStatement
