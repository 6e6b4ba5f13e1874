package app.genre

/** A podcast genre of the catalog's genre list ([PodcastGenreCatalog.genres]), as the feed view model names it. */
typealias PodcastGenre = com.talvito.ellavan.search.EllavanPodcastGenreSummary
