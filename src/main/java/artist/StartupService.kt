package artist

import app.corpus.SubsetCacheManager

/**
 * The start-up sync of the offline catalog subset, built once by the singleton component and
 * handed to App as offlineSubsetSyncer; AppStartupCoroutine (kind 1) runs it a few seconds after
 * start.
 */
class StartupService(private val subsetCacheManager: SubsetCacheManager) {
    /** Brings the subset up to date when syncing is on and the last sync is stale. */
    suspend fun sync() {
        subsetCacheManager.refreshIfStale()
    }
}
