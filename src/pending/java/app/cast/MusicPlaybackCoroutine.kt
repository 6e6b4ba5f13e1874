/*
 * Resolves a stream for one song at high priority, passes its URLs and format itag to the cast
 * view model, caches the URL with its expiry, and notifies the service. The finally block removes
 * the id from resolvingIds on success, failure or exception.
 */
package app.cast

import com.talvito.ellavan.playback.MusicService

class MusicPlaybackCoroutine(songId: String, service: MusicService) {

    private val videoId = songId

    suspend fun resolveAndCache() {
        try {
            val priority = DurationPickCoroutine.HIGH
            val cm = service.connectivityManager
            // Shorter stall timeout on metered networks.
            val stall =
                if (cm.isActiveNetworkMetered) 1500 else 6000
            // A failed resolve returns from the whole method, and the finally block still runs.
            val resolved =
                StreamResolver.resolve(videoId, priority, cm, true, stall).getOrElse {
                    AppLogger.tag("MusicService")
                    return
                }
            service.castViewModel().fetchVideoItems(
                videoId,
                resolved.streamUrls,
                resolved.format.itag,
            )
            // The expiry is absolute epoch milliseconds; for example, 3600 s ahead adds 3,600,000
            // ms to the current time.
            val expiryMs = System.currentTimeMillis() + resolved.expiresInSeconds * 1000L
            service.cacheStreamUrl(videoId, resolved.url, resolved.format.itag, expiryMs)
            service.onStreamResolved(videoId, resolved)
        } finally {
            service.resolvingIds.remove(videoId)
        }
    }

    private val service = service
}
