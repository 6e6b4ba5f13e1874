package app.items

// The innertube item family under the names `app.items.*` (one definition each: com.obdenix.innertube.models).
typealias AlbumItem = com.obdenix.innertube.models.AlbumItem
typealias ArtistItem = com.obdenix.innertube.models.ArtistItem
typealias DownloadItem = com.obdenix.innertube.models.YTItem
typealias EpisodeItem = com.obdenix.innertube.models.EpisodeItem
typealias PlaylistItem = com.obdenix.innertube.models.PlaylistItem
typealias SongItem = com.obdenix.innertube.models.SongItem
