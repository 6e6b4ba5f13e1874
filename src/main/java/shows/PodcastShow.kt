package shows

/** A podcast show item under the name `shows.PodcastShow` (also `app.items.PodcastInfo`). */
typealias PodcastShow = com.obdenix.innertube.models.PodcastItem
