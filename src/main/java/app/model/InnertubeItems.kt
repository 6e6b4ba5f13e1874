package app.model

// The innertube item family under the names `app.model.*` (one definition each: com.obdenix.innertube.models).
typealias AlbumItem = com.obdenix.innertube.models.AlbumItem
typealias ArtistItem = com.obdenix.innertube.models.ArtistItem
typealias DownloadItem = com.obdenix.innertube.models.YTItem
typealias SongItem = com.obdenix.innertube.models.SongItem
