// androidx.sqlite.SQLiteConnection
package app.db.sqlite

typealias DbConnection = androidx.sqlite.SQLiteConnection
