package app.ui.content

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.datastore.preferences.core.PreferencesSerializer
import androidx.datastore.preferences.core.edit
import app.artist.dataStore
import app.database.migration.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okio.buffer
import okio.sink
import okio.source
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/**
 * Backup and restore (the backup screen's rows launch the file pickers; what they write and read is missing from
 * the code and written here): a backup is a zip with the settings store (`settings.preferences_pb`, DataStore's
 * own format) and a copy of the library database (`song.db`). Restoring writes the settings back into the store and
 * the backup's rows back into the open database's tables, so both show at once.
 */
class BackupRestore(private val context: Context, private val database: AppDatabase) {

    /** Writes the settings and the library database into [uri]. */
    suspend fun backup(uri: Uri) = withContext(Dispatchers.IO) {
        val settings = context.dataStore.data.first()
        val db = database.delegate.openHelper.writableDatabase
        // A snapshot of the open database, the rows still in its write-ahead log included.
        val dbFile = File(context.cacheDir, "backup-$DB_FILE").apply { delete() }
        db.execSQL("VACUUM INTO ?", arrayOf(dbFile.path))
        val output = context.contentResolver.openOutputStream(uri) ?: error("cannot write $uri")
        ZipOutputStream(output).use { zip ->
            zip.putNextEntry(ZipEntry(SETTINGS_ENTRY))
            val sink = zip.sink().buffer()
            PreferencesSerializer.writeTo(settings, sink)
            sink.emit()
            zip.closeEntry()
            zip.putNextEntry(ZipEntry(DB_FILE))
            dbFile.inputStream().use { it.copyTo(zip) }
            zip.closeEntry()
        }
        dbFile.delete()
    }

    /** Reads a backup from [uri]: its settings replace the stored ones, its tables' rows the library's. */
    suspend fun restore(uri: Uri) = withContext(Dispatchers.IO) {
        val copy = File(context.cacheDir, "restore-$DB_FILE")
        var restoredDb = false
        val input = context.contentResolver.openInputStream(uri) ?: error("cannot read $uri")
        ZipInputStream(input).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                when (entry.name) {
                    SETTINGS_ENTRY -> {
                        val restored = PreferencesSerializer.readFrom(zip.source().buffer())
                        context.dataStore.edit {
                            it.clear()
                            it += restored
                        }
                    }
                    DB_FILE -> {
                        copy.outputStream().use { zip.copyTo(it) }
                        restoredDb = true
                    }
                }
            }
        }
        if (restoredDb) {
            try {
                copyTables(copy)
            } finally {
                copy.delete()
            }
        }
    }

    /** Replaces the rows of each table the backup file holds with the backup's rows, in one transaction. */
    private fun copyTables(file: File) {
        val source = SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY)
        source.use { backup ->
            val tables = backup.rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' " +
                    "AND name NOT IN ('android_metadata', 'room_master_table')",
                null,
            ).use { c -> List(c.count) { c.moveToPosition(it); c.getString(0) } }
            val db = database.delegate.openHelper.writableDatabase
            database.delegate.runInTransaction {
                db.execSQL("PRAGMA defer_foreign_keys = ON")
                // All tables are emptied before any is filled, so a cascading delete removes no restored row.
                for (table in tables) db.delete("`$table`", null, null)
                for (table in tables) {
                    backup.rawQuery("SELECT * FROM `$table`", null).use { rows ->
                        while (rows.moveToNext()) {
                            db.insert("`$table`", SQLiteDatabase.CONFLICT_REPLACE, rows.toValues())
                        }
                    }
                }
            }
        }
    }

    private fun Cursor.toValues(): ContentValues = ContentValues(columnCount).also { values ->
        for (i in 0 until columnCount) {
            val name = getColumnName(i)
            when (getType(i)) {
                Cursor.FIELD_TYPE_NULL -> values.putNull(name)
                Cursor.FIELD_TYPE_INTEGER -> values.put(name, getLong(i))
                Cursor.FIELD_TYPE_FLOAT -> values.put(name, getDouble(i))
                Cursor.FIELD_TYPE_BLOB -> values.put(name, getBlob(i))
                else -> values.put(name, getString(i))
            }
        }
    }

    private companion object {
        const val DB_FILE = "song.db"
        const val SETTINGS_ENTRY = "settings.preferences_pb"
    }
}
