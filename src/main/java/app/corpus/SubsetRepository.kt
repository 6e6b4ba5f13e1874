/*
 * Serves a pruned offline catalog snapshot, or null when none is usable. loadSnapshot first checks
 * the download timestamp against the retention window. Then, under one lock, it reads the store
 * manifest and either reuses a softly cached snapshot or loads, prunes and caches a new one. Every
 * query method forwards to SubsetReads, which calls loadSnapshot again for each query.
 */
package app.corpus

import android.content.Context

import java.lang.ref.SoftReference

import kotlinx.coroutines.flow.first

import app.artist.ChannelRegistry
import app.artist.ContentFilterCache
import app.artist.dataStore
import app.db.entities.id
import app.db.entities.state
import settings.SubsetKeys
import store.SubsetStore

class SubsetRepository(private val context: Context) {
    private val offlineStore = SubsetStore(context)
    private val lock = Any()
    /**
     * Held softly so the garbage collector may drop it under memory pressure; a cleared reference
     * only forces a rebuild on the next call.
     */
    private var cachedSnapshot: SoftReference<SubsetSnapshot>? = null

    suspend fun loadSnapshot(): SubsetSnapshot? {
        val prefs = context.dataStore.data.first()
        // A missing key becomes 0, which the next check treats as never downloaded.
        val downloadedAt = prefs[SubsetKeys.DOWNLOADED_AT] ?: 0L
        val now = System.currentTimeMillis()
        // A zero timestamp, or one older than the retention window, yields null before the store
        // is touched; a timestamp ahead of the clock gives a negative age and passes.
        if (downloadedAt <= 0L || now - downloadedAt > LibraryUtils.RETENTION_MILLIS) return null

        // Read outside the lock, these capture the filter and registry state at call time and feed
        // the prune signature, so a change in either invalidates the cached snapshot.
        val likedArtists = ContentFilterCache.cache.values.associate { it.id to it.state }
        val downloadedVideos = ChannelRegistry.channelMap.keys

        // The lock serializes manifest reads and cache updates; synchronized is inline, so each
        // return inside it returns from loadSnapshot.
        return synchronized(lock) {
            val manifest = offlineStore.readManifest()
            if (manifest == null) {
                // Drops any cached snapshot so it cannot be served once the manifest is gone.
                cachedSnapshot = null
                return null
            }
            val pruneSignature = LibraryUtils.fingerprint(likedArtists, downloadedVideos)
            // Reused only when both the snapshot id and the prune signature match; a cleared
            // reference or any mismatch falls through to a full reload.
            cachedSnapshot?.get()
                ?.takeIf { it.snapshotId == manifest.snapshotId && it.pruneSignature == pruneSignature }
                ?.let { return it }

            val raw = CatalogLoader.read(offlineStore)
            if (raw == null) {
                cachedSnapshot = null
                return null
            }
            // Removed items are pruned against the artist states first, and keepOnly then filters
            // the result by the downloaded keys.
            val catalog = LibraryUtils.keepOnly(LibraryUtils.pruneRemoved(raw, likedArtists), downloadedVideos)
            val snapshot = SubsetSnapshot(
                snapshotId = manifest.snapshotId,
                pruneSignature = pruneSignature,
                catalog = catalog,
                metadata = PreferenceSaver.metadataFor(catalog.tracks),
            )
            cachedSnapshot = SoftReference(snapshot)
            snapshot
        }
    }

    /** The offline answers `MusicRepository` falls back to, over the snapshot's catalog. */
    private val reads = SubsetReads { loadSnapshot()?.catalog }

    suspend fun album(browseId: String, allowFemale: Boolean, blockVideos: Boolean) = reads.album(browseId, allowFemale, blockVideos)
    suspend fun artist(browseId: String, allowFemale: Boolean, blockVideos: Boolean) = reads.artist(browseId, allowFemale, blockVideos)
    suspend fun home(allowFemale: Boolean, blockVideos: Boolean) = reads.home(allowFemale, blockVideos)
    suspend fun search(limit: Int, query: String, allowFemale: Boolean, blockVideos: Boolean) =
        reads.search(limit, query, allowFemale, blockVideos)
    suspend fun newEpisodes(limit: Int, allowFemale: Boolean, blockVideos: Boolean) = reads.newEpisodes(limit, allowFemale, blockVideos)
    suspend fun podcast(podcastId: Int, videoId: String, allowFemale: Boolean, blockVideos: Boolean) =
        reads.podcast(podcastId, videoId, allowFemale, blockVideos)
    suspend fun podcastChannel(channelId: String, allowFemale: Boolean, blockVideos: Boolean) =
        reads.podcastChannel(channelId, allowFemale, blockVideos)
    suspend fun podcastGenres(allowFemale: Boolean, blockVideos: Boolean) = reads.podcastGenres(allowFemale, blockVideos)
    suspend fun podcastGenre(genrePath: String, allowFemale: Boolean, blockVideos: Boolean) =
        reads.podcastGenre(genrePath, allowFemale, blockVideos)
    suspend fun curatedPlaylists(allowFemale: Boolean, blockVideos: Boolean) = reads.curatedPlaylists(allowFemale, blockVideos)
    suspend fun curatedPlaylist(fullId: String, allowFemale: Boolean, blockVideos: Boolean) =
        reads.curatedPlaylist(fullId, allowFemale, blockVideos)
}
