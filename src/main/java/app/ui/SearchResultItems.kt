package app.ui

// The search results' item family under the names `app.ui.*` the search result click (app.search.SearchResultClick)
// takes them by: the innertube items (one definition each: com.obdenix.innertube.models).
typealias AlbumItem = com.obdenix.innertube.models.AlbumItem
typealias ArtistItem = com.obdenix.innertube.models.ArtistItem
typealias DownloadItem = com.obdenix.innertube.models.YTItem
typealias DownloadManagerItem = com.obdenix.innertube.models.PlaylistItem
typealias EpisodeItem = com.obdenix.innertube.models.EpisodeItem
typealias PodcastInfo = com.obdenix.innertube.models.PodcastItem
typealias SongItem = com.obdenix.innertube.models.SongItem
