package app.pages

import app.sections.SectionItems
import com.obdenix.innertube.models.EpisodeItem
import com.obdenix.innertube.models.PodcastItem

// The catalog's pages under the names `app.pages.*`: the innertube page classes where they are the same thing.
typealias FetchResponse = com.obdenix.innertube.pages.AlbumPage
typealias ReadSummary = com.obdenix.innertube.pages.ArtistPage
typealias Shelf = com.obdenix.innertube.pages.ArtistSection
typealias FilteredItems = com.obdenix.innertube.pages.SearchResult

/** The search results grouped by kind (albums, songs, videos, artists, playlists, podcasts, episodes). */
data class SectionsResult(val summaries: List<SectionItems>)

/** A podcast show's page: the show, one page of its episodes, and the offset of the next page (as text) or null. */
data class PodcastPage(
    val showInfo: PodcastItem,
    val episodes: List<EpisodeItem>,
    val continuation: String?,
)
