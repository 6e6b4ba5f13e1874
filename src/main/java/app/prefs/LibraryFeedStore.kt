package app.prefs

import kotlinx.coroutines.flow.MutableStateFlow

/** The library sections the see-all screen reads (missing from the code, written from app.ui2.TabContent's calls). */
data class LibraryFeed(
    val liked: List<Any> = emptyList(),
    val downloaded: List<Any> = emptyList(),
    val subscribed: List<Any> = emptyList(),
    val local: List<Any> = emptyList(),
)

/** The process-wide holder of the library's [LibraryFeed]. */
object LibraryFeedStore {
    val state = MutableStateFlow(LibraryFeed())
}
