/*
 * Synchronizes local subset shards with the server manifest and reports progress through the
 * host's state flow. It diffs the local and remote manifests into a plan, verifies each download's
 * hash, stages every shard before promoting any, then removes stale shards and saves the manifest
 * and sync time. Each state update is a compare-and-set retry loop, so a concurrent change to the
 * flow is not overwritten with a stale copy.
 */
package app.corpus

import androidx.datastore.preferences.core.edit
import app.artist.getDataStore2
import app.prefs.PreferenceKeys
import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

internal suspend fun runSubsetSync(host: SubsetCacheManager, force: Boolean): SyncResult {
    val context = host.context
    val apiClient = host.apiClient
    val state = host.stateFlow
    val files = host.dataStoreHelper

    val prefs = context.getDataStore2().data.first()
    val enabled = prefs[PreferenceKeys.subsetSyncEnabled] ?: false
    // A disabled sync still runs when force is true.
    if (!enabled && !force) {
        return SyncResult.DISABLED
    }

    while (true) {
        val current = state.value
        // Marks the sync running and clears any earlier error before network work begins.
        if (state.compareAndSet(current, current.copy(running = true, lastError = null))) break
    }

    try {
        val manifest = apiClient.fetchManifest()
        // Only schema 1 is accepted; any other value throws into the failure path.
        if (manifest.schema != 1) {
            throw IOException("unsupported subset schema ${manifest.schema} (supported: ${1})")
        }

        val local = files.readManifest()
        val plan = SubsetDiffer.diff(local, manifest)

        // Clear staged files from any prior failed run.
        val dir = files.owner as File
        dir.listFiles(SuffixFileFilter(1))?.forEach { it.delete() }

        // Stage every download to disk before flipping it live.
        plan.toDownload.forEach { shard ->
            val bytes = apiClient.fetchShard(shard.name)
            val actual = sha256Hex(bytes)
            // Compares the first 16 hex chars of the SHA-256; one mismatch aborts the whole sync
            // before anything is promoted.
            if (actual != shard.hash) {
                throw IOException("shard ${shard.name} hash mismatch (expected ${shard.hash}, got $actual)")
            }
            files.writeStagedShard(shard.name, bytes)
        }

        // Promote each staged shard to live.
        plan.toDownload.forEach { shard -> files.promoteStagedShard(shard.name) }

        // Deletions after all downloads succeed.
        plan.toDelete.forEach { name -> files.getShardFile(name).delete() }

        // Remove shard files the manifest no longer lists.
        val referenced = manifest.shards.mapTo(HashSet()) { it.name }
        files.deleteUnlistedShards(referenced)

        // Persist the new manifest locally.
        files.writeManifest(manifest)
        val now = System.currentTimeMillis()
        context.getDataStore2().edit { it[PreferenceKeys.subsetLastSyncMillis] = now }

        while (true) {
            val current = state.value
            val status = SubsetSyncStatus(
                running = false,
                localVersion = manifest.version,
                sizeOnDisk = files.totalShardSize(),
                lastSyncedAt = now,
                lastError = null
            )
            if (state.compareAndSet(current, status)) break
        }

        // UP_TO_DATE only when the plan had nothing to download or delete; cleanup of unlisted
        // shards does not count.
        return if (plan.toDownload.isEmpty() && plan.toDelete.isEmpty()) {
            SyncResult.UP_TO_DATE
        } else {
            SyncResult.UPDATED
        }
    } catch (e: CancellationException) {
        // Cancellation clears running but keeps lastError, then rethrows so the coroutine still
        // cancels.
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(running = false))) break
        }
        throw e
    } catch (e: Exception) {
        // Staged files are removed on failure; runCatching keeps a cleanup error from replacing
        // the original one.
        runCatching {
            (files.owner as File).listFiles(SuffixFileFilter(1))?.forEach { it.delete() }
        }
        // A null message falls back to the exception's simple class name.
        val message = e.message ?: e.javaClass.simpleName
        while (true) {
            val current = state.value
            if (state.compareAndSet(current, current.copy(running = false, lastError = message))) break
        }
        return SyncResult.FAILED
    }
}
