package app.prefs

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The video sections the see-all screen reads (missing from the code, written from app.ui2.TabContent's calls): the
 * home's Video tab (app.core4.HomeTabScreen) fills them with its featured, new and trending videos.
 */
data class VideoFeed(
    val playlists: List<Any> = emptyList(),
    val likes: List<Any> = emptyList(),
    val trending: List<Any> = emptyList(),
)

/** The process-wide holder of the [VideoFeed]. */
object VideoFeedStore {
    val state = MutableStateFlow(VideoFeed())
}
