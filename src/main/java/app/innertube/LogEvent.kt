package app.innertube

/**
 * A search filter chip as the search screens hold it: [id] is the filter the catalog is asked with
 * (an innertube params string, or `ellavan_podcast` / `ellavan_episode` for the catalog's podcasts
 * and episodes); see [app.genre.MusicRepository.browseFiltered].
 */
data class LogEvent(val id: String?)
