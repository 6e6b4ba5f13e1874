package app.genre

/** Podcast genre kinds together with their genres. */
internal data class PodcastGenreCatalog(val kinds: List<String>, val genres: ArrayList<String>)
