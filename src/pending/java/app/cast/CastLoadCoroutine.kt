/*
 * Decides whether to prefetch a follow-up for one song. Only when every check passes does it fetch
 * the player response on the IO dispatcher and hand the next id to the view model. Adding to the
 * prefetching set works as a claim, so an id already in the set is skipped. The id is released if
 * the fetch fails.
 */
package app.cast

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CastLoadCoroutine(songId: String, viewModel: CastViewModel) {

    private val videoId = songId
    private val scope = viewModel

    suspend fun maybePrefetchAutoPlaylist() {
        val player = scope.service.castPlayer
        if (player.isCasting()) return
        // A null flag counts as skip.
        if (scope.skipAutoPrefetch ?: true) return
        val currentPlaylistId = scope.metadataCache.find(videoId)?.musicVideoType
        val isVideoItem = scope.metadataCache.find(videoId)?.isVideo == true
        if (isVideoItem) return
        // Only items with no type or the ATV type continue.
        if (currentPlaylistId != null && currentPlaylistId != "MUSIC_VIDEO_TYPE_ATV") return
        if (!scope.service.autoPrefetchEnabled.value) return
        if (!scope.prefetching.add(videoId)) return

        val nextRes = withContext(Dispatchers.IO) {
            CastViewModel.fetchPlayerResponse(videoId)
        }
        if (nextRes.isFailure) {
            scope.prefetching.remove(videoId)
            return
        }
        val nextId = nextRes.getOrNull()?.videoDetails?.f
        scope.applyPrefetchResult(videoId, nextId)
    }
}
