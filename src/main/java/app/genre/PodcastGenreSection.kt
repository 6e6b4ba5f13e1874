package app.genre

/** A titled group of podcast genres; the title may be absent. */
internal data class PodcastGenreSection(val title: String?, val genres: List<String>)
