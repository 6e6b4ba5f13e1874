// androidx.sqlite.SQLiteConnection
package app.database.sqlite

typealias ConnectionHandle = androidx.sqlite.SQLiteConnection
