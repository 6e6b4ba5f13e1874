// androidx.room.EntityUpsertAdapter: its members under the shrunk names the generated code calls.
package androidx.room

import androidx.sqlite.SQLiteConnection

/** upsert */
fun <T> EntityUpsertAdapter<T>.E(connection: SQLiteConnection, entity: T) = upsert(connection, entity)
