package app.innertube.serializers

// The innertube item family under the names `app.innertube.serializers.*` (one definition each: com.obdenix.innertube.models).
typealias AlbumItem = com.obdenix.innertube.models.AlbumItem
typealias PlaylistItem = com.obdenix.innertube.models.PlaylistItem
typealias SongItem = com.obdenix.innertube.models.SongItem
typealias YTItem = com.obdenix.innertube.models.YTItem
