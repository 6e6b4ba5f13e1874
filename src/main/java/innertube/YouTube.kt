package innertube

/** The YouTube Music facade under this name (see com.obdenix.innertube.YouTube). */
typealias YouTube = com.obdenix.innertube.YouTube
