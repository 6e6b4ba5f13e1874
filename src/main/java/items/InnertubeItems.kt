package items

// The innertube item family under the names `items.*` (one definition each: com.obdenix.innertube.models).
typealias AlbumItem = com.obdenix.innertube.models.AlbumItem
typealias DownloadItem = com.obdenix.innertube.models.YTItem
typealias SongItem = com.obdenix.innertube.models.SongItem
