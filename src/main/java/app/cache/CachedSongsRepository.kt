package app.cache

import app.db.entities.SongItem
import app.storage.StorageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/** The cached-songs repository is the storage manager (provider 21), which holds the player cache. */
typealias CachedSongsRepository = StorageManager

/**
 * The songs the player cache holds in full (not downloads): every cache key that names a song of
 * the database, read again whenever the songs change.
 */
val StorageManager.cachedSongs: Flow<List<SongItem>>
    get() = database.allSongs().map {
        playerCache.keys.mapNotNull { id ->
            val length = playerCache.getContentMetadata(id).get("exo_len", -1L)
            val complete = length > 0 && playerCache.isCached(id, 0, length)
            if (complete) database.getSongById(id)?.takeUnless { it.song.isDownloaded } else null
        }
    }.flowOn(Dispatchers.IO)
