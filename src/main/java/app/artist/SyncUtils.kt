package app.artist

import android.content.Context
import app.database.migration.AppDatabase

/**
 * Keeps the library in step with the signed-in YouTube Music account. The database is opened on
 * first use through the lazy handed in by the component.
 */
class SyncUtils(
    val context: Context,
    private val databaseLazy: dagger.Lazy<*>,
) {
    fun database(): AppDatabase = databaseLazy.get() as AppDatabase
}
