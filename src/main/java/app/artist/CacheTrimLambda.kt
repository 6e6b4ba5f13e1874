/*
 * Runs one whitelist sync, guarded by the shared running flag. It first compares the remote
 * version, the stored version and the local entries to decide whether a full fetch is needed; if
 * not, it only reindexes stored items and finishes. A full sync fetches the whitelist while
 * reporting progress, deletes local entries missing from it, installs a new paged source,
 * reindexes, finishes and saves the fetched version. Callers read SyncStatus values from progress;
 * any exception ends with a non-syncing status, and finally always clears the flag.
 */
package app.artist

import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.CoroutineScope

class CacheTrimLambda(
    private val service: SyncUtils,
    private val force: Boolean
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val ctx = service.context
        val progress = service.progress
        val running = service.running

        // A call that arrives while another sync holds the flag returns without doing anything.
        if (!running.value) {
            running.value = true
            progress.value = SyncStatus()
            try {
                try {
                    // A failed version fetch gives null, which forces a sync and leaves the stored
                    // version as it was.
                    val whitelistVersion = WhitelistRepository.fetchVersion().getOrNull()
                    val prefs = getDataStore(ctx)
                    val lastVersion = prefs.readPreference(PreferenceKeys.WHITELIST_VERSION, 0L)
                    val existing = service.database().dao.getAllEntries()
                    val isEmpty = existing.isEmpty()
                    // 25 or more limited entries also force a full sync
                    val overLimit = !isEmpty && service.database().dao.getLimitedEntries().size >= 25

                    // For example, stored 3 and fetched 4 syncs, while fetched 3 with 10 entries,
                    // 2 of them limited and no force, skips.
                    val needsSync = force || whitelistVersion == null || whitelistVersion > lastVersion || isEmpty || overLimit
                    if (!needsSync) {
                        // Indexing errors are swallowed here, so the skip path still finishes.
                        runCatching { ContentFilterCache.indexEntries(service.database().dao.getStoredItems()) }
                        service.finishSync()
                        progress.value = SyncStatus(isSyncing = false)
                        return
                    }
                    val whitelist = WhitelistRepository.fetchWhitelist { done, total ->
                        service.reportProgress(done, total)
                    }.getOrThrow()
                    progress.value = SyncStatus(whitelist.size, whitelist.size)
                    val whitelistIds = whitelist.map { it.id }.toSet()
                    // Local entries are checked against whitelist ids, so local {1,2,3} against
                    // ids {2,3} removes 1.
                    val removal = service.database().dao.getAllEntries().filter { it !in whitelistIds }
                    if (removal.isNotEmpty()) {
                        service.removeStale(removal)
                    }
                    service.database().setPagedSource(PagedSource(0, whitelist))
                    ContentFilterCache.indexEntries(whitelist)
                    service.finishSync()
                    progress.value = SyncStatus(whitelist.size, whitelist.size, isSyncing = false)
                    // The version is saved last, so an earlier exception keeps the old version and
                    // the next run syncs again.
                    getDataStore(ctx).edit {
                        if (whitelistVersion != null) {
                            it[PreferenceKeys.WHITELIST_VERSION] = whitelistVersion
                        }
                    }
                } catch (e: Exception) {
                    progress.value = SyncStatus(isSyncing = false)
                }
            } finally {
                running.value = false
            }
        }
    }
}
