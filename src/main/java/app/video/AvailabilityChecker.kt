package app.video

import app.cast.LruCacheMap
import app.cast.VideoAvailability

/**
 * The owner of the video-availability cache (music video type and audio/video counterpart by video
 * id): an access-ordered [LruCacheMap] of the 128 most recently used entries. Nothing in the tree
 * reads it yet.
 */
class AvailabilityChecker {
    @Suppress("UNCHECKED_CAST")
    val cache = LruCacheMap(this) as MutableMap<String, VideoAvailability>
}
