package innertube

// The innertube item family under the names `innertube.*` (one definition each: com.obdenix.innertube.models).
typealias SongItem = com.obdenix.innertube.models.SongItem
