/*
 * Gives the innertube model classes further names in app.items; each alias is the very type it
 * names, so values pass between both names without conversion.
 */
package app.items

// The innertube item family under the names `app.items.*` (one definition each: com.obdenix.innertube.models).
typealias AlbumItem = com.obdenix.innertube.models.AlbumItem
typealias ArtistItem = com.obdenix.innertube.models.ArtistItem
/**
 * DownloadItem is YTItem itself, the type SearchSections holds its mixed result items as.
 */
typealias DownloadItem = com.obdenix.innertube.models.YTItem
typealias EpisodeItem = com.obdenix.innertube.models.EpisodeItem
typealias PlaylistItem = com.obdenix.innertube.models.PlaylistItem
typealias SongItem = com.obdenix.innertube.models.SongItem
/**
 * AlbumItem2 and AlbumItem3 are the same types as ArtistItem and EpisodeItem.
 */
typealias AlbumItem2 = com.obdenix.innertube.models.ArtistItem
typealias AlbumItem3 = com.obdenix.innertube.models.EpisodeItem
/**
 * DownloadManager is a playlist item, SongRef an Artist and PodcastChannel an Album.
 */
typealias DownloadManager = com.obdenix.innertube.models.PlaylistItem
typealias PodcastInfo = com.obdenix.innertube.models.PodcastItem
typealias SongRef = com.obdenix.innertube.models.Artist
typealias PodcastChannel = com.obdenix.innertube.models.Album
