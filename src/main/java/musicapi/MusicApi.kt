package musicapi

/** The YouTube Music facade under this name (see com.obdenix.innertube.YouTube). */
typealias MusicApi = com.obdenix.innertube.YouTube
