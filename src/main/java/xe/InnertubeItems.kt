/*
 * Gives the innertube model classes alias names in package xe. Each alias is the same type, so
 * values pass between both names without conversion.
 */
package xe

// The innertube item family under the names `xe.*` (one definition each: com.obdenix.innertube.models).
typealias AlbumItem = com.obdenix.innertube.models.AlbumItem
typealias ArtistItem = com.obdenix.innertube.models.ArtistItem
typealias Author = com.obdenix.innertube.models.Artist
typealias DownloadItem = com.obdenix.innertube.models.YTItem
typealias EpisodeItem = com.obdenix.innertube.models.EpisodeItem
typealias PlaylistItem = com.obdenix.innertube.models.PlaylistItem
typealias PodcastItem = com.obdenix.innertube.models.PodcastItem
typealias SongItem = com.obdenix.innertube.models.SongItem
/**
 * TrackItem and SongItem are one type.
 */
typealias TrackItem = com.obdenix.innertube.models.SongItem
