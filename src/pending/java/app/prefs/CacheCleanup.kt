/*
 * Collects emitted lists and refreshes stale cached entries from the remote repository, choosing
 * the branch by kind. Kind 0 reads the list as glance elements and takes each one's artist. It
 * keeps artists that have no thumbnail or are stale, and for every successful artist fetch it runs
 * a database action that combines the local artist with the summary. Any other kind reads the list
 * as albums and refetches those whose flags are zero. It writes successful pages back, and on
 * failure it reports the error and, when the message contains NOT_FOUND, runs a cleanup action for
 * that album. Fetches run one after another inside emit.
 */
package app.prefs

import app.db.entities.Album
import app.db.entities.Artist
import app.db.entities.GlanceElement
import app.innertube.ContentFilterRepository
import app.logging.ErrorLog
import kotlinx.coroutines.flow.FlowCollector

class CacheCleanup(
    val cache: CalendarViewModel,
    val kind: Int,
) : FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        when (kind) {
            0 -> {
                val local = value as List<GlanceElement>
                val sampled = ArrayList<Artist>(local.size)
                for (it in local) {
                    sampled.add(it.artist)
                }

                // Artists without a thumbnail or not refreshed for more than ten days
                val staleRows = ArrayList<Artist>()
                for (it in sampled) {
                    val li = it as Artist
                    if (li.thumbnailUrl != null) {
                        val elapsed = java.time.Duration.between(li.lastUpdateTime, java.time.LocalDateTime.now())
                        // The comparison is strict: an artist updated exactly ten days ago is not
                        // refetched.
                        if (elapsed.compareTo(java.time.Duration.ofDays(10)) > 0) {
                            staleRows.add(li)
                        }
                    } else {
                        staleRows.add(li)
                    }
                }

                for (it in staleRows) {
                    val li = it as Artist
                    val remote = ContentFilterRepository.fetchArtist(li.id)
                    remote.onSuccess { summary ->
                        val patched = DatabaseQueryAction(li, summary, 2)
                        cache.database.query(patched)
                    }
                }
            }
            else -> {
                val albums = value as List<Album>
                val pending = ArrayList<Album>()
                for (it in albums) {
                    // Only a flags value of exactly zero selects an album; any other value skips
                    // it.
                    if (it.entity.flags == 0) {
                        pending.add(it)
                    }
                }

                for (album in pending) {
                    val remote = ContentFilterRepository.fetchAlbum(album.entity.id)
                    remote.onSuccess { page ->
                        cache.database.query(AlbumUpdateAction(album, page, 2))
                    }
                    remote.onFailure { error ->
                        ErrorLog.report(null, error)
                        val message = error.message
                        if (message != null && message.contains("NOT_FOUND")) {
                            cache.database.query(AlbumCleanupAction(album, 3))
                        }
                    }
                }
            }
        }
    }
}
