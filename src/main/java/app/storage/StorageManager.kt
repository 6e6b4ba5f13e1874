package app.storage

import android.content.Context
import androidx.media3.datasource.cache.SimpleCache
import app.database.migration.AppDatabase

/** Sizes and clearing of what the app keeps on disk: the player cache and the downloads. */
class StorageManager(
    val context: Context,
    val database: AppDatabase,
    val playerCache: SimpleCache,
    val downloadCache: SimpleCache,
) {
    /** Bytes held by the player cache. */
    fun playerCacheSize(): Long = playerCache.cacheSpace

    /** Bytes held by downloaded songs. */
    fun downloadCacheSize(): Long = downloadCache.cacheSpace

    /** Drops every cached (not downloaded) song. */
    fun clearPlayerCache() {
        playerCache.keys.toList().forEach { playerCache.removeResource(it) }
    }
}
