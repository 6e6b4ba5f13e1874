package models

// The innertube item family under the names `models.*` (one definition each: com.obdenix.innertube.models).
typealias AlbumItem = com.obdenix.innertube.models.AlbumItem
typealias DownloadItem = com.obdenix.innertube.models.YTItem
typealias PlaylistItem = com.obdenix.innertube.models.PlaylistItem
typealias PodcastItem = com.obdenix.innertube.models.PodcastItem
typealias SongItem = com.obdenix.innertube.models.SongItem
typealias BrowseItem = com.obdenix.innertube.models.PodcastItem
