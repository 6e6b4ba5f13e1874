package app.cast

// The innertube item family under the names `app.cast.*` (one definition each: com.obdenix.innertube.models).
typealias AlbumItem = com.obdenix.innertube.models.AlbumItem
typealias ArtistItem = com.obdenix.innertube.models.ArtistItem
typealias PlaylistItem = com.obdenix.innertube.models.PlaylistItem
typealias SongItem = com.obdenix.innertube.models.SongItem
