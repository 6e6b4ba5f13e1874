package app.models

// The innertube item family under the names `app.models.*` (one definition each: com.obdenix.innertube.models).
typealias AlbumItem = com.obdenix.innertube.models.AlbumItem
typealias ArtistItem = com.obdenix.innertube.models.ArtistItem
typealias DownloadItem = com.obdenix.innertube.models.YTItem
typealias PlaylistItem = com.obdenix.innertube.models.PlaylistItem
typealias PodcastItem = com.obdenix.innertube.models.PodcastItem
typealias SongItem = com.obdenix.innertube.models.SongItem
// The names the home view model (app.prefs.HomeViewModel2) gives them: a catalog track, a catalog artist, a playlist.
typealias CollectionItem = com.obdenix.innertube.models.SongItem
typealias GenreItem = com.obdenix.innertube.models.ArtistItem
typealias VideoItem = com.obdenix.innertube.models.PlaylistItem
