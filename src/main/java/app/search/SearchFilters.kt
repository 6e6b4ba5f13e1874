package app.search

import androidx.compose.runtime.MutableState
import com.obdenix.innertube.models.PodcastItem

/** The results' chosen filter chip as the search result click reads it. */
object SearchFilters {
    /** The chosen filter's id (`MusicRepository.browseFiltered`'s filter), or null with none chosen. */
    @JvmStatic
    fun selectedFilter(state: MutableState<String?>): String? = state.value
}

/** A podcast result's channel, the second id of its route (`MediaUtils.podcastRoute`). */
internal val PodcastItem.params: String? get() = channelId
