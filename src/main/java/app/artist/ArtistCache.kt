package app.artist

import data.fetchArtistSet
import data.loadCachedSet
import data.readStoredArtistSet
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ArtistCache {

    /**
     * Volatile so the lock-free check sees a completed assignment.
     */
    @Volatile
    var artists: Set<Any> = emptySet()
        private set

    private val mutex = Mutex()

    /** [loadArtists] under the name HomeViewModel2 calls. */
    suspend fun load() = loadArtists()

    suspend fun loadArtists() {
        // An empty set means not loaded, so an empty result is fetched again on every call.
        if (artists.isNotEmpty()) return

        mutex.withLock {
            // Checked again under the lock because another caller may have finished loading while
            // this one waited.
            if (artists.isNotEmpty()) return

            runCatching {
                val loaded: Set<Any> = loadCachedSet(
                    "israeliArtists",
                    { fetchArtistSet() },
                    { readStoredArtistSet() },
                )
                artists = loaded
                loaded.size
            }.onFailure {
                // A failed load leaves the cache empty so a later call tries again.
            }
        }
    }
}
