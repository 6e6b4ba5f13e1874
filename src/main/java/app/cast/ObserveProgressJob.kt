/*
 * Resolves a stream for one song at the service's audio quality. On success it caches the URL with
 * an absolute expiry and records the song's MIME type. A failed resolve returns null.
 */
package app.cast

import app.artist.StreamResolver
import com.talvito.ellavan.playback.MusicService

class ObserveProgressJob(songId: String, service: MusicService) {

    private val videoId = songId
    private val service = service

    suspend fun resolveStreamUrl(): String? {
        val manager = service.connectivityManager
        val urlPair = StreamResolver.resolve(
            videoId,
            service.audioQuality,
            manager,
        ).getOrNull()
        val url = urlPair?.url
        if (urlPair != null && url != null) {
            // The expiry is in epoch milliseconds; for example, 21600 s ahead adds 21,600,000 ms
            // to the current time.
            val urlExpiry = System.currentTimeMillis() + urlPair.expiresInSeconds * 1000L
            StreamUrlCache.urls[videoId] = url to urlExpiry
            // Keep only the bare MIME type, without codec parameters.
            service.mimeTypes[videoId] = urlPair.format.mimeType.split(";")[0]
        }
        return url
    }

}
