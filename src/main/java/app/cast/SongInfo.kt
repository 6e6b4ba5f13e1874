package app.cast

/** The catalog song a song menu is made for (MediaMenus.createMenuContent): com.obdenix.innertube.models.SongItem. */
typealias SongInfo = com.obdenix.innertube.models.SongItem
