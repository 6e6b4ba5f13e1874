package app.database

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.database.migration.AppDatabase
import app.database.migration.VersionRanges
import com.talvito.ellavan.db.InternalDatabase

/** Opens song.db the way the app's database provider does (file, migrations 1..8, TRUNCATE journal). */
fun openSongDb(): AppDatabase {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val database = Room.databaseBuilder(context, InternalDatabase::class.java, "song.db")
        .addMigrations(
            VersionRanges.migration1, VersionRanges.migration2, VersionRanges.migration3, VersionRanges.migration4,
            VersionRanges.migration5, VersionRanges.migration6, VersionRanges.migration7, VersionRanges.migration8,
        )
        .setJournalMode(androidx.room.RoomDatabase.JournalMode.TRUNCATE)
        .allowMainThreadQueries()
        .build()
    return AppDatabase(database)
}
