/*
 * Syncs channels and returns at once if a sync is already flagged. It fetches the remote list when
 * forced, when the remote version is unknown or newer than the stored lastUpdate, or when the
 * database has no channels. The fetched list is then written to the database and the registry;
 * otherwise the registry is reloaded from the database. The isSyncing flag is cleared in finally
 * on every exit path.
 */
package app.artist

import actions.ChannelListAction
import androidx.datastore.preferences.core.edit
import app.settings.PreferenceKeys

class FilterSyncAction(
    val repository: ChannelRepository,
    val forceRefresh: Boolean,
) {
    suspend operator fun invoke() {
        val context = repository.context
        val progress = repository.progress
        val isSyncing = repository.isSyncing
        if (isSyncing.value) return
        isSyncing.value = true
        progress.value = SyncProgress(0, 0, 15)

        try {
            val cachedTimestamp = ChannelApi.fetchVersion().getOrNull()
            val lastUpdateMillis = context.dataStore.readPreference(PreferenceKeys.lastUpdate, 0L)
            val hasNoEntries = repository.database.dao.getChannelIds().isEmpty()
            // Example: a stored lastUpdate of 0 with remote version 5 fetches; equal values, with
            // channels present and no force, skip to the database reload.
            if (forceRefresh ||
                cachedTimestamp == null ||
                cachedTimestamp > lastUpdateMillis ||
                hasNoEntries
            ) {
                val pendingEntries = ChannelApi.fetchChannels(SyncProgressListener(repository, 1)).getOrThrow()
                // An empty fetched list falls through to the database reload below.
                if (pendingEntries.isNotEmpty()) {
                    val infoById = repository.database.dao.getAllChannels().associateBy({ it.id }, { it.info })
                    // Keep the locally stored info when the fetched entry has none.
                    val merged = pendingEntries.map { entry ->
                        val localInfo = infoById[entry.id]
                        if (localInfo != null && entry.info.isNullOrBlank()) {
                            entry.copy(info = localInfo)
                        } else {
                            entry
                        }
                    }
                    repository.database.query(ChannelListAction(2, merged))
                    ChannelRegistry.replaceEntries(merged)
                    progress.value = SyncProgress(pendingEntries.size, pendingEntries.size, 4)
                    context.dataStore.edit { prefs ->
                        if (cachedTimestamp != null) prefs[PreferenceKeys.lastUpdate] = cachedTimestamp
                    }
                    return
                }
            }
            // runCatching keeps a registry reload failure from reaching the catch block.
            runCatching { ChannelRegistry.replaceEntries(repository.database.dao.getAllChannels()) }
            progress.value = SyncProgress(0, 0, 7)
        } catch (error: Exception) {
            progress.value = SyncProgress(0, 0, 7)
        } finally {
            isSyncing.value = false
        }
    }
}
