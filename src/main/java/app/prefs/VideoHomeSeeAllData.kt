/*
 * Groups three untyped lists: trending, new videos and artists.
 */
package app.prefs

data class VideoHomeSeeAllData(
        val trending: List<Any?>,
        val newVideos: List<Any?>,
        val artists: List<Any?>
)
