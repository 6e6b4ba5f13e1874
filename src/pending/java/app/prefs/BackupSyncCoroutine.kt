/*
 * Warms caches in order. Artists load first. If the content filter cache is empty, its entries are
 * indexed from the database. The view model then reloads its cached profiles.
 */
package app.prefs

import app.artist.ArtistCache
import app.artist.ContentFilterCache

class BackupSyncCoroutine(
    private val delay: Long,
    private val onStateChange: Boolean,
    private val onShowSnackbar: HomeViewModel2
) {
    suspend fun run() {
        ArtistCache.loadArtists()
        System.currentTimeMillis()
        if (ContentFilterCache.cachedArtists.values.isEmpty()) {
            // Any error while reading or indexing is swallowed, and the cache stays empty.
            try {
                val fetched = onShowSnackbar.database.dao.getAllEntries()
                ContentFilterCache.indexEntries(fetched)
            } catch (_: Throwable) { }
        }
        if (onStateChange) onShowSnackbar.cachedArtists = emptyList()
        onShowSnackbar.loadCachedProfiles()
    }
}
