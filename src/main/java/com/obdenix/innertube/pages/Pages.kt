package com.obdenix.innertube.pages

import com.obdenix.innertube.models.AlbumItem
import com.obdenix.innertube.models.ArtistItem
import com.obdenix.innertube.models.EpisodeItem
import com.obdenix.innertube.models.PlaylistItem
import com.obdenix.innertube.models.SongItem
import com.obdenix.innertube.models.WatchEndpoint
import com.obdenix.innertube.models.YTItem

/** What the facade's calls hand back: the innertube answers read into the item family. */
data class SearchResult(
    val items: List<YTItem>,
    val continuation: String? = null,
)

/** A browse page read as a list (library pages, continuations of paged song lists). */
data class LibraryPage(
    val items: List<YTItem>,
    val continuation: String? = null,
)

data class PlaylistPage(
    val playlist: PlaylistItem,
    val songs: List<SongItem>,
    val songsContinuation: String? = null,
    val continuation: String? = null,
)

data class PlaylistContinuationPage(
    val songs: List<SongItem>,
    val continuation: String? = null,
)

data class AlbumPage(
    val album: AlbumItem,
    val songs: List<SongItem>,
    val otherVersions: List<AlbumItem> = emptyList(),
    val description: String? = null,
)

data class ArtistSection(
    val title: String,
    val items: List<YTItem>,
    val moreBrowseId: String? = null,
    val moreParams: String? = null,
)

data class ArtistPage(
    val artist: ArtistItem,
    val sections: List<ArtistSection>,
    val description: String?,
    val subscriberCountText: String? = null,
) {
    /** The artist's picture, as the info refresh reads it (`page.info.summary`) for profiles without one. */
    val info: ArtistInfo get() = ArtistInfo(artist.thumbnail)
}

data class ArtistInfo(val summary: String?)

/** A list of items grouped under a title (home feed, explore, new releases). */
data class Shelf(
    val title: String,
    val items: List<YTItem>,
    val browseId: String? = null,
)

data class HomePage(
    val shelves: List<Shelf>,
    val continuation: String? = null,
)

/** The watch-next queue of a watch endpoint. */
data class NextResult(
    val title: String?,
    val items: List<SongItem>,
    val currentIndex: Int?,
    val lyricsEndpoint: String? = null,
    val relatedEndpoint: String? = null,
    val continuation: String?,
    /** The endpoint to ask with [continuation] (the playlist the queue runs on). */
    val endpoint: WatchEndpoint,
)

/** A video's watch-page info (the web `next` answer). */
data class WatchInfo(
    val videoId: String,
    val title: String?,
    val viewCount: String?,
    val description: String?,
    val ownerName: String?,
    val ownerId: String?,
    val subscriberCountText: String?,
)

data class AccountInfo(
    val name: String,
    val email: String?,
    val channelHandle: String?,
    val thumbnailUrl: String?,
)

/** One "saved for later" episode with the id of its entry in that list. */
typealias SavedEpisode = EpisodeItem
