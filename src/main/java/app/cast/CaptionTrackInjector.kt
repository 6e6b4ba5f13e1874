package app.cast

import java.util.concurrent.ConcurrentHashMap

/**
 * Stream URLs resolved for songs, by media id: the URL and the time (ms) it expires. Casting falls
 * back to an unexpired entry when the stream cannot be resolved again.
 */
object CaptionTrackInjector {
    val streamUrls: MutableMap<String, Pair<String, Long>> = ConcurrentHashMap()

    fun put(mediaId: String, url: String, expiresAtMs: Long) {
        streamUrls[mediaId] = url to expiresAtMs
    }
}
