package app.cast

/**
 * Resolved stream URLs by song id with the time (ms) each expires: the one store that the resolver,
 * the player's data source and casting read ([CaptionTrackInjector.streamUrls] is the same map).
 */
object StreamUrlCache {
    @JvmField
    val urls: MutableMap<String, Pair<String, Long>> = CaptionTrackInjector.streamUrls

    /** The URL of [mediaId] while it is valid, else null. */
    @JvmStatic
    fun valid(mediaId: String, now: Long = System.currentTimeMillis()): String? =
        urls[mediaId]?.takeIf { it.second > now }?.first
}
