// androidx.room.migration.Migration: subclasses override the shrunk a(connection) for migrate(connection).
package a9

import androidx.sqlite.SQLiteConnection

abstract class a_2(startVersion: Int, endVersion: Int) : androidx.room.migration.Migration(startVersion, endVersion) {
    abstract fun a(db: SQLiteConnection)

    final override fun migrate(connection: SQLiteConnection) = a(connection)
}
