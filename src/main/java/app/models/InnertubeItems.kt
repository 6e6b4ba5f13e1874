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

// The shapes the search filter chips' loader (app.prefs.SearchResultsLoader) builds its local matches in: a library
// artist (AlbumItem2), a library song (AlbumItem with its credits and album name) and a credit (SongRef).
fun AlbumItem2(id: String, name: String, thumbnailUrl: String?): ArtistItem = ArtistItem(id, name, thumbnailUrl)

fun AlbumItem(
    id: String, name: String, thumbnailUrl: String?, artists: List<com.obdenix.innertube.models.Artist>, duration: Int,
    albumName: String, explicit: Boolean,
): SongItem = SongItem(id, name, artists, null, duration, thumbnailUrl, explicit)

fun SongRef(name: String, id: String?): com.obdenix.innertube.models.Artist = com.obdenix.innertube.models.Artist(name, id)
