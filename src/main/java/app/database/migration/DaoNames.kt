package app.database.migration

import androidx.room.RoomOpenDelegate
import com.talvito.ellavan.db.InternalDatabase_Impl
import app.database.migration.createOpenDelegate as openDelegateOf

/** The DAO under the names the generated code gives it. */
typealias DataSource = MusicDatabaseDao
typealias MusicDatabaseDao_Impl = MusicDatabaseDao

/** InternalDatabase_Impl builds its open delegate under this name. */
internal fun InternalDatabaseOpenDelegate(database: InternalDatabase_Impl): RoomOpenDelegate = database.openDelegateOf()

/** The open delegate's onOpen starts the invalidation tracker through this. */
internal fun x8.a0_2.internalInitInvalidationTracker(connection: androidx.sqlite.SQLiteConnection) = initInvalidationTracker(connection)

/** The DAO under the name the write actions give it. */
typealias MusicDatabase = MusicDatabaseDao
