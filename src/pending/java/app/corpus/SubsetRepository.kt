package app.corpus

import android.content.Context

import java.lang.ref.SoftReference

import kotlinx.coroutines.flow.first

import app.artist.ChannelRegistry
import app.artist.ContentFilterCache
import app.artist.dataStore
import settings.SubsetKeys
import store.SubsetStore

/**
 * Loads and caches the pruned offline catalog; the cache is held softly, so memory pressure forces
 * a rebuild instead of failing.
 */
internal class SubsetRepository(private val context: Context) {
    private val offlineStore = SubsetStore(context)
    private val lock = Any()
    private var cachedSnapshot: SoftReference<MediaSessionState>? = null

    suspend fun loadSnapshot(): MediaSessionState? {
        val prefs = context.dataStore.data.first()
        val downloadedAt = prefs[SubsetKeys.DOWNLOADED_AT] ?: 0L
        val now = System.currentTimeMillis()
        // A missing or zero download time, or one older than the retention window, yields no
        // snapshot even if files remain on disk.
        if (downloadedAt <= 0L || now - downloadedAt > LibraryUtils.RETENTION_MILLIS) return null

        // Liked artists and downloaded videos are read before taking the lock, and their signature
        // is part of the cache key, so a change in either rebuilds the catalog.
        val likedArtists = ContentFilterCache.cache.values.associate { it.id to it.state }
        val downloadedVideos = ChannelRegistry.channelMap.keys

        return synchronized(lock) {
            val manifest = offlineStore.readManifest()
            // A missing manifest also drops the cached snapshot so stale data is never served
            // later.
            if (manifest == null) {
                cachedSnapshot = null
                return null
            }
            val pruneSignature = LibraryUtils.signature(likedArtists, downloadedVideos)
            cachedSnapshot?.get()
                ?.takeIf { it.snapshotId == manifest.snapshotId && it.pruneSignature == pruneSignature }
                ?.let { return it }

            val raw = CatalogLoader.read(offlineStore)
            if (raw == null) {
                cachedSnapshot = null
                return null
            }
            // Removed items are pruned first and the result is then limited to downloaded videos;
            // the order matches the signature built from the same two inputs.
            val catalog = LibraryUtils.keepOnly(LibraryUtils.pruneRemoved(raw, likedArtists), downloadedVideos)
            val snapshot = MediaSessionState(
                snapshotId = manifest.snapshotId,
                pruneSignature = pruneSignature,
                catalog = catalog,
                metadata = PreferenceSaver.metadataFor(catalog.tracks),
            )
            cachedSnapshot = SoftReference(snapshot)
            snapshot
        }
    }
}
