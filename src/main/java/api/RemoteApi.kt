package api

/** The YouTube Music facade under the names `api.*` (see com.obdenix.innertube.YouTube). */
typealias RemoteApi = com.obdenix.innertube.YouTube
typealias MusicApi = com.obdenix.innertube.YouTube
typealias YouTubeClient = com.obdenix.innertube.YouTube
