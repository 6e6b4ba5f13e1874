package app.song

// The innertube song under the name `app.song.SongItem` (one definition: com.obdenix.innertube.models).
typealias SongItem = com.obdenix.innertube.models.SongItem
