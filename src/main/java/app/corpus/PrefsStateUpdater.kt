/*
 * Refreshes the subset sync status held by SubsetCacheManager from stored preferences and from the
 * manifest and shards on disk. It reads one preferences snapshot, then updates the state flow
 * atomically with the local version, the shard size and the last sync time.
 */
package app.corpus

import app.artist.getDataStore2
import app.settings.PreferenceKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

class PrefsStateUpdater(private val manager: SubsetCacheManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = getDataStore2(manager.context).data.first()
        val l = preferences[PreferenceKeys.SubsetLastSyncKey]
        // A missing last-sync key becomes 0.
        val longValue = l ?: 0L
        val stateFlow = manager.stateFlow
        val dataStoreHelper = manager.dataStoreHelper
        stateFlow.update { syncStatus ->
            val manifest = dataStoreHelper.readManifest()
            val version = manifest?.version
            syncStatus.copy(
                localVersion = version,
                sizeOnDisk = dataStoreHelper.totalShardSize(),
                lastSyncedAt = longValue,
            )
        }
    }
}
